package com.yy.mobile.ui.mobilelive.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the picture to crop; clip() returns the centred aspectX:aspectY area as drawn.
 */
public class ClipImageView extends ImageView {
    private int aspectX = 1;
    private int aspectY = 1;

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspect(int x, int y) {
        aspectX = Math.max(1, x);
        aspectY = Math.max(1, y);
    }

    public Bitmap clip() {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return null;
        int cw = Math.min(w, h * aspectX / aspectY), ch = cw * aspectY / aspectX;
        Bitmap out = Bitmap.createBitmap(cw, ch, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(-(w - cw) / 2f, -(h - ch) / 2f);
        draw(canvas);
        return out;
    }
}
