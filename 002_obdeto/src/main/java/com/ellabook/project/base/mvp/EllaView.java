package com.ellabook.project.base.mvp;

/**
 * A screen's loading, empty and error states.
 */
public interface EllaView {

    void showProgress();

    void stopProgress();

    void showEmpty();

    void showNetworkError();
}
