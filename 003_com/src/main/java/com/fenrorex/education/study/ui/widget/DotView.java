/*
 * Draws a horizontal row of filled circles centred in the view, like a page indicator. The circle
 * at the current index uses the selected color and the rest use the unselected color. Radius and
 * both colors come from XML attributes. Count and index are set through refreshDot and are carried
 * across state save and restore in a Bundle.
 */
package com.fenrorex.education.study.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenrorex.education.common.util.UIUtils;
import com.fenrorex.education.study.R;

public class DotView extends View {

    /**
     * Gap between circles in raw pixels, not converted from dp.
     */
    private final int INTERVAL = 20;
    private Paint mPaint;
    private int mWidth, mHeight;
    private int mSize, mIndex;
    private int mBgSelColor, mBgUnselColor;
    private float mRadius;
    
    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LearnDotView);
        // When the attribute is absent, the radius defaults to 20dp converted to pixels.
        mRadius = ta.getDimensionPixelSize(R.styleable.LearnDotView_learnDotRadius, UIUtils.INSTANCE.dp2px(getContext(), 20));
        mBgSelColor = ta.getColor(R.styleable.LearnDotView_learnDotSelColor, Color.BLACK);
        mBgUnselColor = ta.getColor(R.styleable.LearnDotView_learnDotUnSelColor, Color.WHITE);
        ta.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until refreshDot sets a non-zero count.
        if (mSize == 0)
            return;
        float startX, cx = 0, cy = mHeight / 2;
        // Half the total row width: with 3 dots, radius 10 and the 20px gap, (60 + 40) / 2 = 50.
        float half = (mSize * mRadius * 2 + (mSize - 1) * INTERVAL) / 2;
        for (int i = 0; i < mSize; i++) {
            // Centres the row: for a width of 200 the row spans 50 to 150, so the first centre is
            // 50 + 10 = 60 and the next are 100 and 140, each step being the gap plus one
            // diameter.
            startX = (mWidth - half * 2) / 2 + mRadius;
            cx = startX + i * (INTERVAL + 2 * mRadius);
            mPaint.setColor(mIndex == i ? mBgSelColor : mBgUnselColor);
            canvas.drawCircle(cx, cy, mRadius, mPaint);
        }
    }

    public void refreshDot(int size, int pos) {
        // Rejects a negative size or a position above size; pos equal to size passes and then
        // matches no circle, so none is highlighted.
        if (size < 0 || size < pos)
            return;
        // Skips invalidate when neither value changed.
        if (size == mSize && pos == mIndex)
            return;
        mSize = size;
        mIndex = pos;
        invalidate();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle data = (Bundle) state;
        Parcelable super_data = data.getParcelable("super_data");
        // Missing keys fall back to -1.
        mSize = data.getInt("size", -1);
        mIndex = data.getInt("index", -1);
        super.onRestoreInstanceState(super_data);
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle data = new Bundle();
        // The superclass state is nested under its own key so onRestoreInstanceState can hand it
        // back unchanged.
        data.putParcelable("super_data", super.onSaveInstanceState());
        data.putInt("size", mSize);
        data.putInt("index", mIndex);
        return data;
    }
}
