// Host stand-in (live-streaming host).
package com.yy.mobile.ui.basicfunction;

import com.yy.mobile.ui.basicfunction.data.ActionCallBack;

/** An item of the live room's slide function menu. */
public class ActionInfo {
    public int position;
    public int index;
    public String actionTag;
    public ActionCallBack mActionViewCallBack;
}
