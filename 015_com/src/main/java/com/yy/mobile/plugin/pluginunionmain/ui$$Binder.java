/*
 * Routes named calls from web page script to handler objects for the "ui" module. inject fills a
 * list of accepted method names and empties a map of handler instances. invoke walks an if-else
 * chain on the method name, creates the matching handler on first use under its fully qualified
 * class name, and calls it with some mix of the script's parameter string, the callback, a context
 * taken from jsApiParam, and jsApiParam cast to UiJsParam. For some names, a
 * BaseCrossProcessApiParam that carries a delegate receives the call instead of it running
 * directly. release lets cached handlers that implement JsLifecycleProvider release themselves,
 * contains answers from the name list, and inject must run before invoke, which reads the map
 * without a null check.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.app.Activity;
import android.content.Context;

import com.yy.mobile.js.BaseCrossProcessApiParam;
import com.yy.mobile.js.ExecuteJsMethod;
import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements JsBinder with one explicit branch per script method name instead of any lookup table.
 * The name list in inject, the branch in invoke and the handler class key all have to be kept in
 * step when a method is added, renamed or removed.
 */
public class ui$$Binder implements JsBinder {

    /**
     * Cache of handler instances keyed by fully qualified class name, not by script method name,
     * so several script names can share one instance (BindPhone, LiveUi and PlatformWebInterface
     * do). Null until inject runs; invoke only adds entries and release leaves them in place, so
     * only the clear in inject empties it.
     */
    private Map<String, Object> objects;

    /**
     * Names that contains reports as supported. A copy-on-write list, so contains can read it
     * without locking while inject rebuilds it; each add in inject copies the backing array, so
     * writes cost more than reads.
     */
    private List<String> methods;

    /**
     * Prepares the binder for use: creates the cache and the name list on the first call, empties
     * both on every call, then registers the 121 script names. Calling it again drops every cached
     * handler without releasing it, so the next invoke of any name builds a fresh instance.
     */
    @Override
    public void inject() {
        // The map is created once and then reused; the clear on the next line is what resets it on
        // a repeated inject.
        if (objects == null) objects = new ConcurrentHashMap<>();
        objects.clear();
        // Same reuse-then-clear pattern as the map, so repeated inject calls do not stack
        // duplicate names; without the clear, a second inject would leave 242 entries.
        if (methods == null) methods = new CopyOnWriteArrayList<>();
        methods.clear();
        // Entries follow the same order as the branches in invoke. A name listed here with no
        // branch would make contains report true while invoke returns the not-matched error
        // string; a branch with no name here would still be callable, yet contains would report it
        // absent.
        methods.add("hideWebPage");
        methods.add("openSettings");
        methods.add("showExchangeRedDiamondPage");
        methods.add("MiWebUri");
        methods.add("hjbCallSuccess");
        methods.add("payByWX");
        methods.add("showLoginDialog");
        methods.add("showNewLoginDialog");
        methods.add("startDisplay");
        methods.add("previewPhoto");
        methods.add("playAnimation");
        methods.add("showReportView");
        methods.add("onStartUpYearPk");
        methods.add("onCloseTaskWebDialog");
        methods.add("showAlertDialog");
        methods.add("showTreasureBoxRedPoint");
        methods.add("downLoadAndOpen");
        methods.add("enableShakeService");
        methods.add("setNavigationBar");
        methods.add("copyText");
        methods.add("addClientFilter");
        methods.add("getCurrentVideoMode");
        // "goto" is a reserved word in Java, so it can only exist as a string here; invoke serves
        // it with the GotoApi class, whose name differs from the script name.
        methods.add("goto");
        // This name and openBindPhone on the next entry are both served by a single cached
        // BindPhone instance, through its onBindPhoneResult and openBindPhone methods
        // respectively.
        methods.add("onBindPhoneResult");
        methods.add("openBindPhone");
        methods.add("closeWebPage");
        methods.add("isMinLive");
        methods.add("onOrderStatusChange");
        methods.add("startMonitor");
        methods.add("isSupportWXPay");
        methods.add("openCameraOrAlbumCommon");
        methods.add("setLayoutPX");
        methods.add("toJSSupportedWebView");
        methods.add("showPicker");
        methods.add("onShortCutPayDialog");
        methods.add("buyAtmosphereLampSuccess");
        methods.add("setNavigationRightButton");
        methods.add("setPageBackMode");
        methods.add("ys_showTopWebView");
        methods.add("payByAli");
        methods.add("setLiveRoomTip");
        methods.add("openCameraOrAlbumForUrl");
        methods.add("closeWeekStarWeb");
        methods.add("closeActWindow");
        methods.add("onModifyPasswordResult");
        methods.add("showApplyTreasureDialog");
        methods.add("launchLivePlugin");
        methods.add("commitCommissionRecording");
        methods.add("pkCloseRight");
        methods.add("setNavigationBarAppearance");
        methods.add("closeWebPopupWindow");
        methods.add("commitDailyCommission");
        methods.add("openNotificationPermission");
        methods.add("hideNobleRightButton");
        methods.add("openOkCancelDialog");
        methods.add("onExchangeSuccessToast");
        methods.add("hdid");
        methods.add("setWebViewWidth");
        methods.add("submitFeedBack");
        methods.add("miuid");
        methods.add("setLayout");
        methods.add("queryYbHistory");
        methods.add("closeGiftPk");
        methods.add("queryDailyCommission");
        methods.add("closeAllWindow");
        methods.add("showNobleRightButton");
        methods.add("checkOpenLive");
        methods.add("setTitleWithBackground");
        methods.add("mitoken");
        methods.add("openActWindow");
        methods.add("isSupportAliPay");
        methods.add("onRefreshTaskSystem");
        methods.add("onOutputPageLog");
        methods.add("onCompetitionAction");
        methods.add("getScreenSize");
        methods.add("setWebViewHeight");
        methods.add("getOrientation");
        methods.add("showBackBtn");
        methods.add("checkIsInstall");
        methods.add("share");
        methods.add("getSugToken");
        methods.add("isClientSupportAsynWebView");
        methods.add("showActionSheet");
        methods.add("screenWidthHeight");
        methods.add("webViewLog");
        methods.add("gotoPayOneOrder");
        // This entry and the three after it are all served by one cached LiveUi instance, each
        // through a differently named method on that class.
        methods.add("YYAnchorCreditPay");
        methods.add("enableGoBackAndCloseModal");
        methods.add("isParentMode");
        methods.add("showParentsModeDialog");
        methods.add("txCerticate");
        methods.add("gotoBrowser");
        methods.add("showLoginDialogWithText");
        methods.add("getScreenSizePX");
        methods.add("webHeightPx");
        // Served by the Login class through showLoginPage; the class name shares nothing with the
        // script name, so search invoke for the string, not the class.
        methods.add("showLoginPage");
        methods.add("showChuanYunJianBroadcast");
        methods.add("openCameraOrAlbum");
        methods.add("showThreeButtonDialog");
        methods.add("setPullRefreshEnable");
        methods.add("showWebPopupWindow");
        methods.add("setNavigationBarTitle");
        methods.add("showTrueLoveAlertDialog");
        methods.add("setWebviewUA");
        methods.add("ys_closeTopWebView");
        methods.add("isUsingAsynWebView");
        methods.add("popViewController");
        methods.add("getAuxiliaryVideoViewFrame");
        methods.add("closeWebDialog");
        methods.add("onGetBackPasswordResult");
        methods.add("setWebViewSettings");
        methods.add("onUnionPayByH5OrderId");
        methods.add("hideBackBtn");
        methods.add("showAct");
        methods.add("switchShakeService");
        methods.add("toast");
        methods.add("ys_channelChange");
        methods.add("showProgressWindow");
        // The last three names are served by PlatformWebInterface, whose cache key sits one
        // package higher than the other handlers, in v2ApiModule instead of uimodulemethod.
        methods.add("channeltype");
        methods.add("channelid");
        methods.add("channeltoken");
    }

    /**
     * Runs the script method named by method and returns a string to the caller: null when method
     * is null, the fixed text "error:not match the method" when no branch matches, otherwise
     * returnValue as the chosen branch set it. Matching is exact and case-sensitive through
     * String.equals and runs top to bottom, so "channeltoken" is compared with all 120 earlier
     * names before it matches. objects is read without a null check, so inject must have run
     * first.
     */
    @Override
    public String invoke(final String method, final String param, final IApiModule.IJSCallback callback, JsApiParam jsApiParam) {
        // Each branch calls equals on a string literal, which returns false for null rather than
        // throwing, so without this early return a null name would fall through to the error
        // string instead of yielding null.
        if (method == null) return null;
        // Stays null for branches that hand the call to a delegate and for the one branch that
        // does not store its handler's result, so those calls return null to the caller.
        String returnValue = null;
        // Set per branch from jsApiParam's context holder; left null when jsApiParam or its holder
        // is null, and that null is then passed on to the handlers that take a Context.
        Context context = null;
        if("hideWebPage".equals(method)) {
            // The first call for this name finds no entry, creates a HideWebPage and stores it
            // under its class name; every later call finds and reuses that same instance. Each
            // branch below opens with the same get-then-put lazy creation.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideWebPage") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideWebPage", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.HideWebPage());
            }
			// The context is taken only when both jsApiParam and its holder are non-null, and then
			// whatever the holder's get() returns is used; every branch below repeats this read
			// before calling its handler.
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// HideWebPage.invoke receives only the callback, and its result passes through
			// JsonParser.toJson before being returned, while most branches return the handler
			// result unconverted.
			returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideWebPage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideWebPage")).invoke(callback));
        } else if("openSettings".equals(method)) {
            // Lazily creates the OpenSettings handler, the first name in the chain that can be
            // routed through a delegate instead of called directly.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Only a BaseCrossProcessApiParam carries a method delegate; any other JsApiParam, and
			// a null one since instanceof is false for null, goes straight to the direct call in
			// the outer else.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        // A cross-process param still falls back to the direct call when its delegate is
		        // null, so the delegate path needs both the subtype and a non-null delegate.
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // With a delegate, OpenSettings is called inside onExecuteJsMethod with the
		            // Activity the delegate supplies; that parameter shadows the outer context
		            // variable. The handler's result is not captured, so returnValue stays null
		            // and invoke returns null on this path.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings")).invoke(context, callback);
                        }
                    });
		        } else {
               		// Cross-process param without a delegate: OpenSettings runs at once with the
               		// holder's context, and its return value is handed back unconverted.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings")).invoke(context, callback);
		        }
            } else {
               	// Any param that is not a BaseCrossProcessApiParam, or a null one, ends here with
               	// the same direct OpenSettings call.
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings")).invoke(context, callback);
			}
        } else if("showExchangeRedDiamondPage".equals(method)) {
            // Caches ShowExchangeRedDiamondPage under its class name on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage", new com
                        .yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// ShowExchangeRedDiamondPage.invoke takes only the callback, and its result is
			// returned as is.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage")).invoke(callback);
        } else if("MiWebUri".equals(method)) {
            // The script name and the class name are both MiWebUri, so here the cache key and the
            // script name end in the same word.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUri") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUri", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUri());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// MiWebUri gets the raw param string, the context read above (null if no holder was
			// available) and the callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUri) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUri")).invoke(param, context, callback);
        } else if("hjbCallSuccess".equals(method)) {
            // Lazily creates the HjbCallSuccess handler.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// jsApiParam is cast to UiJsParam: a null jsApiParam casts to null, but any other
			// JsApiParam subtype throws ClassCastException here, so this name needs a UiJsParam or
			// null. The same holds for every branch below that makes this cast.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if("payByWX".equals(method)) {
            // Creates the PayByWX handler on first use; the branch then picks between delegate and
            // direct execution.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// As with openSettings, a BaseCrossProcessApiParam whose delegate is set routes
			// PayByWX through the delegate; the anonymous class captures param and callback from
			// this call.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // The deferred PayByWX call uses the Activity passed to onExecuteJsMethod in
		            // place of the holder context, and its result is dropped, so invoke returns
		            // null for this path.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// No delegate on the cross-process param: PayByWX runs immediately with param,
               		// the holder context and callback.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX")).invoke(param, context, callback);
		        }
            } else {
               	// Plain JsApiParam or null: same immediate PayByWX call, with a null context when
               	// no holder was present.
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX")).invoke(param, context, callback);
			}
        } else if("showLoginDialog".equals(method)) {
            // ShowLoginDialog is cached once and shared by all later showLoginDialog calls.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// ShowLoginDialog receives param, the UiJsParam cast and the callback, but not the
			// context read above.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if("showNewLoginDialog".equals(method)) {
            // Lazily creates ShowNewLoginDialog, a different class from the one behind
            // showLoginDialog, so the two names never share an instance.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only call whose plain result is returned, like showExchangeRedDiamondPage.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog")).invoke(callback);
        } else if("startDisplay".equals(method)) {
            // Caches StartDisplay on first use; this branch can defer to a delegate.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// StartDisplay receives param, a context and callback on every path; only where the
			// context comes from differs between the delegate and direct calls.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // The StartDisplay instance is fetched from objects when the callback runs,
		            // not when invoke was called.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// No delegate: the holder context, possibly null, replaces the Activity a
               		// delegate would have supplied.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay")).invoke(param, context, callback);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay")).invoke(param, context, callback);
			}
        } else if("previewPhoto".equals(method)) {
            // Lazily creates PreviewPhoto, another handler that may be deferred.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// PreviewPhoto follows the three-way split: delegate callback, cross-process param
			// without delegate, or any other param.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // When deferred, the lookup of the PreviewPhoto instance reads objects at the
		            // moment the callback runs, so the call uses whatever instance is cached then.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// Direct PreviewPhoto call for a cross-process param without a delegate; its
               		// result becomes the return value.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto")).invoke(param, context, callback);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto")).invoke(param, context, callback);
			}
        } else if("playAnimation".equals(method)) {
            // Caches PlayAnimation on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// PlayAnimation takes param, the UiJsParam cast and callback; no context is passed.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if("showReportView".equals(method)) {
            // Lazily creates ShowReportView, which may be run through a delegate.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// The type of jsApiParam is checked first and the delegate's presence second; both
			// must hold for ShowReportView to be deferred.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Deferred ShowReportView gets param, the delegate's Activity and callback,
		            // and what it returns is discarded.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// Immediate ShowReportView call whose string result is returned to the script.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView")).invoke(param, context, callback);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView")).invoke(param, context, callback);
			}
        } else if("onStartUpYearPk".equals(method)) {
            // Caches OnStartUpYearPk under its class name.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnStartUpYearPk") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnStartUpYearPk", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.OnStartUpYearPk());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// OnStartUpYearPk.invoke takes only the param string: no callback, no context, no
			// UiJsParam.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnStartUpYearPk) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnStartUpYearPk")).invoke(param);
        } else if("onCloseTaskWebDialog".equals(method)) {
            // Lazily creates OnCloseTaskWebDialog.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// OnCloseTaskWebDialog receives just the callback and its result is returned
			// unconverted.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog")).invoke(callback);
        } else if("showAlertDialog".equals(method)) {
            // Caches ShowAlertDialog on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// ShowAlertDialog gets param, the UiJsParam cast and callback, the same shape as
			// showLoginDialog.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if("showTreasureBoxRedPoint".equals(method)) {
            // Lazily creates ShowTreasureBoxRedPoint.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTreasureBoxRedPoint") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTreasureBoxRedPoint", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.ShowTreasureBoxRedPoint());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-only call, like onStartUpYearPk; the callback is not handed to this handler.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTreasureBoxRedPoint) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTreasureBoxRedPoint")).invoke(param);
        } else if("downLoadAndOpen".equals(method)) {
            // Caches DownLoadAndOpen under its class name.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Four-argument call with param, context, UiJsParam cast and callback; the result goes
			// through JsonParser.toJson before being returned.
			returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen")).invoke(param, (Context) context, (UiJsParam) jsApiParam, callback));
        } else if("enableShakeService".equals(method)) {
            // Lazily creates EnableShakeService, a separate class and cache entry from the one
            // behind switchShakeService.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call whose result is converted by JsonParser.toJson;
			// switchShakeService near the end of the chain returns its result unconverted.
			returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService")).invoke(param, callback));
        } else if("setNavigationBar".equals(method)) {
            // Caches SetNavigationBar on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// SetNavigationBar receives param, the UiJsParam cast and callback; the context is not
			// passed.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if("copyText".equals(method)) {
            // Lazily creates CopyText.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// CopyText gets param, the context and callback, so with no holder available it
			// receives a null context; its result is converted with JsonParser.toJson.
			returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText")).invoke(param, (Context) context, callback));
        } else if("addClientFilter".equals(method)) {
            // Caches AddClientFilter under its class name.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Calls addClientFilter instead of invoke, with the arguments ordered param, callback,
			// UiJsParam, unlike most handlers that take the callback last.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter")).addClientFilter(param, callback, (UiJsParam) jsApiParam);
        } else if("getCurrentVideoMode".equals(method)) {
            // Lazily creates GetCurrentVideoMode.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only query whose result is returned unconverted.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode")).invoke(callback);
        } else if("goto".equals(method)) {
            // The script name "goto" is served by the GotoApi class, so the cache key does not
            // contain the script name.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// GotoApi is one of the handlers that can be deferred through a cross-process
			// delegate.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Inside the delegate callback the GotoApi result is neither converted nor
		            // returned, while both direct paths below wrap it in JsonParser.toJson.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// Cross-process param without a delegate: GotoApi runs directly and its result
               		// is converted with JsonParser.toJson.
               		returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi")).invoke(param, context, callback));
		        }
            } else {
               	// Ordinary or null param: same converted GotoApi call.
               	returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi")).invoke(param, context, callback));
			}
        } else if("onBindPhoneResult".equals(method)) {
            // Shares the BindPhone cache entry with openBindPhone: whichever name is invoked first
            // creates the instance and both then use it, so any state BindPhone keeps is seen by
            // both calls.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Calls onBindPhoneResult with callback, UiJsParam cast, context and param, in that
			// order.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone")).onBindPhoneResult(callback, (UiJsParam) jsApiParam, (Context) context, param);
        } else if("openBindPhone".equals(method)) {
            // Finds the BindPhone already cached if onBindPhoneResult ran earlier; otherwise
            // creates the shared instance here.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// openBindPhone, unlike onBindPhoneResult on the same instance, may be deferred
			// through a delegate.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Deferred openBindPhone receives the delegate's Activity first, then param
		            // and callback; its result is dropped.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone")).openBindPhone(context, param, callback);
                        }
                    });
		        } else {
               		// No delegate: openBindPhone runs at once with the holder context and returns
               		// its result directly.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone")).openBindPhone((Context) context, param, callback);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone")).openBindPhone((Context) context, param, callback);
			}
        } else if("closeWebPage".equals(method)) {
            // Caches CloseWebPage on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only call converted with JsonParser.toJson, matching hideWebPage in shape.
			returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage")).invoke(callback));
        } else if("isMinLive".equals(method)) {
            // Lazily creates IsMinLive.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// IsMinLive takes context, the UiJsParam cast and callback, but no param string.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive")).invoke((Context) context, (UiJsParam) jsApiParam, callback);
        } else if("onOrderStatusChange".equals(method)) {
            // Caches OnOrderStatusChange under its class name.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOrderStatusChange") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOrderStatusChange", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOrderStatusChange());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call returned unconverted.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOrderStatusChange) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOrderStatusChange")).invoke(param, callback);
        } else if("startMonitor".equals(method)) {
            // Lazily creates StartMonitor.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// StartMonitor receives param and callback only.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor")).invoke(param, callback);
        } else if("isSupportWXPay".equals(method)) {
            // Caches IsSupportWXPay on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportWXPay") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportWXPay", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.IsSupportWXPay());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only query, returned as is; compare isSupportAliPay further down, which has
			// the same shape.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportWXPay) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportWXPay")).invoke(callback);
        } else if("openCameraOrAlbumCommon".equals(method)) {
            // Lazily creates OpenCameraOrAlbumCommon, which can be deferred.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Deferral again needs a BaseCrossProcessApiParam with a non-null delegate; otherwise
			// OpenCameraOrAlbumCommon runs directly.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // The delegate decides when onExecuteJsMethod runs and which Activity it gets;
		            // this code only registers the callback.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// Direct OpenCameraOrAlbumCommon call for a cross-process param lacking a
               		// delegate.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon")).invoke(param, context, callback);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon")).invoke(param, context, callback);
			}
        } else if("setLayoutPX".equals(method)) {
            // Caches SetLayoutPX; a separate class from SetLayout further down.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call; returned unconverted.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX")).invoke(param, callback);
        } else if("toJSSupportedWebView".equals(method)) {
            // Lazily creates ToJSSupportedWebView, a deferrable handler.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Same delegate test as the other deferrable branches, applied to
			// ToJSSupportedWebView.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Deferred ToJSSupportedWebView runs with param, the delegate's Activity and
		            // callback; returnValue stays null.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// Immediate ToJSSupportedWebView call, result returned.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView")).invoke(param, context, callback);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView")).invoke(param, context, callback);
			}
        } else if("showPicker".equals(method)) {
            // Caches ShowPicker on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// ShowPicker receives param and callback; no context.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker")).invoke(param, callback);
        } else if("onShortCutPayDialog".equals(method)) {
            // Lazily creates OnShortCutPayDialog, which may be deferred.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// OnShortCutPayDialog needs the UiJsParam cast on every path, including the deferred
			// one.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Inside the callback the UiJsParam cast runs only when onExecuteJsMethod is
		            // called, so a BaseCrossProcessApiParam that is not also a UiJsParam would
		            // throw ClassCastException at that point rather than during invoke.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog")).invoke(param, context, (UiJsParam) jsApiParam, callback);
                        }
                    });
		        } else {
               		// Direct call with param, holder context, UiJsParam cast and callback.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog")).invoke(param, context, (UiJsParam) jsApiParam, callback);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog")).invoke(param, context, (UiJsParam) jsApiParam, callback);
			}
        } else if("buyAtmosphereLampSuccess".equals(method)) {
            // The script name buyAtmosphereLampSuccess is served by the GetLampMonthState class;
            // the cache key follows the class, not the script name.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetLampMonthState") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetLampMonthState", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.GetLampMonthState());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call whose result is converted with JsonParser.toJson.
			returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetLampMonthState) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetLampMonthState")).invoke(param, callback));
        } else if("setNavigationRightButton".equals(method)) {
            // Caches SetNavigationRightButton on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Four-argument call: param, context, UiJsParam cast and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton")).invoke(param, (Context) context, (UiJsParam) jsApiParam, callback);
        } else if("setPageBackMode".equals(method)) {
            // Lazily creates SetPageBackMode.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call, result unconverted.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode")).invoke(param, callback);
        } else if("ys_showTopWebView".equals(method)) {
            // ys_showTopWebView is served by OnYsShowTopWebView; the underscore name has no
            // matching spelling in the class name.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only call; the result is returned as is.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView")).invoke(callback);
        } else if("payByAli".equals(method)) {
            // Caches PayByAli, which like payByWX can be deferred.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Same routing as payByWX: a cross-process param with a delegate defers PayByAli,
			// anything else runs it directly.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Deferred PayByAli gets param, the delegate's Activity and callback; what it
		            // returns is not kept.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// Cross-process param without delegate: PayByAli runs immediately with the
               		// holder context.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli")).invoke(param, context, callback);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli")).invoke(param, context, callback);
			}
        } else if("setLiveRoomTip".equals(method)) {
            // Lazily creates SetLiveRoomTip.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-only call, like onStartUpYearPk and showTreasureBoxRedPoint.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip")).invoke(param);
        } else if("openCameraOrAlbumForUrl".equals(method)) {
            // Caches OpenCameraOrAlbumForUrl, which may be deferred.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// The delegate test decides between callback execution and an immediate,
			// JSON-converted call.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Calls openCameraOrAlbumForUrl with callback first and the Activity second;
		            // no param string is passed on any path of this branch.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl")).openCameraOrAlbumForUrl(callback, context);
                        }
                    });
		        } else {
               		// Direct paths wrap the openCameraOrAlbumForUrl result in JsonParser.toJson,
               		// which the deferred path does not.
               		returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl")).openCameraOrAlbumForUrl(callback, context));
		        }
            } else {
               	returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl")).openCameraOrAlbumForUrl(callback, context));
			}
        } else if("closeWeekStarWeb".equals(method)) {
            // Lazily creates CloseWeekStarWeb.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWeekStarWeb") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWeekStarWeb", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWeekStarWeb());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only call converted with JsonParser.toJson.
			returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWeekStarWeb) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWeekStarWeb")).invoke(callback));
        } else if("closeActWindow".equals(method)) {
            // Caches CloseActWindow; openActWindow further down uses a different class.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call converted with JsonParser.toJson.
			returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow")).invoke(param, callback));
        } else if("onModifyPasswordResult".equals(method)) {
            // Lazily creates OnModifyPasswordResult.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// OnModifyPasswordResult takes param, the UiJsParam cast and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if("showApplyTreasureDialog".equals(method)) {
            // Caches ShowApplyTreasureDialog on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only call returned unconverted.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog")).invoke(callback);
        } else if("launchLivePlugin".equals(method)) {
            // Lazily creates LaunchLivePlugin.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePlugin") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePlugin", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePlugin());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// LaunchLivePlugin receives param, the context and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePlugin) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePlugin")).invoke(param, (Context) context, callback);
        } else if("commitCommissionRecording".equals(method)) {
            // Caches CommitCommissionRecording, a deferrable handler.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording", new com.yy
                        .mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Deferral test for CommitCommissionRecording; the direct paths below both convert the
			// result.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Deferred CommitCommissionRecording result is neither converted nor returned.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// Direct call with param, holder context and callback, result passed through
               		// JsonParser.toJson.
               		returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording")).invoke(param, context, callback));
		        }
            } else {
               	returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording")).invoke(param, context, callback));
			}
        } else if("pkCloseRight".equals(method)) {
            // Lazily creates PkCloseRight.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRight") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRight", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRight());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only call; result returned as is.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRight) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRight")).invoke(callback);
        } else if("setNavigationBarAppearance".equals(method)) {
            // Caches SetNavigationBarAppearance on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Same four-argument shape as setNavigationRightButton: param, context, UiJsParam
			// cast, callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance")).invoke(param, (Context) context, (UiJsParam) jsApiParam, callback);
        } else if("closeWebPopupWindow".equals(method)) {
            // closeWebPopupWindow is served by WebViewClosePopupApiModule; showWebPopupWindow uses
            // a separate class, WebViewPopupApiModule.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule", new com.yy
                        .mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// WebViewClosePopupApiModule can be deferred through the cross-process delegate.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Deferred close call gets param, the delegate's Activity and callback; its
		            // result is dropped.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// Immediate WebViewClosePopupApiModule call, result returned unconverted.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule")).invoke(param, context, callback);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule")).invoke(param, context, callback);
			}
        } else if("commitDailyCommission".equals(method)) {
            // Caches CommitDailyCommission, deferrable like commitCommissionRecording.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Delegate test for CommitDailyCommission; both direct paths convert the result.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // CommitDailyCommission takes the context first, then param and callback, an
		            // order unlike most invoke handlers.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission")).invoke(context, param, callback);
                        }
                    });
		        } else {
               		// Direct call with holder context, param and callback; result converted with
               		// JsonParser.toJson.
               		returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission")).invoke(context, param, callback));
		        }
            } else {
               	returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission")).invoke(context, param, callback));
			}
        } else if("openNotificationPermission".equals(method)) {
            // Lazily creates OpenNotificationPermission.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission", new com.yy
                        .mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call; no context is passed.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission")).invoke(param, callback);
        } else if("hideNobleRightButton".equals(method)) {
            // hideNobleRightButton is served by OnHideNobleRightButton, a separate class from the
            // one behind showNobleRightButton.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Takes the UiJsParam cast and callback, but no param.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton")).invoke((UiJsParam) jsApiParam, callback);
        } else if("openOkCancelDialog".equals(method)) {
            // Caches OpenOkCancelDialog on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call returned unconverted.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog")).invoke(param, callback);
        } else if("onExchangeSuccessToast".equals(method)) {
            // Lazily creates OnExchangeSuccessToast.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only call.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast")).invoke(callback);
        } else if("hdid".equals(method)) {
            // The lowercase script name hdid maps to the class Hdid.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only call; the result is returned as is.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid")).invoke(callback);
        } else if("setWebViewWidth".equals(method)) {
            // Caches SetWebViewWidth; setWebViewHeight further down uses a separate class.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth")).invoke(param, callback);
        } else if("submitFeedBack".equals(method)) {
            // Lazily creates SubmitFeedBack.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// SubmitFeedBack receives param and the context but no callback, so the script gets
			// only the returned value from this call.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack")).invoke(param, context);
        } else if("miuid".equals(method)) {
            // The lowercase script name miuid maps to the class MiUid.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUid") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUid", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUid());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only call.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUid) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUid")).invoke(callback);
        } else if("setLayout".equals(method)) {
            // Caches SetLayout, distinct from SetLayoutPX.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call, result unconverted.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout")).invoke(param, callback);
        } else if("queryYbHistory".equals(method)) {
            // Lazily creates QueryYbHistory, which may be deferred.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// QueryYbHistory routes through the delegate only for a cross-process param that has
			// one.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Like onShortCutPayDialog, the deferred QueryYbHistory call also casts
		            // jsApiParam to UiJsParam inside the callback, so the cast happens when the
		            // callback runs.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory")).invoke(param, context, (UiJsParam) jsApiParam, callback);
                        }
                    });
		        } else {
               		// Direct call with param, holder context, UiJsParam cast and callback.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory")).invoke(param, context, (UiJsParam) jsApiParam, callback);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory")).invoke(param, context, (UiJsParam) jsApiParam, callback);
			}
        } else if("closeGiftPk".equals(method)) {
            // closeGiftPk is served by the GiftPkJs class.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GiftPkJs") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GiftPkJs", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GiftPkJs());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Calls closeGiftPk with the callback before param, the reverse of the usual order.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GiftPkJs) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GiftPkJs")).closeGiftPk(callback, param);
        } else if("queryDailyCommission".equals(method)) {
            // Caches QueryDailyCommission, which can be deferred.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Delegate test for QueryDailyCommission; unlike commitDailyCommission, its direct
			// results are not converted.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Deferred QueryDailyCommission takes param, the delegate's Activity and
		            // callback.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// Immediate QueryDailyCommission call whose result is returned unconverted.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission")).invoke(param, context, callback);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission")).invoke(param, context, callback);
			}
        } else if("closeAllWindow".equals(method)) {
            // Lazily creates CloseAllWindow, a deferrable handler.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// CloseAllWindow may be deferred; its direct results are converted with
			// JsonParser.toJson.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // CloseAllWindow receives no param on any path, only a context or Activity and
		            // the callback.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow")).invoke(context, callback);
                        }
                    });
		        } else {
               		// Direct CloseAllWindow call converted with JsonParser.toJson.
               		returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow")).invoke(context, callback));
		        }
            } else {
               	returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow")).invoke(context, callback));
			}
        } else if("showNobleRightButton".equals(method)) {
            // showNobleRightButton is served by OnShowNobleRightButton.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Takes the UiJsParam cast and callback, mirroring hideNobleRightButton.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton")).invoke((UiJsParam) jsApiParam, callback);
        } else if("checkOpenLive".equals(method)) {
            // Caches CheckOpenLive on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckOpenLive") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckOpenLive", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckOpenLive());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Context-and-callback call whose result passes through JsonParser.toJson.
			returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckOpenLive) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckOpenLive")).invoke((Context) context, callback));
        } else if("setTitleWithBackground".equals(method)) {
            // Lazily creates SetTitleWithBackground.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Four-argument call: param, context, UiJsParam cast and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground")).invoke(param, (Context) context, (UiJsParam) jsApiParam, callback);
        } else if("mitoken".equals(method)) {
            // The lowercase script name mitoken maps to the class MiToken.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiToken") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiToken", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiToken());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only call.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiToken) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiToken")).invoke(callback);
        } else if("openActWindow".equals(method)) {
            // Caches OpenActWindow; closeActWindow uses a separate class.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call returned unconverted, whereas closeActWindow's result is
			// converted.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow")).invoke(param, callback);
        } else if("isSupportAliPay".equals(method)) {
            // Lazily creates IsSupportAliPay.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportAliPay") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportAliPay", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.IsSupportAliPay());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only query, the same shape as isSupportWXPay.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportAliPay) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportAliPay")).invoke(callback);
        } else if("onRefreshTaskSystem".equals(method)) {
            // Caches OnRefreshTaskSystem on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem")).invoke(param, callback);
        } else if("onOutputPageLog".equals(method)) {
            // Lazily creates OnOutputPageLog.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call; the result is returned as is.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog")).invoke(param, callback);
        } else if("onCompetitionAction".equals(method)) {
            // onCompetitionAction is served by the GameCompetitionAction class.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction")).invoke(param, callback);
        } else if("getScreenSize".equals(method)) {
            // Caches GetScreenSize; getScreenSizePX further down uses a separate class.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// GetScreenSize takes the context and callback; with no holder it receives a null
			// context.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize")).invoke((Context) context, callback);
        } else if("setWebViewHeight".equals(method)) {
            // Lazily creates SetWebViewHeight.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call, the same shape as setWebViewWidth.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight")).invoke(param, callback);
        } else if("getOrientation".equals(method)) {
            // Caches GetOrientation on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Context-and-callback call, result unconverted.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation")).invoke((Context) context, callback);
        } else if("showBackBtn".equals(method)) {
            // Lazily creates ShowBackBtn; hideBackBtn further down uses HideBackBtn.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// ShowBackBtn receives context, the UiJsParam cast and callback, but no param.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn")).invoke((Context) context, (UiJsParam) jsApiParam, callback);
        } else if("checkIsInstall".equals(method)) {
            // Caches CheckIsInstall.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Four-argument call: param, context, UiJsParam cast and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall")).invoke(param, (Context) context, (UiJsParam) jsApiParam, callback);
        } else if("share".equals(method)) {
            // Lazily creates Share.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Share takes param, context, the UiJsParam cast and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share")).invoke(param, (Context) context, (UiJsParam) jsApiParam, callback);
        } else if("getSugToken".equals(method)) {
            // Caches GetSugToken on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetSugToken") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetSugToken", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetSugToken());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only call whose result goes through JsonParser.toJson.
			returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetSugToken) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetSugToken")).invoke(callback));
        } else if("isClientSupportAsynWebView".equals(method)) {
            // Lazily creates IsClientSupportAsynWebView, separate from IsUsingAsynWebView further
            // down.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView", new com
                        .yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Takes the UiJsParam cast and callback only.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView")).invoke((UiJsParam) jsApiParam, callback);
        } else if("showActionSheet".equals(method)) {
            // Caches ShowActionSheet.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// ShowActionSheet gets param, the UiJsParam cast and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if("screenWidthHeight".equals(method)) {
            // Lazily creates ScreenWidthHeight.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Context, UiJsParam cast and callback; no param.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight")).invoke((Context) context, (UiJsParam) jsApiParam, callback);
        } else if("webViewLog".equals(method)) {
            // Caches WebViewLog on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only call.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog")).invoke(callback);
        } else if("gotoPayOneOrder".equals(method)) {
            // Lazily creates GotoPayOneOrder, a deferrable handler.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Delegate test for GotoPayOneOrder, whose calls never receive the callback.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Deferred GotoPayOneOrder gets param and the delegate's Activity only; with
		            // no callback and no captured result, nothing from it reaches the script
		            // through this binder.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder")).invoke(param, context);
                        }
                    });
		        } else {
               		// Direct GotoPayOneOrder call with param and the holder context; its result is
               		// the only reply.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder")).invoke(param, (Context) context);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder")).invoke(param, (Context) context);
			}
        } else if("YYAnchorCreditPay".equals(method)) {
            // First of four script names sharing one LiveUi cache entry; whichever of them runs
            // first creates the instance.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Calls yyAnchorCreditPay on the shared LiveUi with param and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).yyAnchorCreditPay(param, callback);
        } else if("enableGoBackAndCloseModal".equals(method)) {
            // Reuses the LiveUi created by any earlier LiveUi-backed name, or creates it.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Calls enableGoBackAndCloseModal on the shared instance with param and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).enableGoBackAndCloseModal(param, callback);
        } else if("isParentMode".equals(method)) {
            // Same shared LiveUi lookup; the cache key is identical across all four names.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Calls isParentMode with param and callback and returns its result unconverted.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).isParentMode(param, callback);
        } else if("showParentsModeDialog".equals(method)) {
            // The only LiveUi-backed name that can be deferred to a delegate.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// showParentsModeDialog is deferred when a cross-process param has a delegate; the
			// other three LiveUi names always run directly.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Deferred showParentsModeDialog gets param, callback, then the delegate's
		            // Activity; the result is discarded.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).showParentsModeDialog(param, callback, context);
                        }
                    });
		        } else {
               		// Direct showParentsModeDialog with the holder context as its last argument.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).showParentsModeDialog(param, callback, context);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).showParentsModeDialog(param, callback, context);
			}
        } else if("txCerticate".equals(method)) {
            // Lazily creates TxCerticate.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Four-argument call: param, context, UiJsParam cast and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate")).invoke(param, (Context) context, (UiJsParam) jsApiParam, callback);
        } else if("gotoBrowser".equals(method)) {
            // Caches GotoBrowser, which may be deferred.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Delegate test for GotoBrowser; the direct paths convert the result, as goto does.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Deferred GotoBrowser runs with param, the delegate's Activity and callback,
		            // and its result is not converted or kept.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// Direct GotoBrowser call wrapped in JsonParser.toJson.
               		returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser")).invoke(param, context, callback));
		        }
            } else {
               	returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser")).invoke(param, context, callback));
			}
        } else if("showLoginDialogWithText".equals(method)) {
            // Lazily creates ShowLoginDialogWithText, a third login dialog class besides
            // ShowLoginDialog and ShowNewLoginDialog.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText", new com.yy
                        .mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Context-and-callback call; no param is passed despite the name.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText")).invoke((Context) context, callback);
        } else if("getScreenSizePX".equals(method)) {
            // Caches GetScreenSizePX.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Context-and-callback call, the same shape as getScreenSize.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX")).invoke((Context) context, callback);
        } else if("webHeightPx".equals(method)) {
            // Lazily creates WebHeightPx.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// WebHeightPx receives param, the UiJsParam cast and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if("showLoginPage".equals(method)) {
            // showLoginPage is served by the Login class.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login());
            }
			// Login.showLoginPage is then called with callback, the UiJsParam cast and param;
			// returnValue is not assigned from it, so invoke returns null for this name.
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login")).showLoginPage(callback, (UiJsParam) jsApiParam, param);
        } else if("showChuanYunJianBroadcast".equals(method)) {
            // Caches ShowChuanYunJianBroadcast on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast", new com.yy
                        .mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast")).invoke(param, callback);
        } else if("openCameraOrAlbum".equals(method)) {
            // Lazily creates OpenCameraOrAlbum, separate from OpenCameraOrAlbumCommon and
            // OpenCameraOrAlbumForUrl.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// OpenCameraOrAlbum follows the same delegate-or-direct split as its two sibling
			// handlers.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Deferred OpenCameraOrAlbum uses param, the delegate's Activity and callback.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// Direct call, result returned unconverted.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum")).invoke(param, context, callback);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum")).invoke(param, context, callback);
			}
        } else if("showThreeButtonDialog".equals(method)) {
            // Caches ShowThreeButtonDialog.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param, UiJsParam cast and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if("setPullRefreshEnable".equals(method)) {
            // Lazily creates SetPullRefreshEnable.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// SetPullRefreshEnable takes param, the UiJsParam cast and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if("showWebPopupWindow".equals(method)) {
            // showWebPopupWindow is served by WebViewPopupApiModule, the counterpart of the close
            // handler used by closeWebPopupWindow.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// WebViewPopupApiModule can be deferred through the delegate.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Deferred popup call gets param, the delegate's Activity and callback;
		            // returnValue stays null.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// Immediate WebViewPopupApiModule call, result returned as is.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule")).invoke(param, context, callback);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule")).invoke(param, context, callback);
			}
        } else if("setNavigationBarTitle".equals(method)) {
            // setNavigationBarTitle is served by OnSetNavigationBarTitle.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle", new com.yy
                        .mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param, UiJsParam cast and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if("showTrueLoveAlertDialog".equals(method)) {
            // Caches ShowTrueLoveAlertDialog, a deferrable handler unlike ShowAlertDialog.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog", new com.yy
                        .mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Delegate test for ShowTrueLoveAlertDialog.
			if (jsApiParam!=null&&jsApiParam instanceof BaseCrossProcessApiParam) {
		        BaseCrossProcessApiParam baseCrossProcessApiParam=(BaseCrossProcessApiParam)jsApiParam;
		        if (baseCrossProcessApiParam!=null&&baseCrossProcessApiParam.getJsMethodDelegate()!=null) {
		            // Deferred ShowTrueLoveAlertDialog receives param, the delegate's Activity and
		            // callback.
		            baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod(){
                        @Override
                        public void onExecuteJsMethod(Activity context) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog")).invoke(param, context, callback);
                        }
                    });
		        } else {
               		// Direct call with the holder context, result unconverted.
               		returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog")).invoke(param, context, callback);
		        }
            } else {
               	returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog")).invoke(param, context, callback);
			}
        } else if("setWebviewUA".equals(method)) {
            // Lazily creates SetWebviewUA.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param, UiJsParam cast and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if("ys_closeTopWebView".equals(method)) {
            // ys_closeTopWebView is served by OnYsCloseTopWebView, the counterpart of
            // ys_showTopWebView.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Callback-only call.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView")).invoke(callback);
        } else if("isUsingAsynWebView".equals(method)) {
            // Caches IsUsingAsynWebView.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView", new com.yy
                        .mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Takes the UiJsParam cast and callback, like isClientSupportAsynWebView.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView")).invoke((UiJsParam) jsApiParam, callback);
        } else if("popViewController".equals(method)) {
            // Lazily creates PopViewController.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Four-argument call: param, context, UiJsParam cast and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController")).invoke(param, (Context) context, (UiJsParam) jsApiParam, callback);
        } else if("getAuxiliaryVideoViewFrame".equals(method)) {
            // Caches GetAuxiliaryVideoViewFrame on first use.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame", new com
                        .yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Context-and-callback call.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame")).invoke((Context) context, callback);
        } else if("closeWebDialog".equals(method)) {
            // Lazily creates CloseWebDialog.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Takes the UiJsParam cast and callback, and its result is converted with
			// JsonParser.toJson.
			returnValue = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog")).invoke((UiJsParam) jsApiParam, callback));
        } else if("onGetBackPasswordResult".equals(method)) {
            // Caches OnGetBackPasswordResult.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param, UiJsParam cast and callback, like onModifyPasswordResult.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if("setWebViewSettings".equals(method)) {
            // Lazily creates SetWebViewSettings.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param, UiJsParam cast and callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if("onUnionPayByH5OrderId".equals(method)) {
            // onUnionPayByH5OrderId is served by the UnionPayByH5 class.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.UnionPayByH5") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.UnionPayByH5", new com.yy.mobile.ui
                        .utils.js.v2.v2ApiModule.uimodulemethod.UnionPayByH5());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// UnionPayByH5 gets param, the context and callback; unlike payByWX and payByAli it
			// never goes through a delegate.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.UnionPayByH5) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.UnionPayByH5")).invoke(param, (Context) context, callback);
        } else if("hideBackBtn".equals(method)) {
            // Caches HideBackBtn, the counterpart of ShowBackBtn.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Context, UiJsParam cast and callback, the same shape as showBackBtn.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn")).invoke((Context) context, (UiJsParam) jsApiParam, callback);
        } else if("showAct".equals(method)) {
            // Lazily creates ShowAct.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct")).invoke(param, callback);
        } else if("switchShakeService".equals(method)) {
            // Caches SwitchShakeService, separate from EnableShakeService.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call returned unconverted.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService")).invoke(param, callback);
        } else if("toast".equals(method)) {
            // The script name toast is served by JsToast; for example invoke("toast", p, cb, null)
            // creates JsToast on its first call and reuses it afterwards.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// JsToast receives param and callback only.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast")).invoke(param, callback);
        } else if("ys_channelChange".equals(method)) {
            // ys_channelChange is served by OnYsChannelChange.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param-and-callback call.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange")).invoke(param, callback);
        } else if("showProgressWindow".equals(method)) {
            // Lazily creates ShowProgressWindow.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow", new com.yy.mobile
                        .ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Param, UiJsParam cast and callback; the last uimodulemethod handler in the chain.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if("channeltype".equals(method)) {
            // First of three names sharing one PlatformWebInterface instance, cached under a key
            // without the uimodulemethod segment.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface", new com.yy.mobile.ui.utils.js
                        .v2.v2ApiModule.PlatformWebInterface());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Calls channeltype on the shared instance with only the callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface")).channeltype(callback);
        } else if("channelid".equals(method)) {
            // Reuses the PlatformWebInterface created by channeltype or channeltoken if either ran
            // first.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface", new com.yy.mobile.ui.utils.js
                        .v2.v2ApiModule.PlatformWebInterface());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Calls channelid with only the callback.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface")).channelid(callback);
        } else if("channeltoken".equals(method)) {
            // Same shared PlatformWebInterface entry as the two names above.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface", new com.yy.mobile.ui.utils.js
                        .v2.v2ApiModule.PlatformWebInterface());
            }
			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = jsApiParam.getContextHolder().get();
            }
			// Calls channeltoken with only the callback, the last name in the chain.
			returnValue = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface")).channeltoken(callback);
        } else {
            // Reached for any non-null name that matched no branch; the caller receives this fixed
            // text instead of null, so an unknown name can be told apart from a handler that
            // returned null.
            return "error:not match the method";
        }
        // Null for deferred calls and for showLoginPage, otherwise whatever the matched branch
        // stored.
        return returnValue;
    }

    /**
     * Lets each cached handler that implements JsLifecycleProvider release itself. Handlers are
     * not removed from objects, so a later invoke reuses the released instance; a shared instance
     * such as LiveUi is one map value and so is released once.
     */
    @Override
    public void release() {
        // Before inject has run objects is null and release does nothing.
        if (objects != null && objects.values() != null) {
            // Iterates a ConcurrentHashMap view, which does not throw if invoke adds an entry
            // during the loop.
            for (Object object : objects.values()) {
                // Handlers that do not implement JsLifecycleProvider are skipped silently.
                if(object != null && object instanceof JsLifecycleProvider) {
                    ((JsLifecycleProvider)object).release();
                }
            }
        }
    }

    /**
     * Answers from the name list, not from the branches in invoke. The match is exact and
     * case-sensitive: after inject, contains("toast") is true and contains("Toast") is false.
     */
    @Override
    public boolean contains(String method) {
        // methods is null until inject runs.
        if (methods != null) {
            return methods.contains(method);
        }
        // Before inject, every name is reported as unsupported.
        return false;
    }

    /**
     * Returns the fixed name of this binder's module.
     */
    @Override
    public String getModuleName() {
        // The constant "ui" names the module this binder serves.
        return "ui";
    }

}
