/*
 * Serves JavaScript calls for the shenqu module: invoke dispatches five method names to anonymous
 * IApiMethod handlers and passes any other name to a JsModuleFinder. The webToServer,
 * requestUseCamera and releaseVideoStatus handlers log, store the JavaScript callback in the
 * shared ShenquResponse singleton and return an empty ResultData at once. The answer reaches
 * JavaScript later, through whichever camera bus event ShenquResponse receives next via its
 * generated event binder. Both the module and ShenquResponse are lazy, synchronized singletons.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.plugin.main.events.ICameraClient_onGetAnchorCanUseCamera_EventArgs;
import com.yy.mobile.plugin.main.events.ICameraClient_videoReleaseStatus_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 由JS调用的java模块具体实现
 *
 */
public class ShenQuDataModule implements EventCompat, IApiModule {

    /**
     * Built during field initialisation, where moduleName() already returns the constant
     * MODULE_NAME; release() frees it.
     */
    private JsModuleFinder finder = new JsModuleFinder(moduleName());

    private ShenQuDataModule() {
    }

    private static final String TAG = "ShenQuDataModule";
    public static final String MODULE_NAME = "shenqu";

    private static ShenQuDataModule _Instance = null;
    public Map<String, Long> channleInfoMap = new HashMap<String, Long>();

    /**
     * Synchronized lazy creation gives callers one shared module instance.
     */
    public static synchronized ShenQuDataModule sharedInstance() {
        if (_Instance == null) {
            _Instance = new ShenQuDataModule();
        }
        return _Instance;
    }

    /**
     * Kept separate from the module singleton; creating it registers it with CoreManager as a
     * client, so it is made only once, on the first getInstance call.
     */
    private static ShenquResponse shenquResponse = null;

    public static synchronized ShenquResponse getInstance() {
        if (shenquResponse == null) {
            shenquResponse = new ShenquResponse();
        }
        return shenquResponse;
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    @Override
    public void release() {
        if (finder != null) {
            finder.release();
        }
    }

    /**
     * Returns null, so every handler below receives a null context.
     */
    private Context getContext() {
        return null;
    }

    private IApiMethod webDataToServer = new IApiMethod() {
        @Override
        public String methodName() {
            return "webToServer";
        }

        @Override
        public String invoke(String param, IJSCallback callback, Context activity) {
            // Called for its side effect: it makes sure the static shenquResponse exists before
            // setJsCallBack is used on it.
            getInstance();
            String jsonStr = "";
            ResultData resultData = new ResultData();
            MLog.info("ShenquDetailFragment", "webDataToServer param == " + param);
            if (callback != null) {
                // Replaces any callback stored earlier, because ShenquResponse holds one callback
                // slot shared by all three storing handlers.
                shenquResponse.setJsCallBack(callback);
            }
            // Returns at once with an empty ResultData; the real answer comes later through the
            // stored callback.
            return JsonParser.toJson(resultData);
        }
    };

    private IApiMethod getCurrentResId = new IApiMethod() {
        @Override
        public String methodName() {
            return "getCurrentResId";
        }

        @Override
        public String invoke(String param, IJSCallback callback, Context activity) {
            long shenquId = 0;
            MLog.info("ShenquDetailFragment", "getCurrentResId shenquId = " + shenquId);
            if (callback != null) {
                // The callback receives the JSON text wrapped in single quotes, while the return
                // value is the bare JSON text.
                callback.invokeCallback("'" + JsonParser.toJson(shenquId) + "'");
            }
            return JsonParser.toJson(shenquId);
        }
    };
    private IApiMethod popWebViewController = new IApiMethod() {
        @Override
        public String methodName() {
            return "popWebViewController";
        }

        @Override
        public String invoke(String param, IJSCallback callback, Context activity) {

            ResultData resultData = new ResultData();
            MLog.info("ShenquDetailFragment", "popWebViewController param == " + param);
            // A null param skips parsing; bad JSON, a missing url or title key, or a non-string
            // value throws inside the try and is only logged, and a result is still returned.
            if (param != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(param);
                    String url = (String) jsonObject.get("url");
                    String title = (String) jsonObject.get("title");
                    MLog.error("ShenquDetailFragment", "popWebViewController url == " + url);
                } catch (Throwable e) {
                    MLog.error(TAG, e);
                }
            }


            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
    };

    private IApiMethod requestUseCamera = new IApiMethod() {
        @Override
        public String methodName() {
            return "requestUseCamera";
        }

        @Override
        public String invoke(String param, IJSCallback callback, Context activity) {
            // Same flow as webToServer: the callback waits for the next camera bus event.
            getInstance();
            String jsonStr = "";
            ResultData resultData = new ResultData();
            MLog.info("requestUseCamera", "requestUseCamera invoke ");
            if (callback != null) {
                shenquResponse.setJsCallBack(callback);
            }
            return JsonParser.toJson(resultData);
        }
    };

    private IApiMethod releaseVideoStatus = new IApiMethod() {
        @Override
        public String methodName() {
            return "releaseVideoStatus";
        }

        @Override
        public String invoke(String param, IJSCallback callback, Context activity) {
            getInstance();
            String jsonStr = "";
            ResultData resultData = new ResultData();
            MLog.info("releaseVideoStatus", "releaseVideoStatus invoke ");
            if (callback != null) {
                // Stored like the other handlers; videoReleaseStatus keeps it after replying, so
                // it can receive several status changes.
                shenquResponse.setJsCallBack(callback);
            }
            return JsonParser.toJson(resultData);
        }
    };


    /**
     * Method names are matched exactly and case-sensitively; unknown names, and a null name, fall
     * through to the finder with a null context.
     */
    @Override
    public String invoke(String methodJsonStr, String valueJsonStr, IJSCallback callback) {
        String returnValue = "";

        if ("webToServer".equals(methodJsonStr)) {
            returnValue = webDataToServer.invoke(valueJsonStr, callback, getContext());
        } else if ("getCurrentResId".equals(methodJsonStr)) {
            returnValue = getCurrentResId.invoke(valueJsonStr, callback, getContext());
            MLog.info("ShenquDetailFragment", "getCurrentResId.invoke returnValue=" + returnValue);
        } else if ("popWebViewController".equals(methodJsonStr)) {
            returnValue = popWebViewController.invoke(valueJsonStr, callback, getContext());
        } else if ("requestUseCamera".equals(methodJsonStr)) {
            returnValue = requestUseCamera.invoke(valueJsonStr, callback, getContext());
        } else if ("releaseVideoStatus".equals(methodJsonStr)) {
            returnValue = releaseVideoStatus.invoke(valueJsonStr, callback, getContext());
        } else {
            returnValue = finder.invoke(methodJsonStr, valueJsonStr, callback, null);
        }
        return returnValue;
    }

    /**
     * Binding is empty for the module itself; events are bound on ShenquResponse.
     */
    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }

    /**
     * Holds the single pending JavaScript callback that the camera bus events answer.
     */
    static class ShenquResponse implements EventCompat {
        private IJSCallback jsCallBack;
        private EventBinder mSniperEventBinder;

        public void setJsCallBack(IJSCallback jsCallBack) {
            this.jsCallBack = jsCallBack;
        }

        private ShenquResponse() {
            // Registers itself with CoreManager as soon as it is created.
            CoreManager.addClient(this);
        }

        @BusEvent(sync = true)
        public void onGetAnchorCanUseCamera(ICameraClient_onGetAnchorCanUseCamera_EventArgs eventArgs) {
            int can = eventArgs.getCan();
            String reason = eventArgs.getReason();
            if (jsCallBack != null) {
                // Sends the text {"flag":<can>} through JsonParser.toJson, for example {"flag":1}
                // when can is 1.
                jsCallBack.invokeCallback(JsonParser.toJson("{\"flag\":" + can + "}"));
                // Clearing the slot means only the first camera answer reaches this callback;
                // later answers are ignored until a handler stores a new one.
                jsCallBack = null;
            }
        }

        @BusEvent(sync = true)
        public void videoReleaseStatus(ICameraClient_videoReleaseStatus_EventArgs eventArgs) {
            boolean videoReleaseStatus = eventArgs.getStatus();
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "ShenquResponse videoReleaseStatus status = " + videoReleaseStatus);
            }

            // Unlike the camera answer, the callback is kept, so each later status event, such as
            // {"status":true}, reaches the same callback until it is replaced.
            if (jsCallBack != null) {
                jsCallBack.invokeCallback(JsonParser.toJson("{\"status\":" + videoReleaseStatus + "}"));
            }
        }

        @Override
        public void onEventBind() {
            // One binder is created lazily and reused, so repeated binds reach its once-only
            // guard.
            if (mSniperEventBinder == null) {
                mSniperEventBinder = new ShenQuDataModule$ShenquResponse$$EventBinder();
            }
            mSniperEventBinder.bindEvent(this);
        }

        @Override
        public void onEventUnBind() {
            // Unbinding before any bind does nothing.
            if (mSniperEventBinder != null) {
                mSniperEventBinder.unBindEvent();
            }
        }
    }
}
