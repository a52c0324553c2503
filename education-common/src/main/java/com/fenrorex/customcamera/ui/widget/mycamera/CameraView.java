package com.fenrorex.customcamera.ui.widget.mycamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.fenrorex.logger.Logger;

import java.util.List;

/**
 * Camera preview (back camera) between onResume and onPause; takePicture hands the picture to the
 * IPictureCallback as a bitmap. Flash modes: 0 on, 1 off, 2 auto.
 */
@SuppressWarnings("deprecation")
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    private static final String[] FLASH_MODES = {Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_AUTO};

    private final SurfaceView mSurface;
    private Camera mCamera;
    private IPictureCallback mCallback;
    private boolean mTaking;
    private int mFlashMode = 1;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurface = new SurfaceView(context);
        addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurface.getHolder().addCallback(this);
    }

    public void setCallback(IPictureCallback callback) {
        mCallback = callback;
    }

    public void onResume() {
        if (mCamera != null) return;
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            Logger.e("camera open failed: " + e);
        }
        if (mCamera == null) return;
        applyFlash(mFlashMode);
        startPreview();
    }

    private void startPreview() {
        try {
            if (mSurface.getHolder().getSurface() != null && mSurface.getHolder().getSurface().isValid()) {
                mCamera.setPreviewDisplay(mSurface.getHolder());
            }
            mCamera.startPreview();
        } catch (Exception e) {
            Logger.e("camera preview failed: " + e);
        }
    }

    public void onPause() {
        if (mCamera == null) return;
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
        mTaking = false;
    }

    /** Sets the flash mode (0 on, 1 off, 2 auto); false when the camera doesn't offer it. */
    public boolean setFlashMode(int mode) {
        if (mode < 0 || mode >= FLASH_MODES.length || mCamera == null) return false;
        if (!applyFlash(mode)) return false;
        mFlashMode = mode;
        return true;
    }

    private boolean applyFlash(int mode) {
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> supported = parameters.getSupportedFlashModes();
            if (supported == null || !supported.contains(FLASH_MODES[mode])) return false;
            parameters.setFlashMode(FLASH_MODES[mode]);
            mCamera.setParameters(parameters);
            return true;
        } catch (RuntimeException e) {
            Logger.e("flash mode failed: " + e);
            return false;
        }
    }

    /** Takes a picture; the bitmap goes to the callback, then the preview goes on. */
    public void takePicture() {
        if (mCamera == null || mTaking) return;
        mTaking = true;
        mCamera.takePicture(null, null, (data, camera) -> {
            mTaking = false;
            Bitmap bitmap = data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            if (mCamera != null) startPreview();
            if (bitmap == null) {
                Logger.e("camera gave no picture");
            } else if (mCallback != null) {
                mCallback.captureResult(bitmap);
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
