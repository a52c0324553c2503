package com.fenrorex.customcamera.ui.widget.cut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture (image or background) stretched over the view with a crop frame, first the whole
 * view; dragging moves the frame edge nearest the touch. getCroppedImage cuts the framed part.
 */
public class CustomCutImageView extends AppCompatImageView {

    private static final float MIN_SIZE = 48f;
    private final RectF mFrame = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mFrameSet;
    private int mEdge = -1;

    public CustomCutImageView(Context context) {
        this(context, null);
    }

    public CustomCutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4f);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mFrameSet || mFrame.right > w || mFrame.bottom > h) {
            mFrame.set(0, 0, w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(mFrame, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] d = {Math.abs(x - mFrame.left), Math.abs(y - mFrame.top), Math.abs(x - mFrame.right), Math.abs(y - mFrame.bottom)};
                mEdge = 0;
                for (int i = 1; i < 4; i++) if (d[i] < d[mEdge]) mEdge = i;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mEdge == 0) mFrame.left = clamp(x, 0, mFrame.right - MIN_SIZE);
                else if (mEdge == 1) mFrame.top = clamp(y, 0, mFrame.bottom - MIN_SIZE);
                else if (mEdge == 2) mFrame.right = clamp(x, mFrame.left + MIN_SIZE, getWidth());
                else if (mEdge == 3) mFrame.bottom = clamp(y, mFrame.top + MIN_SIZE, getHeight());
                mFrameSet = true;
                invalidate();
                return true;
            default:
                mEdge = -1;
                return true;
        }
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    /** The framed part of the picture, or null when there is no picture. */
    public Bitmap getCroppedImage() {
        Bitmap bitmap = bitmapOf(getDrawable());
        if (bitmap == null) bitmap = bitmapOf(getBackground());
        if (bitmap == null) return null;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        float sx = getWidth() > 0 && mFrame.width() > 0 ? (float) bw / getWidth() : 0;
        float sy = getHeight() > 0 && mFrame.height() > 0 ? (float) bh / getHeight() : 0;
        if (sx == 0 || sy == 0) return Bitmap.createBitmap(bitmap);
        int left = Math.max(0, Math.round(mFrame.left * sx));
        int top = Math.max(0, Math.round(mFrame.top * sy));
        int width = Math.min(bw - left, Math.round(mFrame.width() * sx));
        int height = Math.min(bh - top, Math.round(mFrame.height() * sy));
        if (width <= 0 || height <= 0) return null;
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private static Bitmap bitmapOf(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
