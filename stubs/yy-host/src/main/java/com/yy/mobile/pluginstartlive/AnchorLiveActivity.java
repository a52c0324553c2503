// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive;

import android.support.v4.app.FragmentActivity;

/** The host's live screen. */
public class AnchorLiveActivity extends FragmentActivity {
}
