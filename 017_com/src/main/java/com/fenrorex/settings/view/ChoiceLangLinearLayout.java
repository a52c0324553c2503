/*
 * A row view for a language list that implements Checkable, so code working with Checkable views
 * can mark it. It inflates an item layout and adds it at full width and a fixed height. The check
 * image is shown only while checked. Getters expose the inner views so another class can fill in
 * text and flag.
 */
package com.fenrorex.settings.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrorex.settings.R;

public class ChoiceLangLinearLayout extends LinearLayout implements Checkable {

    private boolean isChecked;
    private TextView tv;
    private ImageView img;
    private ImageView imgFlag;
    private RelativeLayout rt_content;

    public ChoiceLangLinearLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the layout root's own params. The params passed to
        // addView below decide the size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.setting_module_item_syslang, null);
        rt_content = (RelativeLayout) view.findViewById(R.id.setting_module_rt_content);
        tv = (TextView) view.findViewById(R.id.item_text);
        img = (ImageView) view.findViewById(R.id.item_img);
        imgFlag = (ImageView) view.findViewById(R.id.img_flag);
        // The height of 80 is in pixels, because LayoutParams take raw pixels and not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 80);
        addView(view, layoutParams);
    }


    @Override
    public void setChecked(boolean b) {
        // GONE removes the check image from layout, so other children can take its space while the
        // row is unchecked.
        if (b) {
            isChecked = true;
            img.setVisibility(View.VISIBLE);
        } else {
            isChecked = false;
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

    /**
     * Replaces only the stored reference; the inflated TextView stays in the hierarchy. setChecked
     * still toggles whatever img points to, so swapping img changes which view it shows or hides.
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

    public ImageView getImgFlag() {
        return imgFlag;
    }

    public void setImgFlag(ImageView imgFlag) {
        this.imgFlag = imgFlag;
    }

    public RelativeLayout getRt_content() {
        return rt_content;
    }
}
