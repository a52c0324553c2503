// Host stand-in (live-streaming host).
package com.yy.mobile.ui.widget.dialog;

/** An entry of a button-list dialog. */
public class ButtonItem {
    public interface OnClickListener {
        void onClick();
    }

    public final CharSequence text;
    public final OnClickListener listener;

    public ButtonItem(CharSequence text, OnClickListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
