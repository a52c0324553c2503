// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.ui.utils.dialog;

public interface FeedbackDialogListener {
    void gotoFeedbackServerCenter();
}
