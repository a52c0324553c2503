package com.fenrorex.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.moui.common.helper.CenterDialog;
import com.fenrorex.moui.common.helper.DialogHelper;
import com.fenrorex.settings.R;
import com.fenrorex.settings.base.BasicLongKeyActivity;

/**
 * Factory reset: after confirmation asks the system to erase the device.
 */
public class MainSettingMasterClearActivity extends BasicLongKeyActivity {

    public static final String ACTION_FACTORY_RESET = "android.intent.action.FACTORY_RESET";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_master_clear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.setting_item_recovery);
        findViewById(R.id.btn_master_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogHelper(MainSettingMasterClearActivity.this).createMasterClearDialog(new CenterDialog.onCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(CenterDialog dialog, View view) {
                        dialog.dismiss();
                        if (view.getId() == R.id.tv_delete_ok) {
                            Intent intent = new Intent(ACTION_FACTORY_RESET);
                            intent.setPackage("android");
                            intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
                            sendBroadcast(intent);
                        }
                    }
                }, getString(R.string.setting_module_master_clear_confirm), getString(R.string.OK)).show();
            }
        });
    }
}
