/*
 * Lets the user pick the screen-off timeout from a single-choice list and writes it straight to
 * the system setting SCREEN_OFF_TIMEOUT. The private initView sets the title and back button and
 * maps each list position to a timeout in milliseconds. It then checks the row matching the value
 * currently read back from the setting.
 */
package com.fenrorex.settings.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrorex.settings.R;
import com.fenrorex.settings.adapter.SettingsAdapter;
import com.fenrorex.settings.base.BasicLongKeyActivity;

public class MainSettingBacklightActivity extends BasicLongKeyActivity {

    private ListView listView;
    private SettingsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the private no-argument initView; the overridden initView(Bundle) only supplies
        // the layout id.
        initView();

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_general_settings_list;
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.setting_item_bright_time);
        findViewById(R.id.linear_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.listview);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Row labels come from R.array.setting_backlight; position i in that array must match case
        // i in the switch below and the checks after it.
        final ArrayAdapter<String> localArrayAdapter = new ArrayAdapter<String>(this, R.layout.setting_module_general_settings_list_item_single, getResources().getStringArray(R.array.setting_backlight));
        listView.setAdapter(localArrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0://永不关闭
                        // "Never" is stored as 864000000 ms, which is ten days (864000 s divided
                        // by 86400 s per day) rather than an unlimited value.
                        setScreenOffTime(864000000);
                        break;
                    case 1://30秒
                        setScreenOffTime(30000);
                        break;
                    case 2://60秒
                        setScreenOffTime(60000);
                        break;
                    case 3://3分钟
                        setScreenOffTime(180000);
                        break;
                    case 4://5分钟
                        setScreenOffTime(300000);
                        break;
                    case 5://10分钟
                        setScreenOffTime(600000);
                        break;
                }
            }
        });
        // Milliseconds become seconds for matching, so 180000 gives 180 and checks the 3-minute
        // row. Any value not listed checks row 0, including 864000000 (864000 s), an unreadable
        // setting (0) or a timeout set elsewhere.
        int timeVal  = getScreenOffTime();
        timeVal/=1000;
        if(timeVal==30){
            listView.setItemChecked(1,true);

        }else if(timeVal==60){
            listView.setItemChecked(2,true);

        }else if(timeVal==180){
            listView.setItemChecked(3,true);

        }else if(timeVal==300){
            listView.setItemChecked(4,true);

        }else if(timeVal==600){
            listView.setItemChecked(5,true);
        }else{
            listView.setItemChecked(0,true);
        }
    }

    private int getScreenOffTime() {
        int val = 0;
        try {
            val = Settings.System.getInt(this.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Exception localException) {

        }
        // Returns 0 when the setting cannot be read, because the exception is swallowed.
        return val;
    }

    private void setScreenOffTime(int paramInt) {
        try {
            // Writing system settings can throw, for example without the WRITE_SETTINGS
            // permission. The failure is only printed, and the row the user tapped stays checked.
            Settings.System.putInt(this.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, paramInt);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }


}
