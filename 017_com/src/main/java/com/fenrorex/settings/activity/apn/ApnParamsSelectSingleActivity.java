/*
 * Single-choice counterpart of the multi-select screen: it loads the entity and its string-array
 * options the same way, lets the ListView's single-choice mode track the one checked row,
 * pre-checks the row equal to the current value and overwrites the value with each tapped option.
 * Both the back control and the back key return the entity under "apnparamsresult".
 */
package com.fenrorex.settings.activity.apn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrorex.settings.R;
import com.fenrorex.settings.adapter.ApnParamsSingleAdapter;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.entity.AddApnEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单选参数
 */
public class ApnParamsSelectSingleActivity extends BasicLongKeyActivity {

    private ApnParamsSingleAdapter adapter;
    private List<String> arrayList;
    private AddApnEntity entity;
    private ListView listView;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = (ListView) findViewById(R.id.listview);
        tv_title = (TextView) findViewById(R.id.tv_title);

        findViewById(R.id.linear_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

        if (getIntent().getExtras() != null) {
            entity = getIntent().getParcelableExtra("addapnentity");
        }
        if (entity != null) {
            tv_title.setText(entity.getName());
            String[] strings = getResources().getStringArray(entity.getArrayId());
            if (strings != null) {
                arrayList = Arrays.asList(strings);
            } else {
                arrayList = new ArrayList<>();
            }
        }

        adapter = new ApnParamsSingleAdapter(this, arrayList);
        listView.setAdapter(adapter);
        // 设置listview为单选
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Must come after setChoiceMode, because ListView ignores setItemChecked while no choice
        // mode is set.
        setSelect();//设置默认选中
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // In single-choice mode checking this row unchecks the previously checked one, so
                // exactly one row shows as chosen after a tap.
                listView.setItemChecked(i, true);
                // The value is replaced outright, unlike the multi-select screen, which joins
                // values with commas.
                entity.setValue(arrayList.get(i));
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_general_settings_list;
    }


    private void setSelect() {
        if (arrayList == null) {
            return;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            String value = arrayList.get(i);
            // Match is exact; a value equal to none of the options leaves every row unchecked, and
            // null options are skipped.
            if (null != value && value.equals(entity.getValue())) {
                listView.setItemChecked(i, true);
            }
        }
    }


    @Override
    public void onBackClick(View view) {
        // Routes the title-bar back control through onBackPressed so both exits return the same
        // result.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("apnparamsresult", entity);
        this.setResult(RESULT_OK, intent);
        finish();
    }
}
