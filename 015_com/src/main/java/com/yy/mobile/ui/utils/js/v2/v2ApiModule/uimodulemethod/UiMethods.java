package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.event.ui.JsWebUiEvent;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.pay.PayStandIn;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.profile.uicore.IPhotoComponent;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import com.yy.mobile.util.json.JsonParser;
import com.yymobile.core.ICoreManagerBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * What the "ui" handlers share: the answer to the page ({"code","msg","data"}, handed to the
 * callback in single quotes as the other JS modules do) and the ways to the page, the host and its
 * services.
 */
final class UiMethods {
    static final int REQUEST_PHOTO = 0x1501;

    private UiMethods() {
    }

    static ResultData result(IJSCallback callback, int code, Object data) {
        ResultData r = new ResultData(code, code == 0 ? "" : "fail", data);
        if (callback != null) callback.invokeCallback("'" + JsonParser.toJson(r) + "'");
        return r;
    }

    static String answer(IJSCallback callback, int code, Object data) {
        return JsonParser.toJson(result(callback, code, data));
    }

    static String ok(IJSCallback callback, Object data) {
        return answer(callback, 0, data);
    }

    static String fail(IJSCallback callback, String msg) {
        ResultData r = new ResultData(-1, msg, null);
        if (callback != null) callback.invokeCallback("'" + JsonParser.toJson(r) + "'");
        return JsonParser.toJson(r);
    }

    /**
     * A page action goes to the calling page: the one the call names, or, for a handler the binder hands no
     * UiJsParam, the page whose call the host's bridge is handing on; else on the bus to the page or live room on screen.
     */
    static String page(String action, String param, UiJsParam jsParam, IJSCallback callback) {
        if (jsParam == null && JsBinders.caller() instanceof UiJsParam) jsParam = (UiJsParam) JsBinders.caller();
        if (jsParam != null && jsParam.getWebPage() != null) {
            jsParam.getWebPage().perform(action, param);
        } else {
            RxBus.getDefault().post(new JsWebUiEvent(action, param));
        }
        return ok(callback, null);
    }

    static JSONObject json(String param) {
        try {
            return new JSONObject(param == null ? "{}" : param);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    static Map<String, Object> size(Number width, Number height) {
        Map<String, Object> m = new HashMap<>();
        m.put("width", width);
        m.put("height", height);
        return m;
    }

    static Context context(Context context) {
        return context != null ? context : BasicConfig.getInstance().getAppContext();
    }

    static Activity activity(Context context) {
        return context instanceof Activity ? (Activity) context : GlobalActivityManager.getCurrentActivity();
    }

    static Context activityOrContext(Context context) {
        Activity act = activity(context);
        return act != null ? act : context(context);
    }

    static void start(Context context, Intent intent) {
        Context c = activityOrContext(context);
        if (!(c instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    static String view(Context context, String url, IJSCallback callback) {
        if (url == null || url.isEmpty()) return fail(callback, "no url");
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return ok(callback, null);
    }

    /** {"title","message", key:[...]}: buttons or a list; the callback gets the chosen index. */
    static String dialog(Context context, String param, String key, boolean list, final IJSCallback callback) {
        Activity act = activity(context);
        if (act == null) return fail(callback, "no page");
        JSONObject json = json(param);
        JSONArray names = json.optJSONArray(key);
        AlertDialog.Builder b = new AlertDialog.Builder(act).setTitle(json.optString("title"));
        if (list) {
            String[] items = new String[names == null ? 0 : names.length()];
            for (int i = 0; i < items.length; i++) items[i] = names.optString(i);
            b.setItems(items, (d, which) -> result(callback, 0, which));
        } else {
            b.setMessage(json.optString("message"));
            int n = names == null || names.length() == 0 ? 1 : Math.min(3, names.length());
            b.setPositiveButton(n > 0 && names != null && names.length() > 0 ? names.optString(0) : "确定", (d, w) -> result(callback, 0, 0));
            if (n > 1) b.setNegativeButton(names.optString(1), (d, w) -> result(callback, 0, 1));
            if (n > 2) b.setNeutralButton(names.optString(2), (d, w) -> result(callback, 0, 2));
        }
        b.show();
        return "";
    }

    static String login(Context context, IJSCallback callback) {
        if (LoginUtil.isLogined()) return ok(callback, String.valueOf(LoginUtil.getUid()));
        LoginUtil.showLoginDialog(activityOrContext(context));
        return answer(callback, -1, null);
    }

    static String photo(Context context, int type, int count, IJSCallback callback) {
        Activity act = activity(context);
        IPhotoComponent photo = ICoreManagerBase.getCore(IPhotoComponent.class);
        if (act == null || photo == null) return fail(callback, "no page");
        photo.takePhoto(act, REQUEST_PHOTO, type, count);
        return ok(callback, null);
    }

    /** The pay SDK's code: PayStandIn.PAID or UNPAID. */
    static String pay(Context context, String channel, String order, IJSCallback callback) {
        int code = PayStandIn.pay(context(context), channel, order);
        return answer(callback, code, null);
    }
}
