package com.fenrorex.settings.activity.sms;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.settings.R;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.entity.SMSEntity;
import com.fenrorex.settings.utils.ButtonUtils;
import com.fenrorex.settings.utils.MyUtils;
import com.fenrorex.settings.utils.SMSUtils;

/**
 * Shows one SMS passed as "smsentity", marks it read on opening, and deletes it from the title-bar
 * button.
 */
public class MainSettingSMSDetailActicity extends BasicLongKeyActivity implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_delete;
    private TextView tv_smstitle;
    private TextView tv_date;
    private TextView tv_content;
    private TextView tv_ok;
    private SMSEntity entity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // tv_delete and tv_ok both look up R.id.tv_ok, so they refer to the same view.
        tv_delete = (TextView) findViewById(R.id.tv_ok);
        tv_smstitle = (TextView) findViewById(R.id.tv_smstitle);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        tv_ok.setVisibility(View.VISIBLE);
        tv_ok.setText(getString(R.string.delete));
        tv_title.setText(getString(R.string.sms_detail));
        tv_delete.setText(getString(R.string.delete));
        tv_delete.setOnClickListener(this);
        entity = getIntent().getParcelableExtra("smsentity");
        if (entity != null) {
            tv_smstitle.setText(entity.getAddress());
            tv_date.setText(MyUtils.getDateFromLong(entity.getDate()));
            tv_content.setText(entity.getBody());
            // The read flag is set on the entity before it is written back through SMSUtils.
            entity.setRead(true);
            SMSUtils.updateSMStatus(this, entity);
        }
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_smsdetail;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            // Rapid repeat taps are ignored, so delete and finish run only once per burst.
            if (ButtonUtils.isFastDoubleClick(R.id.tv_ok)) {
                return;
            } else {
                SMSUtils.deleteSMS(getApplicationContext(), entity);
                finish();
            }
        }
    }
}
