// Host stand-in (live-streaming host).
package com.yymobile.core.auth;

import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.magnet.core.repo.KickOffCode;

public interface LoginKickOffHandler {
    /** True when the kick-off was handled (a dialog shown or the screen left alone on purpose). */
    boolean handleKickOff(FragmentActivity activity, KickOffCode code, String reason);
}
