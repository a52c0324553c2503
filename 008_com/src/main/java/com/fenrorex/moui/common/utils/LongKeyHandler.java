package com.fenrorex.moui.common.utils;

import android.content.Context;
import android.view.KeyEvent;

/**
 * Long presses of the device keys: A (held past 10 repeats) and B (20) ask for the dialogue screen,
 * the intercom key (20) for the intercom, the hotspot/WPS key (20) for an SOS call. Each hold fires
 * once; the held key's later events are consumed until it is released.
 */
public abstract class LongKeyHandler {

    private final Context mContext;
    private final Device mDevice = Device.build();
    private int mFiredKey = -1;

    public LongKeyHandler(Context context) {
        this.mContext = context;
    }

    public abstract void onIntercomLongPressed();

    public abstract void onDialogueLongPressed();

    public abstract void onHotWpsLongPressed();

    /**
     * Returns true when the event belongs to a long press and is consumed.
     */
    public boolean handler(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == mFiredKey) {
            if (event.getAction() == KeyEvent.ACTION_UP) mFiredKey = -1;
            return true;
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        int repeat = event.getRepeatCount();
        if (keyCode == mDevice.getKEY_A_CODE() && repeat > 10
                || keyCode == mDevice.getKEY_B_CODE() && repeat >= 20) {
            mFiredKey = keyCode;
            onDialogueLongPressed();
            return true;
        } else if (keyCode == mDevice.getKEY_INTERCOM() && repeat >= 20) {
            mFiredKey = keyCode;
            onIntercomLongPressed();
            return true;
        } else if (keyCode == mDevice.getKEY_HOT_WPS() && repeat >= 20) {
            mFiredKey = keyCode;
            onHotWpsLongPressed();
            return true;
        }
        return false;
    }
}
