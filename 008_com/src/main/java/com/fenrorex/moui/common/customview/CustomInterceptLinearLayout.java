/*
 * A LinearLayout whose interception of its children's touch events is switched by a flag; while
 * the flag is set, the layout claims touch events instead of passing them on to its children.
 */
package com.fenrorex.moui.common.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustomInterceptLinearLayout extends LinearLayout {

    /**
     * Starts false, so touches reach children as in a plain LinearLayout.
     */
    private boolean interceput = false;

    public CustomInterceptLinearLayout(Context context) {
        super(context);
    }

    public CustomInterceptLinearLayout(Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomInterceptLinearLayout(Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomInterceptLinearLayout(Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes the framework route the rest of the gesture to this layout's own
        // onTouchEvent and send a cancel to the child that had it.
        return interceput;
    }

    public void setInterceput(boolean interceput) {
        this.interceput = interceput;
    }
}
