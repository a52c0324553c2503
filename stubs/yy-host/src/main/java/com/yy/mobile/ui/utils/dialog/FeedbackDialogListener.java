// Host stand-in (live-streaming host).
package com.yy.mobile.ui.utils.dialog;

public interface FeedbackDialogListener {
    void gotoFeedbackServerCenter();
}
