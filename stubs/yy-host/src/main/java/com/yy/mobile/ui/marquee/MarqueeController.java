// Host stand-in (live-streaming host).
package com.yy.mobile.ui.marquee;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;

/** The entrance marquee of the live room: one line of text over the room. */
public class MarqueeController {
    public enum LiveRoomType {
        ILIVE, MOBILE_LIVE
    }

    private final TextView textView;
    private int level;
    private int nobleLevel;

    public MarqueeController(Context context, RelativeLayout parent, LiveRoomType type) {
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setVisibility(View.GONE);
        parent.addView(textView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setStyle(int level, CharSequence text) {
        this.level = level;
        this.nobleLevel = 0;
        show(text);
    }

    public void setNolbleStyle(int nobleLevel, CharSequence text, Map<String, String> extendInfo) {
        this.nobleLevel = nobleLevel;
        show(text);
    }

    private void show(CharSequence text) {
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
    }

    public void hideView() {
        textView.setVisibility(View.GONE);
    }

    public TextView getView() {
        return textView;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public void onOrientationChanges(boolean isLandscape) {
        if (isLandscape) hideView();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        hideView();
    }
}
