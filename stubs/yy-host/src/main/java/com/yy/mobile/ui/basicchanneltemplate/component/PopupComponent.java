// Host stand-in (live-streaming host): a live-room part shown as a dialog.
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.support.v4.app.DialogFragment;

public class PopupComponent extends DialogFragment {
}
