// Host stand-in (live-streaming host): the host's image loader, over Glide.
package com.yy.mobile.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.mobile.http.httpsparser.HttpsParser;
import com.yy.mobile.image.ImageConfig;

public final class ImageLoader {
    public static void loadImage(ImageView view, String url) {
        loadImage(url, view, null, 0);
    }

    public static void loadImageResource(int resId, ImageView view, ImageConfig config) {
        if (view != null) view.setImageResource(resId);
    }

    public static void loadImage(String url, ImageView view, ImageConfig config, int placeholder) {
        if (view == null) return;
        Glide.with(view.getContext()).load(HttpsParser.convertToHttps(url))
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                        .sizeMultiplier(config == null ? 1f : config.sizeMultiplier))
                .into(view);
    }
}
