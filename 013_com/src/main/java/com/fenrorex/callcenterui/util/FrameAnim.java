/*
 * Plays a frame animation set as an ImageView's background. Start and stop check isRunning first,
 * so repeated calls change nothing. The cast requires resid to be an animation drawable.
 */
package com.fenrorex.callcenterui.util;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

public class FrameAnim {
    ImageView iv;
    int resid;
    private AnimationDrawable frameAnim;

    public FrameAnim(ImageView imageView, int resid) {
        this.iv = imageView;
        this.resid = resid;
        imageView.setBackgroundResource(resid);
        frameAnim = (AnimationDrawable) imageView.getBackground();
    }

    public void animStart() {
        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.start();
        }
    }

    public void animStop() {
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
    }
}
