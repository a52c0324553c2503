/*
 * Text view that shows a speaker icon beside its text and, while audio plays, cycles that icon
 * through three frames every 250 ms. setDrawableLocation picks the icon set and side, and
 * startAnim and stopAnim start and end a self-reposting frame loop on a Handler. release, also
 * called on detach, cancels pending frames. Icon changes go through postTaskSafely so they land on
 * the thread that created the view.
 */
package com.fenrorex.education.aipractice.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Process;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenrorex.education.aipractice.R;

public class AudioPlayerView extends AppCompatTextView {

    /**
     * Type 1 uses the white set; types 2 and 3 use the two blue arrays, which hold the same three
     * frames.
     */
    private static int[] DRAW_LEFTS = {R.mipmap.aipractice_ic_vioce_blue_1, R.mipmap.aipractice_ic_vioce_blue_2, R.mipmap.aipractice_ic_vioce_blue_3};
    private static int[] DRAW_LEFTS_1 = {R.mipmap.aipractice_ic_vioce_blue_1, R.mipmap.aipractice_ic_vioce_blue_2, R.mipmap.aipractice_ic_vioce_blue_3};
    private static int[] DRAW_RIGHTS = {R.mipmap.aipractice_ic_vioce_white_1, R.mipmap.aipractice_ic_vioce_white_2, R.mipmap.aipractice_ic_vioce_white_3};

    private int mType = 1;
    private Runnable runnable;
    private Handler mHandler;
    private int mMainThreadId;
    private int frameIndex;
    private int mDrawableLocation;

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mHandler == null) {
            // A Handler built without a looper binds to the constructing thread's looper, so
            // frames and posted tasks run there.
            this.mHandler = new Handler();
        }
        // Remembers the creating thread's id so postTaskSafely can tell whether it may touch the
        // view directly.
        this.mMainThreadId = Process.myTid();
    }

    public void startAnim() {
        this.frameIndex = 0;
        if (this.runnable == null) {
            this.runnable = new Runnable() {
                @Override
                public void run() {
                    // Reposting first keeps the loop running every 250 ms until removeCallbacks;
                    // frameIndex % 3 cycles 0, 1, 2, so frameIndex 4 shows the second frame.
                    mHandler.postDelayed(this, 250);
                    if (mType == 1) {
                        setDrawableLeft(DRAW_RIGHTS[frameIndex % 3]);
                    } else if (mType == 2) {
                        setDrawableLeft(DRAW_LEFTS[frameIndex % 3]);
                    } else if (mType == 3) {
                        setDrawableLeft(DRAW_LEFTS_1[frameIndex % 3]);
                    }
                    frameIndex++;
                }
            };
        }
        // Removing any pending run first stops a repeated startAnim from starting a parallel loop
        // that would advance frames twice as fast; the first frame appears 250 ms after the call.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 250);
    }

    public void stopAnim() {
        if (mType == 1) {
            // Stopping always leaves the third frame of the current set showing.
            setDrawableLeft(DRAW_RIGHTS[2]);
        } else if (mType == 2) {
            setDrawableLeft(DRAW_LEFTS[2]);
        } else if (mType == 3) {
            setDrawableLeft(DRAW_LEFTS_1[2]);
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    /**
     * 设置图标
     *
     * @param id 图片id
     */
    private void setDrawableLeft(@DrawableRes int id) {
        postTaskSafely(() -> {
            final Drawable drawableLeft = getResources().getDrawable(id);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            // Location 3 puts the icon on the left; any other value, including the default 0, puts
            // it on the right.
            if (mDrawableLocation == 3) {
                setCompoundDrawables(drawableLeft, null, null, null);
            } else if (mDrawableLocation == 5) {
                setCompoundDrawables(null, null, drawableLeft, null);
            } else {
                setCompoundDrawables(null, null, drawableLeft, null);
            }
        });
    }

    public void postTaskSafely(Runnable task) {
        int curThreadId = Process.myTid();
        // On the creating thread the task runs at once; from any other thread it is queued on
        // mHandler instead.
        if (curThreadId == mMainThreadId) {
            task.run();
        } else {
            mHandler.post(task);
        }
    }

    /**
     * 设置图片显示位置
     *
     * @param drawableLocation 位置
     *                         Gravity.LEFT = 3;//图片在左边
     *                         其他值图片在右边
     */
    public void setDrawableLocation(int drawableLocation, int type) {
        this.mDrawableLocation = drawableLocation;
        // Takes effect on the next frame or stop call; the icon already shown is not redrawn here.
        this.mType = type;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels pending frames so the loop stops reposting once the view leaves the window.
        release();
    }

    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
    }
}
