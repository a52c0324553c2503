/*
 * Shows a titled screen whose single tappable text opens CommonWebviewActivity.
 */
package com.fenrorex.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.settings.R;
import com.fenrorex.settings.base.BasicLongKeyActivity;

public class MainSettingsWifiAuthActivity extends BasicLongKeyActivity {

    private TextView tv_title;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_wifiauth;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.wifi_auth));
        findViewById(R.id.tv_wifiauth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this view gets the listener, so the id check always passes; it keeps the
                // handler correct if it is later shared with other views.
                if(v.getId()==R.id.tv_wifiauth){
                    Intent intent=new Intent(MainSettingsWifiAuthActivity.this,CommonWebviewActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
}
