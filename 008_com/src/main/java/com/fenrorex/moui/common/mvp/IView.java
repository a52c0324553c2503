package com.fenrorex.moui.common.mvp;

import android.content.Intent;
import android.view.View;

import java.util.Map;

/**
 * View side of an MVP screen, as presenters drive it.
 */
public interface IView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void launchActivityForResult(Intent intent, int requestCode);

    void launchActivityWithParams(Class<?> clazz, Map<String, String> params);

    void killMyself();

    <T extends View> T findView(int resource);

    void setData(Object data);
}
