/*
 * Maps service interfaces to the implementations this module supplies, for the Darts lookup
 * framework. The constructor fills the map with one Darts per interface. Each Darts holds a
 * callback that returns a shared instance of its implementation. That instance comes from a static
 * holder class, which is created only when its getter first runs. Callers get the map through
 * getDartsMap.
 */
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.ui.common.core.ShareCoreImpl;
import com.yy.mobile.ui.common.core.WebViewPopupCoreImpl;
import com.yy.mobile.ui.profile.PhotoComponentImpl;
import com.yy.mobile.ui.profile.uicore.IPhotoComponent;
import com.yy.mobile.ui.report.ReportCoreImpl;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsMethodPluginCoreImpl;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;
import com.yymobile.core.report.IReportCore;
import com.yymobile.core.share.IShareCore;
import com.yymobile.core.webview.popup.IWebViewPopupCore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class pluginunionmain$$$DartsFactory$$$proxy implements DartsFactory {

    private List<Darts> mDartsList;
    /**
     * Keyed by interface class; filled once in init and returned as is by getDartsMap.
     */
    private Map<Class, Darts> mDartsMap;

    @Override
    public String getDartsFactoryName() {
        return "pluginunionmain$$$DartsFactory$$$proxy";
    }

    public pluginunionmain$$$DartsFactory$$$proxy() {
        // The map has to be filled here, since getDartsMap returns whatever the field holds and
        // would return null before init runs.
        init();
    }

    private void init() {
        mDartsMap = new HashMap<Class, Darts>();

        // The callback only defers creation. Building the map loads no implementation class, and
        // getImplInstance builds the object on its first call.
        Darts dart0 = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return pluginunionmain$$$DartsFactory$$$proxy.getJsMethodPluginCoreImplInstance();
            }
        });
        mDartsMap.put(IJsMethodPluginCore.class, dart0);

        Darts dart1 = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return pluginunionmain$$$DartsFactory$$$proxy.getPhotoComponentImplInstance();
            }
        });
        mDartsMap.put(IPhotoComponent.class, dart1);

        Darts dart2 = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return pluginunionmain$$$DartsFactory$$$proxy.getReportCoreImplInstance();
            }
        });
        mDartsMap.put(IReportCore.class, dart2);

        Darts dart3 = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return pluginunionmain$$$DartsFactory$$$proxy.getShareCoreImplInstance();
            }
        });
        mDartsMap.put(IShareCore.class, dart3);

        Darts dart4 = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return pluginunionmain$$$DartsFactory$$$proxy.getWebViewPopupCoreImplInstance();
            }
        });
        mDartsMap.put(IWebViewPopupCore.class, dart4);


    }

    /**
     * Builds and returns a new empty map on every call, with no link to the instance field.
     */
    public static Map<Class, Darts> getStaticDartsMap() {
        Map<Class, Darts> mDartsMap = new HashMap<Class, Darts>();

        return mDartsMap;
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        // Returns the field itself, so changes a caller makes to the map affect every later
        // caller.
        return mDartsMap;
    }

    /**
     * Reading the holder's field triggers that class's initialization on first use. The JVM runs
     * it once, even under concurrent calls, so every call returns the same object.
     */
    public static JsMethodPluginCoreImpl getJsMethodPluginCoreImplInstance() {
        return JsMethodPluginCoreImplDartsInnerInstance.instance;
    }

    public static PhotoComponentImpl getPhotoComponentImplInstance() {
        return PhotoComponentImplDartsInnerInstance.instance;
    }

    public static ReportCoreImpl getReportCoreImplInstance() {
        return ReportCoreImplDartsInnerInstance.instance;
    }

    public static ShareCoreImpl getShareCoreImplInstance() {
        return ShareCoreImplDartsInnerInstance.instance;
    }

    public static WebViewPopupCoreImpl getWebViewPopupCoreImplInstance() {
        return WebViewPopupCoreImplDartsInnerInstance.instance;
    }


    // Lazily created singletons, one holder class per implementation

    private static class JsMethodPluginCoreImplDartsInnerInstance {
        /**
         * Built during class initialization of the holder, not of the outer factory; an exception
         * from this constructor fails that initialization.
         */
        private static final JsMethodPluginCoreImpl instance = new JsMethodPluginCoreImpl();
    }

    private static class PhotoComponentImplDartsInnerInstance {
        private static final PhotoComponentImpl instance = new PhotoComponentImpl();
    }

    private static class ReportCoreImplDartsInnerInstance {
        private static final ReportCoreImpl instance = new ReportCoreImpl();
    }

    private static class ShareCoreImplDartsInnerInstance {
        private static final ShareCoreImpl instance = new ShareCoreImpl();
    }

    private static class WebViewPopupCoreImplDartsInnerInstance {
        private static final WebViewPopupCoreImpl instance = new WebViewPopupCoreImpl();
    }

}
