// Host stand-in (live-streaming host).
package com.yy.mobile.ui.publicchat.model.dispatcher;

/** A worker that moves chat messages along. */
public interface IDispatcher {
    void startWork();

    void stopWork();

    boolean isWorking();
}
