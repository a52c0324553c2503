package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.ui.feedback.FeedBackPresenter;
import java.util.ArrayList;
import org.json.JSONObject;

public class SubmitFeedBack {
    /** JS "ui" submitFeedBack: {"content","contact","images":[...]} goes to the feedback upload. */
    public String invoke(String param, Context context) {
        JSONObject json = UiMethods.json(param);
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; json.optJSONArray("images") != null && i < json.optJSONArray("images").length(); i++) images.add(json.optJSONArray("images").optString(i));
        new FeedBackPresenter().submitFeedback(json.optString("content"), json.optString("contact"), images);
        return "";
    }
}
