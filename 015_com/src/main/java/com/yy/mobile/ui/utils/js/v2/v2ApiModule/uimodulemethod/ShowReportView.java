package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.report.IReportCore;
import org.json.JSONObject;

public class ShowReportView {
    /** JS "ui" showReportView: the report menu for {"type","chid","suid","content"}. */
    public String invoke(String param, Context context, IJSCallback callback) {
        Activity act = UiMethods.activity(context);
        if (act == null) return UiMethods.fail(callback, "no page");
        JSONObject json = UiMethods.json(param);
        ICoreManagerBase.getCore(IReportCore.class).showReport(act, json.optInt("type"), json.optLong("chid"), json.optLong("suid"), json.optString("content"));
        return UiMethods.ok(callback, null);
    }
}
