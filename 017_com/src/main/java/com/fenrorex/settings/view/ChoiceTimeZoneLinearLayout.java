/*
 * A checkable row for a time-zone list. It inflates its item layout and adds it at full width with
 * content height. It shows the check image only while checked and removes it from layout
 * otherwise. Getters expose the two text views and the image; only the text views can be replaced.
 */
package com.fenrorex.settings.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorex.settings.R;

public class ChoiceTimeZoneLinearLayout extends LinearLayout implements Checkable {


    private boolean isChecked;
    private TextView tv;
    private ImageView img;
    private TextView tv_name;

    public ChoiceTimeZoneLinearLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The null parent means the layout root's params are ignored. The full-width, wrap-content
        // params below decide the size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.setting_module_item_timezone, null);
        tv = (TextView) view.findViewById(R.id.item_text);
        img = (ImageView) view.findViewById(R.id.item_img);
        tv_name = (TextView) view.findViewById(R.id.item_text_name);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);
    }

    @Override
    public void setChecked(boolean b) {
        if (b) {
            isChecked = true;
            img.setVisibility(View.VISIBLE);
        } else {
            isChecked = false;
            // GONE collapses the image's space while unchecked, unlike the INVISIBLE used by
            // ChoiceLinearLayout.
            img.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

    public TextView getTv() {
        return tv;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }

    public TextView getTv_name() {
        return tv_name;
    }

    public void setTv_name(TextView tv_name) {
        this.tv_name = tv_name;
    }

    /**
     * img has no setter, so setChecked always acts on the inflated image.
     */
    public ImageView getImg() {
        return img;
    }
}
