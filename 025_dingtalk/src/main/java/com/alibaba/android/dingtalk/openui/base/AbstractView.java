/*
 * Base view that reads android:enabled from its XML attributes when constructed, defaulting to
 * enabled, and ties enabled state to opacity: each setEnabled call resets alpha to full or to the
 * disabled value.
 */
package com.alibaba.android.dingtalk.openui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.openapi.R;

/**
 * Description: 控件基类
 */
public abstract class AbstractView extends View {
    public static final float NORMAL_ALPHA = 1.0f;            // 正常状态透明度
    public static final float PRESS_ALPHA = 0.4f;             // 按压状态透明度
    public static final float DISABLE_ALPHA = 0.4f;           // 禁用状态透明度
    public static final float UNABLE_ALPHA = 0.24f;

    public AbstractView(Context context) {
        super(context);
        initView(null);
    }

    public AbstractView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public AbstractView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // attrs is null when built from code, so the array then holds no values from XML and the
        // default below applies.
        TypedArray tArray = getContext().obtainStyledAttributes(attrs, R.styleable.AbstractView);
        boolean enable = tArray.getBoolean(R.styleable.AbstractView_android_enabled, true); //默认是true，Enabled
        // The array is released once the single value is read and must not be used afterwards.
        tArray.recycle();
        setEnabled(enable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Any alpha set earlier is overwritten here; disabled views get 0.4, enabled ones 1.0.
        if (!enabled) {
            setAlpha(DISABLE_ALPHA);
        } else {
            setAlpha(NORMAL_ALPHA);
        }
    }
}
