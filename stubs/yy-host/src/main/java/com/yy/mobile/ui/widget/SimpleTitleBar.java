// Host stand-in (live-streaming host).
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Title bar: a back button on the left and a title. */
public class SimpleTitleBar extends LinearLayout {
    private final ImageView left;
    private final TextView title;

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new ImageView(context);
        left.setVisibility(GONE);
        title = new TextView(context);
        title.setTextSize(17);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitlte(String text) {
        title.setText(text);
    }

    public TextView getTitleView() {
        return title;
    }

    public void setLeftBtn(int resId, View.OnClickListener listener) {
        left.setImageResource(resId);
        left.setVisibility(VISIBLE);
        left.setOnClickListener(listener);
    }

    public View getLeftBtn() {
        return left;
    }
}
