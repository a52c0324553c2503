package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;

import com.yy.mobile.js.JsApiParam;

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
