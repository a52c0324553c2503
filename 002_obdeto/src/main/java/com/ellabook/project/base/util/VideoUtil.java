package com.ellabook.project.base.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public final class VideoUtil {

    private VideoUtil() {
    }

    /** The first frame of a network video, or null when none can be read. Blocks: call off the main thread. */
    public static Bitmap getNetVideoBitmap(String url) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } finally {
            retriever.release();
        }
    }
}
