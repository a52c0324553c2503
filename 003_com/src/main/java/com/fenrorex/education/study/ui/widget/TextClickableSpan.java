/*
 * Text span that paints its text in a chosen color, with an optional underline, and reports the
 * string given at construction to a listener when tapped.
 */
package com.fenrorex.education.study.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class TextClickableSpan extends ClickableSpan{
    private int mColor;
    private final String mContent;
    private boolean hasUnderLineText;
    private OnTextClickListener listener;

    /**
     * The underline stays off until update enables it.
     */
    public TextClickableSpan(@ColorInt int color, String text) {
        this.mColor = color;
        mContent = text;
    }

    public void setListener(OnTextClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(@NonNull View widget) {
        // Without a listener, a tap does nothing.
        if (listener != null)
            listener.onClick(widget, mContent);
    }

    /**
     * The new color and underline only appear the next time the text is drawn, because
     * updateDrawState reads these fields at that point.
     */
    public void update(@ColorInt int color, boolean hasUnderLineText) {
        mColor = color;
        this.hasUnderLineText = hasUnderLineText;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mColor);
        ds.setUnderlineText(hasUnderLineText);
        // Removes any shadow from the paint used for this span's text.
        ds.clearShadowLayer();
    }

    public interface OnTextClickListener {
        void onClick(View widget, String content);
    }
}
