// Host stand-in (live-streaming host).
package com.yy.mobile.ui.common;

import android.app.Activity;

/** The host's web page screen. */
public class JsSupportWebAcitivity extends Activity {
}
