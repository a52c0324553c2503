/*
 * Event payload carrying one int position, stored unchanged and final once the event is
 * constructed.
 */
package com.duowan.mobile.entlive.events;

public final class MobileLivePreviewPresenter_onPreviewPageChange_EventArgs {
    public final int mPosition;

    public MobileLivePreviewPresenter_onPreviewPageChange_EventArgs(int position) {
        this.mPosition = position;
    }
}
