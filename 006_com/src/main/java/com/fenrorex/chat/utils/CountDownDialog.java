/*
 * A dialog in the MyDialog style whose content is the countdown layout. It looks up a seconds
 * label and a description label once, on construction, and exposes them so the countdown timer can
 * write their text.
 */
package com.fenrorex.chat.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.fenrorex.chat.R;

public class CountDownDialog extends Dialog {
    private TextView mSecondTv;
    private TextView mDescTv;

    public CountDownDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        init();
    }

    private void init(){
        // setContentView must run before findViewById, or both lookups would return null.
        this.setContentView(R.layout.countdownview);
        mSecondTv=findViewById(R.id.cd_second);
        mDescTv=findViewById(R.id.cd_desc);

    }
    public TextView getmSecondTv() {
        return mSecondTv;
    }

    public void setmSecondTv(TextView mSecondTv) {
        this.mSecondTv = mSecondTv;
    }

    public TextView getmDescTv() {
        return mDescTv;
    }

    public void setmDescTv(TextView mDescTv) {
        this.mDescTv = mDescTv;
    }
}
