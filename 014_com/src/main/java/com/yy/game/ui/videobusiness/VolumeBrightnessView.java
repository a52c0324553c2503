/*
 * Turns vertical swipes over a layout into volume changes (right half) or screen brightness
 * changes (left half), and shows the new percentage in an optional tip. onInterceptTouchEvent
 * stores the down point and takes over the gesture once the finger moves mostly vertically past
 * touch slop. onTouchEvent then passes each move to volumeAndBrightnessChange, which converts the
 * distance from the down point into a -1..1 fraction through convertPix2Value. The down/previous
 * coordinates are shared by both handlers and reset when the gesture ends, which also hides the
 * tip.
 */
package com.yy.game.ui.videobusiness;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.basicfunction.uicore.IBasicFunctionCore;
import com.yy.mobile.ui.touch.BrightnessAndVolumnSetter;
import com.yymobile.core.ICoreManagerBase;

public class VolumeBrightnessView extends RelativeLayout {

    public static final String TAG = "VolumeBrightnessView1";

    /**
     * Set on first conversion to 1.5 times the view height, then kept even if the height changes.
     */
    private float mMaxDistance = 0f;
    private float mYpre = 0f;
    private float mYdown = 0f;
    private float mXdown = 0f;

    private View mTipContainer;

    private BrightnessAndVolumnSetter.VolumeSetter mVolumeSetter;
    private BrightnessAndVolumnSetter.BrightnessSetter mBrightnessSetter;
    private boolean mEnable = true;
    private TextView mTipTextView;

    public VolumeBrightnessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTipContainer(View tipContainer) {
        this.mTipContainer = tipContainer;
        mTipTextView = (TextView) tipContainer.findViewById(R.id.swipe_text_control_tip);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        if (!mEnable) {
            return false;
        }

        Boolean handleConsumed = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: slop 8, down at (50,100), move to (55,120): the vertical 20 is at least
                // 8 and greater than the horizontal 5, so the gesture is taken. Mostly horizontal
                // moves stay with the children.
                if (Math.abs(mYdown - ev.getY()) < ViewConfiguration.get(getContext()).getScaledTouchSlop() ||
                        Math.abs(mYdown - ev.getY()) <= Math.abs(mXdown - ev.getX())) {
                    break;
                }

                handleConsumed = true;
                break;
            case MotionEvent.ACTION_DOWN:
                // The down point is captured here because onTouchEvent does nothing on
                // ACTION_DOWN.
                mYdown = ev.getY(0);
                mYpre = ev.getY(0);
                mXdown = ev.getX(0);
                break;
        }

        return handleConsumed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }

        // Multi-finger events are consumed without changing volume or brightness.
        if (event.getPointerCount() > 1) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetY = event.getY() - mYpre;
                volumeAndBrightnessChange(offsetY);
                mYpre = event.getY(0);
                break;
            default:
                // Up, cancel and any other action end the gesture, so the next one starts from
                // zeroed coordinates.
                mYdown = 0f;
                mYpre = 0f;
                mXdown = 0f;
                if (null != mTipContainer) {
                    mTipContainer.setVisibility(GONE);
                }
        }

        return true;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    private void volumeAndBrightnessChange(float offsetY) {
        // mYpre plus offsetY is just the current y, so ydpx is the total distance from the down
        // point rather than the step since the last move.
        float ydown = mYpre + offsetY;
        int v;
        float ydpx = ydown - mYdown;
        // The side is chosen from the down x, so it stays the same for the whole gesture even if
        // the finger crosses the middle.
        if (mXdown > (getWidth() / 2)) {
            if (null == mVolumeSetter) {
                mVolumeSetter = new BrightnessAndVolumnSetter.VolumeSetter(getContext());
            }
            v = (int) Math.round(mVolumeSetter.changeVolume(mYdown, convertPix2Value(ydpx)) * 100f);
        } else {
            if (null == mBrightnessSetter) {
                // The cast requires the view's context to be an Activity.
                mBrightnessSetter = new BrightnessAndVolumnSetter.BrightnessSetter((Activity) getContext());
            }
            v = (int) Math.round(mBrightnessSetter.changeBrightness(mYdown, convertPix2Value(ydpx)) * 100f);
            IBasicFunctionCore basicFunctionCore = (IBasicFunctionCore) ICoreManagerBase.getCore(IBasicFunctionCore.class);
            // Scales the 0..100 percentage to 0..255 for the cache; for example, 40% gives 102.
            basicFunctionCore.setLiveRoomBrightnessCache((int) ((float) v * 2.55f));
        }

        if (null != mTipContainer) {
            mTipContainer.setVisibility(VISIBLE);
            //主动更改对应icon
            mTipTextView.setCompoundDrawablesWithIntrinsicBounds(mXdown > (getWidth() / 2) ? R.drawable.icon_voice : R.drawable.icon_brigh, 0, 0, 0);
            mTipTextView.setText(String.format("%s%%", v));
        }
    }

    private float convertPix2Value(float y) {
        if (0f == mMaxDistance) {
            mMaxDistance = (getHeight() * 1.5f);
        }

        // Negated so that an upward swipe (y decreasing) gives a positive value. Example: height
        // 400 gives a max of 600, so moving up 300px gives 0.5. The result is clamped to [-1,1].
        float rv = -y / mMaxDistance;
        return rv > 1 ? 1 : (rv < -1 ? -1 : rv);
    }
}
