/*
 * Wraps one non-null Activity.AnchorPickInfo, which is stored at construction and returned
 * unchanged by getAnchor.
 */
package com.yy.live.module.giftmodule.event;

import android.support.annotation.NonNull;

import com.yy.ent.mobile.activitytemplate.dto.pb.nano.Activity;

public class NewPkShowGiftEvent {
    @NonNull
    private Activity.AnchorPickInfo mAnchor;

    public NewPkShowGiftEvent(@NonNull Activity.AnchorPickInfo anchor) {
        mAnchor = anchor;
    }

    @NonNull
    public Activity.AnchorPickInfo getAnchor() {
        return mAnchor;
    }
}
