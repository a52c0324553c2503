package com.fenrorex.education.common.ui.mvp;

/** What a presenter may ask of its screen. */
public interface IView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showMessage(int resId);

    void killMyself();
}
