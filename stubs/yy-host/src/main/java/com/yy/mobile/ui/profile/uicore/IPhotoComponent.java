// Host stand-in (live-streaming host): taking or picking photos.
package com.yy.mobile.ui.profile.uicore;

import android.app.Activity;

import java.util.ArrayList;

public interface IPhotoComponent {
    void takePhoto(Activity act, int requestCode, int photoWallType, int completeExcess, ArrayList<String> json);

    void takePhoto(Activity act, int requestCode, int photoWallType, int completeExcess);
}
