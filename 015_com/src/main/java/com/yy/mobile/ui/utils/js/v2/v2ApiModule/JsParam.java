package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;

import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * Parameters the web container hands the JS modules.
 */
public class JsParam {
    /**
     * A "ui" call: carries the web page that made it, which carries out page actions itself.
     */
    public static class UiJsParam extends JsApiParam {
        public interface WebPage {
            /** action is the JS method name, param its JSON argument. */
            void perform(String action, String param);

            boolean isAsyncWebView();
        }

        /** The callback a page hands in with its calls: it answers that page, so it knows the page's param. */
        public interface PageCallback extends IApiModule.IJSCallback {
            UiJsParam getJsParam();
        }

        private final WebPage webPage;

        public UiJsParam(Context context, WebPage webPage) {
            super(context);
            this.webPage = webPage;
        }

        public WebPage getWebPage() {
            return webPage;
        }
    }
}
