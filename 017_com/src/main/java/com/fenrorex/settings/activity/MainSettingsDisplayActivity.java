/*
 * Shows the display settings screen as one list with two rows, backlight time and screen
 * brightness. Tapping a row opens its own activity, chosen by the row's position code.
 */
package com.fenrorex.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrorex.settings.R;
import com.fenrorex.settings.adapter.SettingsAdapter;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.entity.SettingEntity;

import java.util.ArrayList;
import java.util.List;

public class MainSettingsDisplayActivity extends BasicLongKeyActivity{
    private ListView listView;
    private SettingsAdapter adapter;
    /**
     * Codes stored in each row and matched in the click listener. Both are public static
     * constants.
     */
    public static final int POSTION_BACKLIGHT = 33;
    public static final int POSITION_SCREENLIGHT = 34;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                // This no-argument initView is the class's own view setup. It is separate from the
                // overridden initView(Bundle), which only returns the layout id. It reuses the
                // main settings layout and fills only list_settings1.
                initView();
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_main_settings;
    }
    private void initView() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(R.string.setting_display);
        listView = (ListView) findViewById(R.id.list_settings1);
        List<SettingEntity> list = initData();
        adapter = new SettingsAdapter(this,list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter field by the tapped index.
                SettingEntity entity = (SettingEntity) adapter.getItem(position);
                if(entity!=null){
                    // There is no default branch, so a row with any other code does nothing when
                    // tapped.
                    switch (entity.getPosition()){
                        case POSTION_BACKLIGHT:
                            //背光
                            Intent intent = new Intent(MainSettingsDisplayActivity.this,MainSettingBacklightActivity.class);
                            startActivity(intent);
                            break;
                        case POSITION_SCREENLIGHT:
                            //屏幕亮度
                            Intent intent1 = new Intent(MainSettingsDisplayActivity.this,MainSettingScreenLightActivity.class);
                            startActivity(intent1);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Both rows get a name and a code but no image, unlike the main settings rows.
     */
    private List<SettingEntity> initData() {
        List<SettingEntity> list = new ArrayList<>();
        SettingEntity entity = new SettingEntity();
        entity.setName(getString(R.string.setting_item_bright_time));
        entity.setPosition(POSTION_BACKLIGHT);
        list.add(entity);
        SettingEntity entity1 = new SettingEntity();
        entity1.setName(getString(R.string.setting_item_bright));
        entity1.setPosition(POSITION_SCREENLIGHT);
        list.add(entity1);
        return list;
    }
}
