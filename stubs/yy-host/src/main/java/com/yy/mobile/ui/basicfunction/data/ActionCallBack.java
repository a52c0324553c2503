// Host stand-in (live-streaming host).
package com.yy.mobile.ui.basicfunction.data;

import android.view.View;

public interface ActionCallBack {
    View onSetView();
}
