package com.fenrorex.universal.mvp;

/**
 * The model side of an MVP screen.
 */
public interface IModel {

    void onDestroy();
}
