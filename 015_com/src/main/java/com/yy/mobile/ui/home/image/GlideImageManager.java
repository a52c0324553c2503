/*
 * Loads images from URLs into ImageViews with Glide, first rewriting each URL through
 * HttpsParser.convertToHttps. URLs ending in .gif go through an animated-GIF request and all
 * others through a static request with size scaling. Two further helpers clear or trim Glide's
 * memory cache using the application context from BasicConfig.
 */
package com.yy.mobile.ui.home.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.httpsparser.HttpsParser;
import com.yy.mobile.util.FP;

/**
 * Glide图片加载器
 */

public class GlideImageManager {

    /**
     * Uses the placeholder as the error image too, with a multiplier of 1f so the image decodes at
     * full target size.
     */
    public static void loadImage(Context context, String url, ImageView img, int placeholder){
        loadImage(context,url,img,placeholder,placeholder,1f);
    }

    public static void loadImage(Context context, String url, ImageView img, int placeholder, float multiplier){
        loadImage(context,url,img,placeholder,placeholder,multiplier);
    }

    /**
     * A null context or view returns without loading anything, so no error drawable is shown
     * either.
     */
    public static void loadImage(Context context, String url, ImageView img, int placeholder, int error, float multiplier){
        if(context == null || img == null){
            return;
        }
        // The GIF path ignores the multiplier and does not call dontTransform.
        if(isGifUrl(url)){
            loadImageAsGif(context,url,img,placeholder,error);
        }else {
            // sizeMultiplier scales the decoded size, so 0.5f loads about half the width and
            // height; dontTransform stops Glide from applying a transformation taken from the
            // view's scale type.
            Glide.with(context)
                    .load(HttpsParser.convertToHttps(url))
                    .apply(new RequestOptions()
                            .placeholder(placeholder)
                            .sizeMultiplier(multiplier)
                            .error(error)
                            .dontTransform())
                    .into(img);
        }
    }

    private static void loadImageAsGif(Context context, String url, ImageView img,int placeholder ,int error){
        Glide.with(context)
                .asGif()
                .load(HttpsParser.convertToHttps(url))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(placeholder)
                        .error(error))
                .into(img);
    }

    private static boolean isGifUrl(String url){
        // The suffix test is case-sensitive and exact, so a.GIF or a.gif?v=1 goes the static path.
        return !FP.empty(url) && url.endsWith(".gif");
    }

    public static void clearMemory(){
        // Does nothing when BasicConfig has no application context yet; the same check guards
        // trimMemory.
        if(BasicConfig.getInstance().getAppContext() != null){
            Glide.get(BasicConfig.getInstance().getAppContext()).clearMemory();
        }
    }

    public static void trimMemory(int level){
        if(BasicConfig.getInstance().getAppContext() != null){
            Glide.get(BasicConfig.getInstance().getAppContext()).trimMemory(level);
        }
    }
}
