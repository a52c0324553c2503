package com.ellabook.project.base.img;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ellabook.project.base.util.Converter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Book covers through Glide.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Loads url with rounded corners; placeholder shows while loading and when it fails. */
    public void loadCircleRoundedCornersTransformation(Context context, String url, ImageView imageView, Drawable placeholder) {
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder)
                        .transform(new RoundedCornersTransformation(Converter.dip2px(context, 8), 0)))
                .into(imageView);
    }
}
