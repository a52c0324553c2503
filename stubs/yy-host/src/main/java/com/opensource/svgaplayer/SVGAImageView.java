// Replacement of SVGAPlayer (not served by a registry): plays an animation entity frame by frame; no SVGA renderer.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Plays its SVGADrawable: one step per frame at the entity's rate, loops times (0: forever). */
public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean animating;
    private int played;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clears) {
        clearsAfterStop = clears;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) return;
        final SVGADrawable d = (SVGADrawable) getDrawable();
        final int frames = Math.max(1, d.videoItem.frames);
        final long step = 1000L / Math.max(1, d.videoItem.fps);
        animating = true;
        played = 0;
        d.currentFrame = 0;
        handler.post(new Runnable() {
            public void run() {
                if (!animating) return;
                if (callback != null) callback.onStep(d.currentFrame, (d.currentFrame + 1) / (double) frames);
                d.currentFrame++;
                if (d.currentFrame >= frames) {
                    played++;
                    if (loops > 0 && played >= loops) {
                        stopAnimation();
                        if (callback != null) callback.onFinished();
                        return;
                    }
                    d.currentFrame = 0;
                    if (callback != null) callback.onRepeat();
                }
                handler.postDelayed(this, step);
            }
        });
    }

    public void stopAnimation() {
        animating = false;
        handler.removeCallbacksAndMessages(null);
        if (clearsAfterStop) setImageDrawable(null);
    }
}
