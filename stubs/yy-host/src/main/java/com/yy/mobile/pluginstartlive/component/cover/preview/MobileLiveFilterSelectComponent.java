// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.component.cover.preview;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The host's beauty filter panel. */
public class MobileLiveFilterSelectComponent extends DialogFragment {
    public static MobileLiveFilterSelectComponent newInstance() {
        return new MobileLiveFilterSelectComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView tv = new TextView(inflater.getContext());
        tv.setText("Beauty filter");
        return tv;
    }
}
