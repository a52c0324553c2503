// Host stand-in (live-streaming host): opens the system picker for photos; the result comes back to the activity under requestCode.
package com.yy.mobile.util;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public final class PhotoUtils {
    public static final String EXTRA_PHOTO_WALL_TYPE = "photo_wall_type";
    public static final String EXTRA_SELECTED = "selected_photos";

    public static void takePhoto(Activity act, int requestCode, int photoWallType, int completeExcess, ArrayList<String> selected) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, completeExcess > 1)
                .putExtra(EXTRA_PHOTO_WALL_TYPE, photoWallType);
        if (selected != null) intent.putStringArrayListExtra(EXTRA_SELECTED, selected);
        act.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }

    public static void takePhoto(Activity act, int requestCode, int photoWallType, int completeExcess) {
        takePhoto(act, requestCode, photoWallType, completeExcess, null);
    }
}
