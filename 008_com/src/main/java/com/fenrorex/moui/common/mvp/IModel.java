package com.fenrorex.moui.common.mvp;

/**
 * Model of an MVP screen; onDestroy frees what the model holds (requests, subscriptions).
 */
public interface IModel {

    default void onDestroy() {
    }
}
