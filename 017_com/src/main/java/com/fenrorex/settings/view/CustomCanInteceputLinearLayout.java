/*
 * A LinearLayout whose touch interception is driven by a flag. When the flag is true it takes
 * every touch event from its children and handles them in its own onTouchEvent. When false, which
 * is the default, events pass through to the children.
 */
package com.fenrorex.settings.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustomCanInteceputLinearLayout extends LinearLayout {

    private boolean mInterceput;


    public CustomCanInteceputLinearLayout(Context context) {
        super(context);
    }

    public CustomCanInteceputLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCanInteceputLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true at ACTION_DOWN keeps the whole gesture from the children. If it becomes
        // true during a gesture, the child that was receiving it gets ACTION_CANCEL.
        return mInterceput;
    }

    public void setmInterceput(boolean mInterceput) {
        this.mInterceput = mInterceput;
    }
}
