/*
 * Camera preview widget that shows the live image on a full-size surface, handles tap-to-focus and
 * two-finger pinch zoom, and captures a photo. After capture it saves and compresses the photo,
 * then reports the resulting file path. When the surface is created it opens the camera through
 * CameraInterface with itself as the open callback, and cameraHasOpened then starts preview using
 * the ratio measured in onMeasure. takePicture stops the camera after capture, so rePreview is
 * needed to see the live image again. onDestroy drops the camera and callback references, after
 * which the null-checked methods do nothing.
 */
package com.fenrorex.education.study.ui.widget.camera;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.fenrorex.education.common.util.BitmapUtils;
import com.fenrorex.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyCameraView extends RelativeLayout implements SurfaceHolder.Callback, CameraInterface.CamOpenOverCallback, IMyCameraView,CameraInterface.FocusMovingCallball {

    private VideoView mVideoView;
    private ImageView mPhoto;
    private FoucsView mFoucsView;
    /**
     * Focus marker size, set in initData to a quarter of the screen width; for example, 270px on a
     * 1080px-wide display.
     */
    private int fouce_size = 0;
    private Context mContext;
    private CameraInterface mCameraInterface;
    /**
     * Height divided by width of this view, taken from onMeasure and passed to doStartPreview.
     */
    private float screenProp = 0f;
    /**
     * Screen size in pixels from display metrics, not this view's size; the width is used to clamp
     * the focus marker.
     */
    private int layout_width;
    private int layout_Height;
    /**
     * Holds the captured frame until it has been written to disk, after which it is recycled.
     */
    private Bitmap mCaptureBitmap;
    private boolean mIsSingle;

    private IMyCameraViewCallback mCallback;

    public MyCameraView(Context context) {
        this(context, null);
    }

    public MyCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mCameraInterface = new CameraInterface();
        initData();
        initView();

    }

    private void initData() {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        layout_width = outMetrics.widthPixels;
        layout_Height = outMetrics.heightPixels;
        fouce_size = layout_width / 4;
    }

    private void initView() {
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(mContext);
        RelativeLayout.LayoutParams videoViewParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // -1 is the value RelativeLayout uses as TRUE for a rule.
        videoViewParam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mVideoView.setLayoutParams(videoViewParam);

        mPhoto = new ImageView(mContext);
        RelativeLayout.LayoutParams photoParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPhoto.setLayoutParams(photoParam);
        mPhoto.setBackgroundColor(Color.BLACK);
        mPhoto.setVisibility(INVISIBLE);

        mFoucsView = new FoucsView(mContext, fouce_size);
        RelativeLayout.LayoutParams foucs_param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFoucsView.setLayoutParams(foucs_param);
        mFoucsView.setVisibility(INVISIBLE);

        // Only the preview surface and the focus marker are added as children.
        addView(mVideoView);
        addView(mFoucsView);

        // Registers this view for surface lifecycle events, which drive camera open and destroy.
        mVideoView.getHolder().addCallback(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float widthSize = MeasureSpec.getSize(widthMeasureSpec);
        float heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // For example, a 2340 by 1080 measure gives about 2.17.
        screenProp = heightSize / widthSize;
    }

    public void onResume() {
        Log.i("zer", "CameraView onResume-->");
        if (mCameraInterface != null) {
            // Pairs with the unregister call in onPause.
            mCameraInterface.registerSensorManager(mContext);
        }
    }

    public void onPause() {
        Log.i("zer", "CameraView onPause-->");
        if (mCameraInterface != null) {
            mCameraInterface.unregisterSensorManager(mContext);
        }
    }

    public void onDestroy(){
        Log.i("zer", "CameraView onDestroy-->");
        if(mCameraInterface != null) {
            // Later surface and capture callbacks see null and return early.
            mCameraInterface = null;
        }
        if(null != mCallback) {
            mCallback = null;
        }
    }

    public void takePicture(final String savePath) {
        try {
            if(mCameraInterface == null)
                return;
            mCameraInterface.takePicture(new CameraInterface.TakePictureCallback() {
                @SuppressLint("CheckResult")
                @Override
                public void captureResult(final Bitmap bitmap) {
                    Logger.d("takePicture: result" + System.currentTimeMillis());
                    if (mCameraInterface == null) {
                        return;
                    }
                    // The camera stops before the image is saved, so the preview stays frozen
                    // until rePreview.
                    mCameraInterface.doStopCamera();
                    mCaptureBitmap = bitmap;
                    // The bitmap is written on an io thread and the result is handled on the main
                    // thread.
                    Observable.create(new ObservableOnSubscribe<String>() {

                        @Override
                        public void subscribe(ObservableEmitter<String> e) throws Exception {
                            boolean isSave = BitmapUtils.bitmap2Path(bitmap, savePath);
                            // RxJava 2 emitters signal an error for a null item, so a failed save
                            // goes to the error consumer below rather than to compressFile.
                            e.onNext(isSave ? savePath : null);
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String path) throws Exception {
                                    Logger.d("bitmap2Path: " + path);
                                    if (mCaptureBitmap != null) {
                                        // Recycled only here, after the io-thread write has
                                        // finished reading the same bitmap.
                                        mCaptureBitmap.recycle();
                                    }
                                    mCaptureBitmap = null;
                                    compressFile(path);
                                }
                            },
                            new Consumer<Throwable>() {

                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Logger.e("bitmap2Path error: " + throwable.toString());
                                    if (null != mCallback) {
                                        // The same code is reported for both save and compression
                                        // failures.
                                        mCallback.onTakePictureError(9000);
                                    }
                                }
                            });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void rePreview() {
        // Reopens the camera with this view as the open callback, whose cameraHasOpened starts
        // preview again.
        mCameraInterface.doOpenCamera(MyCameraView.this);
    }

    private void compressFile(String filePath) {
        // Luban compresses the saved file and reports the new file through the listener; launch
        // starts the work.
        Luban.with(getContext()).load(new File(filePath))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        Logger.d("compressFile: " + file.length());
                        if (null != mCallback) {
                            // The host receives the compressed file's path, not savePath.
                            mCallback.onTakePictureResult(file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("compressFile error: " + e.toString());
                        if (null != mCallback) {
                            mCallback.onTakePictureError(9000);
                        }
                    }
                }).launch();
    }

    @Override
    public void setCallback(IMyCameraViewCallback callback) {
        mCallback = callback;
    }

    /**
     * Time of the last focus tap, used to throttle tap-to-focus.
     */
    private long preMills;
    /**
     * Set whenever the next two-finger move should record a new pinch baseline.
     */
    private boolean firstTouch;
    private float firstTouchLength;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared without masking, so only the primary down, move and up actions
        // match the cases below.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                firstTouch = true;
                if (event.getPointerCount() == 1) {
                    long currMills = System.currentTimeMillis();
                    // Tap-to-focus runs at most once per second; a tap within 1000 ms of the last
                    // one that triggered focus is ignored.
                    if (currMills - preMills > 1000) {
                        preMills = currMills;
                        setFocusViewWidthAnimation(event.getX(), event.getY());
                    }
                }
                if (event.getPointerCount() == 2) {
                    Log.i("CJT", "ACTION_DOWN = 2");
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    // A one-finger move resets the baseline, so a later pinch starts from its own
                    // distance.
                    firstTouch = true;

                }
                if (event.getPointerCount() == 2) {
                    float point_1_X = event.getX(0);
                    float point_1_Y = event.getY(0);
                    float point_2_X = event.getX(1);
                    float point_2_Y = event.getY(1);
                    // Euclidean distance between the first two pointers.
                    float result =(float) Math.sqrt(
                            Math.pow(point_1_X - point_2_X, 2) +
                                    Math.pow(point_1_Y - point_2_Y, 2));

                    // The first two-finger move after a reset records the baseline distance.
                    if (firstTouch) {
                        firstTouchLength = result;
                        firstTouch = false;
                    }

                    // zoom once the pinch distance has changed by at least 50px
                    if ((int)(result - firstTouchLength) / 50 != 0) {
                        // Example: with a baseline of 300, a current distance of 349 gives 49 / 50
                        // = 0, so no zoom. A distance of 360 gives 60 / 50 = 1, so setZoom
                        // receives +60 and the baseline resets on the next move. The int cast
                        // truncates toward zero, so shrinking by 60 gives -1 and zooms out.
                        firstTouch = true;
                        if(mCameraInterface != null)
                        mCameraInterface.setZoom(result - firstTouchLength, 145);
                    }
                    Log.i("zer","result = " + (result - firstTouchLength));
                }

                break;
            case MotionEvent.ACTION_UP:
                break;

        }
        // Consuming every event keeps the move events coming to this view.
        return true;
    }

    private void setFocusViewWidthAnimation(float x, float y) {
        mFoucsView.setVisibility(View.VISIBLE);
        // x is held between half the marker width and the screen width minus that half; y is only
        // kept at or above half the marker width.
        if (x < mFoucsView.getWidth() / 2)
            x = mFoucsView.getWidth() / 2;
        if (x > layout_width - mFoucsView.getWidth() / 2)
            x = layout_width - mFoucsView.getWidth() / 2;
        if (y < mFoucsView.getWidth() / 2)
            y = mFoucsView.getWidth() / 2;
        // The marker is hidden when the focus callback reports success.
        mCameraInterface.handleFocus(mContext, x, y, 0, new CameraInterface.FocusCallback() {

            @Override
            public void focusSuccess() {
                Logger.d("====focusSuccess");
                mFoucsView.setVisibility(View.INVISIBLE);
            }

        });

        // Places the marker so that its centre sits at the clamped touch point.
        mFoucsView.setX(x - mFoucsView.getWidth() / 2);
        mFoucsView.setY(y - mFoucsView.getHeight() / 2);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mFoucsView, "scaleX", 1f,0.6f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mFoucsView, "scaleY", 1f,0.6f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mFoucsView, "alpha", 1f,0.3f, 1f  ,0.3f, 1f   ,0.3f,1f);
        AnimatorSet animSet = new AnimatorSet();
        // Both scales shrink to 0.6 together, then alpha blinks three times; setDuration on the
        // set gives each animation 400 ms.
        animSet.play(scaleX).with(scaleY).before(alpha);
        animSet.setDuration(400);
        animSet.start();
    }

    private void showAutoFocusView() {
        mFoucsView.setVisibility(View.VISIBLE);
        // The auto-focus marker uses a fixed position in pixels rather than a touch point.
        mFoucsView.setX(180);
        mFoucsView.setY(200);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mFoucsView, "scaleX", 1f,0.6f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mFoucsView, "scaleY", 1f,0.6f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mFoucsView, "alpha", 1f,0.3f, 1f  ,0.3f, 1f   ,0.3f,1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(scaleX).with(scaleY).before(alpha);
        animSet.setDuration(400);
        animSet.start();
    }

    private void hideAutoFocusView() {
        Logger.d("====hideAutoFocusView");
        mFoucsView.setVisibility(View.INVISIBLE);
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("zer", "surfaceCreated--->");
        if (mCameraInterface != null){
            // Null is checked again while holding a lock on the class object, before opening the
            // camera and registering the focus-moving callback.
            synchronized (com.fenrorex.education.study.ui.widget.camera.MyCameraView.class) {
                if (mCameraInterface != null) {
                    mCameraInterface.doOpenCamera(com.fenrorex.education.study.ui.widget.camera.MyCameraView.this);
                    mCameraInterface.setFocusMovingCallback(this);
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i("zer", "surfaceChanged--->");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("zer", "surfaceDestroyed--->");
        try {
            if(mCameraInterface != null)
                mCameraInterface.doDestroyCamera();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cameraHasOpened() {
        Log.i("zer", "cameraHasOpened--->");
        try {
            if (mCameraInterface != null) {
                // Preview goes to the VideoView's surface, using screenProp from the latest
                // measure.
                mCameraInterface.doStartPreview(mVideoView.getHolder(), screenProp);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cameraSwitchSuccess() {

    }

    @Override
    public void onFocusMoving(boolean start) {
        Logger.d("=====onFocusMoving:" + start);
        // Start of focus movement shows the fixed marker; stop hides it.
        if (start)
            showAutoFocusView();
        else
            hideAutoFocusView();
    }
}
