/*
 * A checkable row for a language selection list. It inflates its item layout and tracks the
 * checked flag itself. While checked it shows the check image; otherwise it hides it with
 * INVISIBLE. Getters and setters expose the text, name and image views for an adapter to fill.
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

public class ChoiceLinearLayout extends LinearLayout implements Checkable {


    private boolean isChecked;
    private TextView tv;
    private ImageView img;
    private TextView tv_name;

    public ChoiceLinearLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.setting_module_item_selectlanguage, null);
        tv = (TextView) view.findViewById(R.id.item_text);
        img = (ImageView) view.findViewById(R.id.item_img);
        tv_name = (TextView) view.findViewById(R.id.item_text_name);
        // Added without params, so LinearLayout's default params apply: wrap_content in both
        // directions for the default horizontal orientation.
        addView(view);
    }

    @Override
    public void setChecked(boolean b) {
        if (b) {
            isChecked = true;
            img.setVisibility(View.VISIBLE);
        } else {
            isChecked = false;
            // INVISIBLE keeps the image's space, so the text does not shift as rows are checked
            // and unchecked.
            img.setVisibility(View.INVISIBLE);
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

    /**
     * Setters swap only the stored reference and leave the inflated view in place. After setImg,
     * setChecked acts on the new reference.
     */
    public void setTv(TextView tv) {
        this.tv = tv;
    }

    public ImageView getImg() {
        return img;
    }

    public void setImg(ImageView img) {
        this.img = img;
    }

    public TextView getTv_name() {
        return tv_name;
    }

    public void setTv_name(TextView tv_name) {
        this.tv_name = tv_name;
    }
}
