package com.ellabook.project.base.img;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in cover shown while a book cover loads or when it cannot be loaded: a light rounded card.
 */
public class BookDefaultDrawable extends GradientDrawable {

    public BookDefaultDrawable() {
        setColor(Color.parseColor("#E6E3FF"));
        setStroke(2, Color.parseColor("#A292FF"));
        setCornerRadius(16);
    }
}
