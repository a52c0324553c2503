package com.fenrorex.settings.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrorex.settings.R;
import com.fenrorex.settings.adapter.DeviceAdapter;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.entity.RecordSetEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage screen: total and free space of the device's storage.
 */
public class MainSettingStorageActivity extends BasicLongKeyActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_main_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.setting_item_storage);
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        List<RecordSetEntity> list = new ArrayList<>();
        list.add(row(getString(R.string.storage_total), Formatter.formatFileSize(this, stat.getTotalBytes())));
        list.add(row(getString(R.string.storage_available), Formatter.formatFileSize(this, stat.getAvailableBytes())));
        ((ListView) findViewById(R.id.list_settings1)).setAdapter(new DeviceAdapter(this, list, 80));
    }

    private static RecordSetEntity row(String name, String value) {
        RecordSetEntity entity = new RecordSetEntity();
        entity.setName(name);
        entity.setObject(value);
        return entity;
    }
}
