// Host stand-in (live-streaming host).
package com.yy.mobile.plugin.main.events;

import android.view.View;

/** A view that a revenue business adds to the centre of the user card. */
public class IProfileBasicClient_addRevenueBusinessView_EventArgs {
    private final View view;

    public IProfileBasicClient_addRevenueBusinessView_EventArgs(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
