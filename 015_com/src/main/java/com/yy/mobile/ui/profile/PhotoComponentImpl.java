/*
 * Implements IPhotoComponent by passing each takePhoto call, with all its arguments unchanged, to
 * the matching PhotoUtils.takePhoto overload; the DartsRegister annotation lists IPhotoComponent
 * as its dependent.
 */
package com.yy.mobile.ui.profile;

import android.app.Activity;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.ui.profile.uicore.IPhotoComponent;
import com.yy.mobile.util.PhotoUtils;

import java.util.ArrayList;

@DartsRegister(dependent = IPhotoComponent.class)
public class PhotoComponentImpl implements IPhotoComponent {
    @Override
    public void takePhoto(Activity act, int requestCode, int photoWallType, int complete_excess, ArrayList<String> json) {
        PhotoUtils.takePhoto(act, requestCode, photoWallType, complete_excess, json);
    }

    @Override
    public void takePhoto(Activity act, int requestCode, int photoWallType, int complete_excess) {
        PhotoUtils.takePhoto(act, requestCode, photoWallType, complete_excess);
    }
}
