package com.ellabook.project.base.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Images with rounded corners of a given radius (px) on the given corners, through Glide.
 */
public class ImgLoader {

    private static final ImgLoader INSTANCE = new ImgLoader();

    public static ImgLoader getInstance() {
        return INSTANCE;
    }

    private static RequestOptions options(RoundedCornersTransformation.CornerType type, int radius, @DrawableRes int defaultRes) {
        return new RequestOptions().placeholder(defaultRes).error(defaultRes).fallback(defaultRes)
                .transform(new RoundedCornersTransformation(radius, 0, type));
    }

    public void loadCircleImg(Context context, RoundedCornersTransformation.CornerType type, int radius, String url,
                              ImageView imageView, @DrawableRes int defaultRes) {
        Glide.with(imageView).load(url).apply(options(type, radius, defaultRes)).into(imageView);
    }

    public void loadRoundImg(Context context, RoundedCornersTransformation.CornerType type, int radius, Bitmap bitmap,
                             ImageView imageView, @DrawableRes int defaultRes) {
        Glide.with(imageView).load(bitmap).apply(options(type, radius, defaultRes)).into(imageView);
    }
}
