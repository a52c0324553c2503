/*
 * Loads images into an ImageView with Glide, from a URL, a resource id or any other source Glide
 * accepts. Every corner method builds its own RequestOptions with a GlideRoundTransform,
 * optionally adds a placeholder, and hands source, options and target to one Glide request;
 * loadImage skips the options.
 */
package com.fenrorex.globalsurf.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrorex.globalsurf.view.GlideRoundTransform;

public class GlideUtil {
    //加载线上资源的带有圆角的图片
    public static void loadCornerImage(Context mContext, String urlImage, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().
                transform(new GlideRoundTransform(mContext, 5));
        Glide.with(mContext)
                .load(urlImage)
                .apply(requestOptions)
                .into(imageView);
    }

    //加载本地资源带圆角的图片
    public static void loadCornerImage(Context mContext, int res_id, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().
                transform(new GlideRoundTransform(mContext, 5));
        Glide.with(mContext)
                .load(res_id)
                .apply(requestOptions)
                .into(imageView);
    }

    //加载带圆角的图片
    public static void loadCornerImage(Context mContext, Object ob, ImageView imageView) {
        // Radius is 2 here instead of 5. Java picks this overload only when the argument is
        // neither a String nor an int; a boxed Integer, for example, lands here because matching
        // Object needs no unboxing.
        RequestOptions requestOptions = new RequestOptions().
                transform(new GlideRoundTransform(mContext, 2));
        Glide.with(mContext)
                .load(ob)
                .apply(requestOptions)
                .into(imageView);
    }
    public static void loadCornerImage(Context context,String url,ImageView imageView,int defaultUrl){
        // defaultUrl is an int resource passed to placeholder, shown in the view until the URL's
        // image arrives.
        RequestOptions requestOptions = new RequestOptions().
                transform(new GlideRoundTransform(context, 5)).
                placeholder(defaultUrl);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);

    }
    //加载普通有原始尺寸的图片，不做任何处理
    public static void loadImage(Context mContext, String urlImage, ImageView imageView) {
        // No transform is applied, so the image is drawn as loaded, without rounded corners.
        Glide.with(mContext)
                .load(urlImage)
                .into(imageView);
    }
}
