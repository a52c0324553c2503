/*
 * Shows a single-choice list of system languages, checks the row for the stored language, and
 * applies the tapped language before closing. initAdapter builds the rows, and setSelect then
 * checks one of them. setSelect works on row indexes, while the click handler works on each
 * entry's position id, so the two mappings must change together whenever rows are added or
 * reordered. Product type 1 gets five rows; every other product type gets three.
 */
package com.fenrorex.settings.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.logger.Logger;
import com.fenrorex.settings.R;
import com.fenrorex.settings.adapter.SysLangAdapter;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.entity.SysLangEntity;
import com.fenrorex.settings.utils.LanguageUtils;
import com.fenrorex.settings.utils.PreferencesUtils;
import com.fenrorex.settings.view.CustomCanInteceputLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统语言
 */
public class MainSettingsSysLanguageActivity extends BasicLongKeyActivity {

    /**
     * Ids stored in each SysLangEntity; they are not row indexes, e.g. the first row carries id 1
     * (SYS_LANG_CHINESE_POSITION) and the second carries id 3 (SYS_LANG_FANTI_CHINESE_POSITION).
     */
    public static final int SYS_LANG_CHINESE_POSITION = 1;
    public static final int SYS_LANG_ENGLISH_POSITION = 2;
    private static final int SYS_LANG_FANTI_CHINESE_POSITION = 3;
    private static final int SYS_LANG_JPANESE_POSITION = 4;
    private static final int SYS_LANG_HANYU_POSITION = 5;
    private static final int SYS_LANG_XIBANYA_POSITION = 6;

    private ListView listView;
    private SysLangAdapter adapter;

    private TextView tv_title;

    private CustomCanInteceputLinearLayout mLinearlayoutContains;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.setting_item_system_language));
        mLinearlayoutContains = (CustomCanInteceputLinearLayout) findViewById(R.id.setting_module_systemlanuage);
        findViewById(R.id.linear_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.listview);
        // Single choice makes setItemChecked in setSelect highlight exactly one row.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // initAdapter must run before setSelect, because the row indexes that setSelect checks
        // refer to the entries built here.
        initAdapter();
        setSelect();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.i("setting_module:item被点击");
                // Ignore further clicks while the language is being switched
                listView.setOnItemClickListener(null);
                // Reads the entity's id rather than using the click position, because the row
                // order differs from the id order.
                SysLangEntity entity = (SysLangEntity) parent.getAdapter().getItem(position);
                // Maps the id to a language string resource for LanguageUtils; an id with no
                // branch here, such as SYS_LANG_XIBANYA_POSITION, applies nothing and only closes
                // the screen.
                if (entity.getPosition() == SYS_LANG_CHINESE_POSITION) {
                    LanguageUtils.setLocalSystemLanguage(getApplicationContext(), getResources().getString(R.string.Chinese));
                } else if (entity.getPosition() == SYS_LANG_ENGLISH_POSITION) {
                    LanguageUtils.setLocalSystemLanguage(getApplicationContext(), getResources().getString(R.string.English));
                } else if (entity.getPosition() == SYS_LANG_FANTI_CHINESE_POSITION) {
                    LanguageUtils.setLocalSystemLanguage(getApplicationContext(), getResources().getString(R.string.setting_module_fanti));
                } else if (entity.getPosition() == SYS_LANG_JPANESE_POSITION) {
                    LanguageUtils.setLocalSystemLanguage(getApplicationContext(), getResources().getString(R.string.setting_module_riyu));
                } else if (entity.getPosition() == SYS_LANG_HANYU_POSITION) {
                    LanguageUtils.setLocalSystemLanguage(getApplicationContext(), getResources().getString(R.string.setting_module_hanyu));
                } else if (entity.getPosition() == SYS_LANG_XIBANYA_POSITION) {
                    LanguageUtils.setLocalSystemLanguage(getApplicationContext(), getResources().getString(R.string.setting_module_xibanya));
                }
                // Closes the screen whether or not a branch matched, so the listener removed above
                // is never restored.
                finish();
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_general_settings_list;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Row order is 简体中文 (id 1), 繁體中文 (id 3), English (id 2), then for product type 1 also 日本語 (id
     * 4) and 한국어 (id 5).
     */
    private void initAdapter() {
        List<SysLangEntity> list = new ArrayList<>();
        SysLangEntity entity = new SysLangEntity();
        entity.setPosition(SYS_LANG_CHINESE_POSITION);
        entity.setName("简体中文");
        list.add(entity);

        SysLangEntity entity1 = new SysLangEntity();
        entity1.setPosition(SYS_LANG_FANTI_CHINESE_POSITION);
        entity1.setName("繁體中文");
        list.add(entity1);

        SysLangEntity entity2 = new SysLangEntity();
        entity2.setName("English");
        entity2.setPosition(SYS_LANG_ENGLISH_POSITION);
        list.add(entity2);
        // Only product type 1 adds the two extra rows, giving five rows; every other type ends
        // with three.
        int type = ProductArouterServer.getProductType();
        if (type == 1) {
            SysLangEntity entity3 = new SysLangEntity();
            entity3.setName("日本語");
            entity3.setPosition(SYS_LANG_JPANESE_POSITION);
            list.add(entity3);
            SysLangEntity entity4 = new SysLangEntity();
            entity4.setName("한국어");
            entity4.setPosition(SYS_LANG_HANYU_POSITION);
            list.add(entity4);
        }
        adapter = new SysLangAdapter(this, list);
        listView.setAdapter(adapter);
    }


    /**
     * 设置选中了哪一个
     */
    private void setSelect() {
        // Compares the stored language with string resources and checks the matching row index,
        // e.g. set_en checks row 2, the English row; if nothing matches, no row is checked and no
        // focus is requested.
        String LanguageId = PreferencesUtils.getInstances(this).getLocalLanguage();
        if (LanguageId.equals(getString(R.string.set_zh))) {
            listView.setItemChecked(0, true);
            listView.requestFocus();
        } else if (LanguageId.equals(getString(R.string.set_en))) {
            listView.setItemChecked(2, true);
            listView.requestFocus();
        } else if (LanguageId.equals(getString(R.string.set_zh_tw))) {
            listView.setItemChecked(1, true);
            listView.requestFocus();
        } else if (LanguageId.equals(getString(R.string.set_japan))) {
            listView.setItemChecked(3, true);
            listView.requestFocus();
        } else if (LanguageId.equals(getString(R.string.set_hanyu))) {
            listView.setItemChecked(4, true);
            listView.requestFocus();
        } else if (LanguageId.equals(getString(R.string.set_xibanya))) {
            listView.setItemChecked(5, true);
            listView.requestFocus();
        }
    }
}
