package com.fenrorex.education.study.ui.widget.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.SurfaceHolder;

import com.fenrorex.logger.Logger;

import java.util.Collections;
import java.util.List;

/**
 * The back camera of MyCameraView: open, preview (sized to the view's height:width), continuous
 * focus with its moving callback, tap focus, pinch zoom, and pictures turned upright by the device
 * angle (from the accelerometer while the sensor is registered).
 */
@SuppressWarnings("deprecation")
public class CameraInterface implements SensorEventListener {

    public interface CamOpenOverCallback {
        void cameraHasOpened();

        void cameraSwitchSuccess();
    }

    public interface FocusMovingCallball {
        void onFocusMoving(boolean start);
    }

    public interface TakePictureCallback {
        void captureResult(Bitmap bitmap);
    }

    public interface FocusCallback {
        void focusSuccess();
    }

    private Camera mCamera;
    private FocusMovingCallball mFocusMovingCallback;
    private int mAngle = 90;

    public void registerSensorManager(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sm != null) sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unregisterSensorManager(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sm != null) sm.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        // Device upright (gravity on y) = 90 degrees for the back sensor; turned left/right = 0/180.
        mAngle = Math.abs(x) > Math.abs(y) ? (x > 0 ? 0 : 180) : (y > 0 ? 90 : 270);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setFocusMovingCallback(FocusMovingCallball callback) {
        mFocusMovingCallback = callback;
    }

    public synchronized void doOpenCamera(CamOpenOverCallback callback) {
        if (mCamera == null) {
            try {
                mCamera = Camera.open();
            } catch (RuntimeException e) {
                Logger.e("doOpenCamera: " + e);
            }
        }
        if (mCamera != null && callback != null) callback.cameraHasOpened();
    }

    /** Preview on holder with the supported size whose width:height is nearest screenProp. */
    public void doStartPreview(SurfaceHolder holder, float screenProp) {
        if (mCamera == null) return;
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null && !sizes.isEmpty() && screenProp > 0) {
                Camera.Size best = sizes.get(0);
                for (Camera.Size s : sizes) {
                    if (Math.abs((float) s.width / s.height - screenProp) < Math.abs((float) best.width / best.height - screenProp)) best = s;
                }
                parameters.setPreviewSize(best.width, best.height);
            }
            List<String> focus = parameters.getSupportedFocusModes();
            if (focus != null && focus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(parameters);
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.setAutoFocusMoveCallback((start, camera) -> {
                if (mFocusMovingCallback != null) mFocusMovingCallback.onFocusMoving(start);
            });
            mCamera.startPreview();
        } catch (Exception e) {
            Logger.e("doStartPreview: " + e);
        }
    }

    public synchronized void doStopCamera() {
        if (mCamera == null) return;
        mCamera.setAutoFocusMoveCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    public void doDestroyCamera() {
        doStopCamera();
    }

    /** The picture, turned upright, goes to callback. */
    public void takePicture(TakePictureCallback callback) {
        if (mCamera == null) return;
        final int angle = mAngle;
        mCamera.takePicture(null, null, (data, camera) -> {
            Bitmap bitmap = data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                Logger.e("takePicture: the camera gave no picture");
                return;
            }
            if (angle != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(angle);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            if (callback != null) callback.captureResult(bitmap);
        });
    }

    /** Zooms in (zoom > 0) or out by one step per `step` pixels of pinch. */
    public void setZoom(float zoom, int step) {
        if (mCamera == null) return;
        Camera.Parameters parameters = mCamera.getParameters();
        if (!parameters.isZoomSupported()) return;
        int value = parameters.getZoom() + (int) (zoom / Math.max(step / 10, 1));
        parameters.setZoom(Math.max(0, Math.min(parameters.getMaxZoom(), value)));
        mCamera.setParameters(parameters);
    }

    /** Focuses on the view point (x, y); callback when focused. */
    public void handleFocus(Context context, float x, float y, int type, FocusCallback callback) {
        if (mCamera == null) return;
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int cx = (int) (y / dm.heightPixels * 2000 - 1000);
        int cy = (int) (1000 - x / dm.widthPixels * 2000);
        Rect area = new Rect(clamp(cx - 100), clamp(cy - 100), clamp(cx + 100), clamp(cy + 100));
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 800)));
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                mCamera.setParameters(parameters);
            }
            mCamera.cancelAutoFocus();
            mCamera.autoFocus((success, camera) -> {
                if (callback != null) callback.focusSuccess();
            });
        } catch (RuntimeException e) {
            Logger.e("handleFocus: " + e);
        }
    }

    private static int clamp(int v) {
        return Math.max(-1000, Math.min(1000, v));
    }
}
