// Host stand-in (live-streaming host).
package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Empty state: an icon (DRAWABLE_PARAM) over a tip (TIP_PARAM). The icon carries the id
 * "no_data_icon" of the app's resources.
 */
public class NoDataFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(inflater.getContext());
        ImageView icon = new ImageView(inflater.getContext());
        int id = inflater.getContext().getResources().getIdentifier("no_data_icon", "id", inflater.getContext().getPackageName());
        icon.setId(id != 0 ? id : View.generateViewId());
        TextView tip = new TextView(inflater.getContext());
        tip.setGravity(Gravity.CENTER);
        Bundle args = getArguments();
        if (args != null) {
            if (args.getInt("DRAWABLE_PARAM") != 0) icon.setImageResource(args.getInt("DRAWABLE_PARAM"));
            tip.setText(args.getCharSequence("TIP_PARAM"));
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(icon, lp);
        RelativeLayout.LayoutParams tp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(tip, tp);
        return root;
    }
}
