// Host stand-in (live-streaming host).
package com.yy.mobile.ui.utils;

import android.content.Context;

import com.opensource.svgaplayer.SVGAVideoEntity;

import io.reactivex.Observable;

/** Loads an SVGA animation (a plain stand-in: no SVGA decoder; one second at 20 fps). */
public class SvgaUtil {
    public static Observable<SVGAVideoEntity> parserSvgaUrl(Context context, String url) {
        if (url == null || url.isEmpty()) return Observable.error(new IllegalArgumentException("empty url"));
        return Observable.just(new SVGAVideoEntity(url, 20, 20));
    }
}
