// Host stand-in (live-streaming host).
package com.yy.mobile.ui.utils.dialog;

import android.app.Dialog;
import android.widget.LinearLayout;

public class FeedbackOkDialog extends TextDialog {
    private final CharSequence ok;
    private final DialogLinkManager.OkDialogListener listener;
    private final FeedbackDialogListener feedback;
    private final boolean showFeedback;

    public FeedbackOkDialog(CharSequence message, CharSequence ok, int okColor, boolean cancelable, boolean outside,
                            DialogLinkManager.OkDialogListener listener, FeedbackDialogListener feedback, boolean showFeedback) {
        super(message, cancelable, outside);
        this.ok = ok;
        this.listener = listener;
        this.feedback = feedback;
        this.showFeedback = showFeedback;
    }

    @Override
    void addButtons(Dialog dialog, LinearLayout root) {
        button(dialog, root, ok, listener == null ? null : listener::onOk);
        if (showFeedback && feedback != null) button(dialog, root, "反馈", feedback::gotoFeedbackServerCenter);
    }
}
