/*
 * Event payload holding a SuperSeatInfo list. The field keeps the caller's own list object, so
 * later changes to that list stay visible to receivers.
 */
package com.duowan.mobile.entlive.events;

import com.yy.live.module.noblemall.NobleMall;

import java.util.List;

public final class IEntIdentityClient_updataSuperSeatView_EventArgs {
    public final List<NobleMall.SuperSeatInfo> mList;

    public IEntIdentityClient_updataSuperSeatView_EventArgs(List<NobleMall.SuperSeatInfo> list) {
        this.mList = list;
    }
}
