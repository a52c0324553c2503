package com.fenrorex.settings.activity.apn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrorex.settings.R;
import com.fenrorex.settings.adapter.DeviceAdapter;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.entity.AddApnEntity;
import com.fenrorex.settings.entity.RecordSetEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Access-point parameters: each row opens its picker (APN type takes several values, the others
 * one) and shows the value chosen there.
 */
public class MainSettingsAPNActivity extends BasicLongKeyActivity {

    private static final int REQUEST_PARAMS = 1;
    private final List<AddApnEntity> params = new ArrayList<>();
    private ListView listView;
    private int editing = -1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_main_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.apn_settings);
        params.add(new AddApnEntity(getString(R.string.apn_type), R.array.setting_apn_type, "default"));
        params.add(new AddApnEntity(getString(R.string.apn_auth_type), R.array.setting_apn_auth_type, ""));
        params.add(new AddApnEntity(getString(R.string.apn_protocol), R.array.setting_apn_protocol, "IPv4"));
        listView = (ListView) findViewById(R.id.list_settings1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editing = position;
                Class<?> picker = position == 0 ? ApnParamsSelectDoubleActivity.class : ApnParamsSelectSingleActivity.class;
                Intent intent = new Intent(MainSettingsAPNActivity.this, picker);
                intent.putExtra("addapnentity", params.get(position));
                startActivityForResult(intent, REQUEST_PARAMS);
            }
        });
        refresh();
    }

    private void refresh() {
        List<RecordSetEntity> rows = new ArrayList<>();
        for (AddApnEntity entity : params) {
            RecordSetEntity row = new RecordSetEntity();
            row.setName(entity.getName());
            row.setObject(entity.getValue());
            rows.add(row);
        }
        listView.setAdapter(new DeviceAdapter(this, rows, 80));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PARAMS && resultCode == RESULT_OK && data != null && editing >= 0) {
            AddApnEntity result = data.getParcelableExtra("apnparamsresult");
            if (result != null) params.set(editing, result);
            refresh();
        }
    }
}
