package com.fenrorex.chat.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text with an icon after it (the play state of a chat bubble); an animated icon can be started
 * and stopped.
 */
public class TailIconTextView extends TextView {
    private Drawable tailIcon;

    public TailIconTextView(Context context) {
        super(context);
    }

    public TailIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(CharSequence text, Drawable icon) {
        setText(text);
        tailIcon = icon;
        setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    public void startImageAnim() {
        if (tailIcon instanceof AnimationDrawable) ((AnimationDrawable) tailIcon).start();
    }

    public void stopImageAnim() {
        if (tailIcon instanceof AnimationDrawable) ((AnimationDrawable) tailIcon).stop();
    }
}
