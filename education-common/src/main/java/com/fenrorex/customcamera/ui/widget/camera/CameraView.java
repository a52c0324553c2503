package com.fenrorex.customcamera.ui.widget.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.fenrorex.customcamera.ui.widget.camera.base.AspectRatio;
import com.fenrorex.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera preview (back camera) between start and stop, sized to the aspect ratio (long side :
 * short side); the callbacks hear the camera open, close and each picture's JPEG bytes.
 */
@SuppressWarnings("deprecation")
public class CameraView extends FrameLayout {

    /** Camera events. */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final SurfaceView mSurface;
    private final List<Callback> mCallbacks = new ArrayList<>();
    private Camera mCamera;
    private AspectRatio mRatio;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurface = new SurfaceView(context);
        addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mCamera == null) return;
                try {
                    mCamera.setPreviewDisplay(holder);
                } catch (Exception e) {
                    Logger.e("camera preview failed: " + e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    public void addCallback(Callback callback) {
        if (callback != null) mCallbacks.add(callback);
    }

    public void setAspectRatio(AspectRatio ratio) {
        mRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRatio == null || mRatio.toFloat() == 0) return;
        int width = getMeasuredWidth();
        int height = (int) (width * Math.max(mRatio.toFloat(), 1f / mRatio.toFloat()));
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void start() {
        if (mCamera != null) return;
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            Logger.e("camera open failed: " + e);
        }
        if (mCamera == null) return;
        try {
            SurfaceHolder holder = mSurface.getHolder();
            if (holder.getSurface() != null && holder.getSurface().isValid()) mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            Logger.e("camera preview failed: " + e);
        }
        for (Callback c : mCallbacks) c.onCameraOpened(this);
    }

    public void stop() {
        if (mCamera == null) return;
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
        for (Callback c : mCallbacks) c.onCameraClosed(this);
    }

    public void takePicture() {
        if (mCamera == null) return;
        mCamera.takePicture(null, null, (data, camera) -> {
            for (Callback c : mCallbacks) c.onPictureTaken(this, data);
            if (mCamera != null) mCamera.startPreview();
        });
    }
}
