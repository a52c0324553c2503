// Host stand-in (live-streaming host).
package com.yy.mobile.ui.utils.dialog;

import android.app.Dialog;
import android.widget.LinearLayout;

public class FeedbackOkCancelColorDialog extends TextDialog {
    private final CharSequence ok;
    private final CharSequence cancel;
    private final OkCancelDialogListener listener;
    private final FeedbackDialogListener feedback;
    private final boolean showFeedback;

    public FeedbackOkCancelColorDialog(CharSequence message, CharSequence ok, int okColor, CharSequence cancel, int cancelColor,
                                       boolean cancelable, boolean outside, OkCancelDialogListener listener,
                                       FeedbackDialogListener feedback, boolean showFeedback) {
        super(message, cancelable, outside);
        this.ok = ok;
        this.cancel = cancel;
        this.listener = listener;
        this.feedback = feedback;
        this.showFeedback = showFeedback;
    }

    public FeedbackOkCancelColorDialog(CharSequence message, CharSequence ok, CharSequence cancel, boolean cancelable, boolean outside,
                                       OkCancelDialogListener listener, FeedbackDialogListener feedback, boolean showFeedback) {
        this(message, ok, 0, cancel, 0, cancelable, outside, listener, feedback, showFeedback);
    }

    @Override
    void addButtons(Dialog dialog, LinearLayout root) {
        button(dialog, root, ok, listener == null ? null : listener::onOk);
        button(dialog, root, cancel, listener == null ? null : listener::onCancel);
        if (showFeedback && feedback != null) button(dialog, root, "反馈", feedback::gotoFeedbackServerCenter);
    }
}
