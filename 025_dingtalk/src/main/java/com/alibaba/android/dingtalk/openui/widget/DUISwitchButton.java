/*
 * A toggle switch drawn on a canvas: a rounded track that is split at a moving boundary into the
 * checked colour on the left and the unchecked colour on the right, with a circular thumb on top.
 * The shared state is mToggleBoundXRatio, from 0 for off to 1 for on. setChecked jumps it straight
 * to its end value, while a click flips the state and animates it over 200 ms. onDraw derives both
 * the track split and the thumb position from it, using thumb centres that onLayout computes
 * beforehand. The listener is told only about click toggles, not about setChecked.
 */
package com.alibaba.android.dingtalk.openui.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.openapi.R;
import com.alibaba.android.dingtalk.openui.base.AbstractView;

public class DUISwitchButton extends AbstractView {

    //动画相关常量
    private final int ANIMATION_DURATION_IN_MILLIS = 200;

    //分别为控件的宽和高，以及圆形按钮与背景边缘的间距
    private int MIN_WIDTH;
    private int MIN_HEIGHT;
    /**
     * Inset between the track edge and the thumb; the thumb radius is half the inner height minus
     * this.
     */
    private int PADDING ;

    /**
     * The unchecked colour fills the track right of the boundary, the checked colour fills the
     * left, and the accent colour fills the thumb.
     */
    private int COLOR_BG_UNCHECKED;
    private int mColorAccent;
    private int mColorBgChecked;

    /**
     * This is the logical state. It changes at once, before any animation finishes.
     */
    private boolean mIsChecked = false;

    //开关处于关闭时圆心的x坐标
    private float mCircleCenterXUnChecked;
    //开关处于打开时圆心的x坐标
    private float mCircleCenterXChecked;
    //绘制背景和按钮的画笔
    private Paint mPaint;
    //绘制开关背景的矩形，因为背景的绘制不止一个，所以将内容抽出公用
    private RectF mBg;

    private OnCheckedChangeListener onCheckedChangeListener;

    /**
     * This is where the colour boundary and thumb sit, from 0 for fully off to 1 for fully on. It
     * takes in-between values only while animating.
     */
    private float mToggleBoundXRatio = 0.0f;
    /**
     * Each new animation cancels the previous one, so only one animation ever drives the ratio.
     */
    private ValueAnimator mToggleAnimator;


    public DUISwitchButton(Context context) {
        super(context);
        // AbstractView has already applied android:enabled in super(). This private initView is a
        // separate method, not an override.
        initView();
    }

    public DUISwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DUISwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setChecked(boolean isChecked){
        // A running click animation is cancelled first, otherwise its next update would overwrite
        // the ratio set below.
        if (mToggleAnimator != null){
            mToggleAnimator.cancel();
        }
        mIsChecked = isChecked;
        setSelected(isChecked);
        if(isChecked) {
            mToggleBoundXRatio = 1.0f;
        }else{
            mToggleBoundXRatio = 0.0f;
        }
        // This only redraws; no listener is called for programmatic changes.
        invalidate();
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener){
        this.onCheckedChangeListener = listener;
    }

    private void initView(){
        MIN_WIDTH = getContext().getResources().getDimensionPixelOffset(R.dimen.private_dingtalk_switch_width);
        MIN_HEIGHT = getContext().getResources().getDimensionPixelOffset(R.dimen.private_dingtalk_switch_height);
        PADDING = getContext().getResources().getDimensionPixelOffset(R.dimen.private_dingtalk_switch_padding);
        COLOR_BG_UNCHECKED = getContext().getResources().getColor(R.color.dingtalk_line_hard_color);
        mColorAccent = getContext().getResources().getColor(R.color.dingtalk_white_color);
        mColorBgChecked = getContext().getResources().getColor(R.color.dingtalk_blue_color);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBg = new RectF();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /**
     * In EXACTLY mode the given size wins; in any other mode defaultSize is used. For example,
     * EXACTLY 120 gives 120, while AT_MOST 500 gives defaultSize.
     */
    private int getMySize(int defaultSize, int measureSpec){
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode){
            case MeasureSpec.UNSPECIFIED:
                mySize = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                mySize = defaultSize;
                break;
            case MeasureSpec.EXACTLY:
                mySize = size;
                break;
        }
        return mySize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMySize(MIN_WIDTH, widthMeasureSpec);
        int height = getMySize(MIN_HEIGHT, heightMeasureSpec);
        // This replaces whatever super.onMeasure recorded.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //由于宽高发生变化，所以需要重新计算圆心x坐标，半径不变
        float width = getWidth()-getPaddingLeft()-getPaddingRight();
        float height = getHeight()-getPaddingTop()-getPaddingBottom();
        // With an inner width of 100 and height of 40, the centres are 20 when off and 80 when on,
        // so the thumb rests in each rounded end.
        float circleCenterX = height/2.f;
        mCircleCenterXUnChecked = circleCenterX;
        mCircleCenterXChecked = width - circleCenterX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float paddingLeft = getPaddingLeft();
        float paddingTop = getPaddingTop();
        float paddingRight = getPaddingRight();
        float paddingBottom  = getPaddingBottom();
        float originalWidth = getWidth();
        float originalHeight = getHeight();
        // Drawing below uses inner coordinates, which match the centres computed in onLayout.
        canvas.translate(paddingLeft, paddingTop);
        float width = originalWidth - paddingLeft -paddingRight;
        float height = originalHeight - paddingTop - paddingBottom;
        // 圆角半径
        float roundRxy = height / 2.f;

        mPaint.setStyle(Paint.Style.FILL);

        //绘制背景
        float middleLine = mToggleBoundXRatio * width;
        mBg.set(0,0,width,height);
        mPaint.setColor(mColorBgChecked);
        // The same full rounded rect is drawn twice under complementary clips, keeping both
        // rounded ends whatever the split; save and restore limit each clip to one draw.
        canvas.save();
        canvas.clipRect(0,0, middleLine, height);
        canvas.drawRoundRect(mBg, roundRxy, roundRxy, mPaint);
        canvas.restore();
        mPaint.setColor(COLOR_BG_UNCHECKED);
        canvas.save();
        canvas.clipRect(middleLine,0, width, height);
        canvas.drawRoundRect(mBg, roundRxy, roundRxy, mPaint);
        canvas.restore();

        //绘制里面的浮动按钮
        mPaint.setColor(mColorAccent);
        float radius = (height-2*PADDING)/2.f;
        // This is linear interpolation between the two centres; ratio 0.5 with centres 20 and 80
        // gives 50.
        float circleCenterX = mToggleBoundXRatio*(mCircleCenterXChecked - mCircleCenterXUnChecked) + mCircleCenterXUnChecked;
        // The y coordinate is half the inner height, which centres the thumb vertically.
        canvas.drawCircle(circleCenterX, roundRxy, radius, mPaint);
    }

    private void toggle(){
        // The state flips before animating, so isChecked and the listener see the new value at
        // once.
        mIsChecked = !mIsChecked;
        refreshCircleToDestiny(mIsChecked);
        if(onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckChanged(DUISwitchButton.this, mIsChecked);
        }
    }

    private void refreshCircleToDestiny(boolean status){
        if(this.mToggleAnimator != null){
            this.mToggleAnimator.cancel();
        }
        PropertyValuesHolder toggleBoundXHolder;
        if(status) {
            // The animation starts from the current ratio, so reversing mid-animation continues
            // from where the thumb is.
            toggleBoundXHolder = PropertyValuesHolder.ofFloat("boundX", mToggleBoundXRatio, 1.0f);
        }else{
            toggleBoundXHolder = PropertyValuesHolder.ofFloat("boundX", mToggleBoundXRatio, 0.0f);
        }
        mToggleAnimator = ValueAnimator.ofPropertyValuesHolder(toggleBoundXHolder);
        this.mToggleAnimator.setDuration((long) ANIMATION_DURATION_IN_MILLIS);
        this.mToggleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.mToggleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // The "boundX" key only has to match the holder name; it is not a property of this
                // view.
                mToggleBoundXRatio = (Float) animation.getAnimatedValue("boundX");
                invalidate();
            }
        });
        this.mToggleAnimator.start();
    }

    public interface OnCheckedChangeListener {
        /**
         * This receives the switch and its new state, and is called only from click toggles.
         */
        void onCheckChanged(View view, boolean checked);
    }
}
