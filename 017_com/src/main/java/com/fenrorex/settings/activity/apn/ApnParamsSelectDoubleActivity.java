/*
 * Lets the user tick several values from a string-array resource for one APN parameter and keeps
 * the ticked values as a comma-joined string in the entity received under the "addapnentity"
 * extra. onCreate loads the entity and the options array it names, then setSelect pre-ticks the
 * options already present in the value. Each tap toggles a row, records the state in the adapter's
 * static selection map and appends or removes that option text. Leaving through the back control
 * or the back key returns the entity under "apnparamsresult" with RESULT_OK.
 */
package com.fenrorex.settings.activity.apn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrorex.settings.R;
import com.fenrorex.settings.adapter.ApnParamsDoubleAdapter;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.entity.AddApnEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 多选参数
 */
public class ApnParamsSelectDoubleActivity extends BasicLongKeyActivity {

    private ApnParamsDoubleAdapter adapter;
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
            // The entity is read only when the intent carries extras; without it the option list
            // is never loaded.
            entity = getIntent().getParcelableExtra("addapnentity");
        }
        if (entity != null) {
            tv_title.setText(entity.getName());
            String[] strings = getResources().getStringArray(entity.getArrayId());
            if (strings != null) {
                // Arrays.asList gives a fixed-size list backed by the resource array; it is only
                // read here.
                arrayList = Arrays.asList(strings);
            } else {
                arrayList = new ArrayList<>();
            }
        }

        adapter = new ApnParamsDoubleAdapter(this, arrayList);
        listView.setAdapter(adapter);
        setSelect(arrayList, entity);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on the adapter tagging each row view with its ViewHolder, so the tap can
                // reach that row's checkbox and text.
                ApnParamsDoubleAdapter.ViewHolder holder = (ApnParamsDoubleAdapter.ViewHolder) view.getTag();
                holder.cb.toggle();
                // The selection state lives in a static map keyed by row position, the same map
                // setSelect fills at start-up.
                ApnParamsDoubleAdapter.getIsSelected().put(position, holder.cb.isChecked());

                if (holder.cb.isChecked()) {
                    // Ticked values are appended in tap order, not list order: value "a" then a
                    // tap on "c" gives "a,c".
                    if (TextUtils.isEmpty(entity.getValue())) {
                        entity.setValue(arrayList.get(position));
                    } else {
                        String s = entity.getValue() + "," + arrayList.get(position);
                        entity.setValue(s);
                    }
                } else {
                    String value = holder.tv.getText().toString();
                    String parmas = entity.getValue();
                    // Removal matches whole items only, so an item drops together with its
                    // separator: removing "b" from "a,b,c" gives "a,c", and removing "a" from
                    // "a,b" gives "b". Removing the only item leaves an empty value.
                    List<String> parts = new ArrayList<>(Arrays.asList(parmas.split(",")));
                    if (parts.removeAll(Collections.singletonList(value))) {
                        entity.setValue(TextUtils.join(",", parts));
                    }
                }
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_general_settings_list;
    }

    /**
     * Marks row i as selected when any comma-separated token of the value equals that option
     * exactly; with options [a,b,c] and value "a,c", rows 0 and 2 are marked. Only true entries
     * are written, so other positions keep whatever the map already holds.
     */
    private void setSelect(List<String> arrayList, AddApnEntity entity) {
        if (arrayList == null || entity == null || TextUtils.isEmpty(entity.getValue())) {
            return;
        }
        int i, j;
        String[] strings = entity.getValue().split(",");
        for (i = 0; i < arrayList.size(); i++) {
            String value = arrayList.get(i);
            for (j = 0; j < strings.length; j++) {
                if (strings[j].equals(value)) {
                    ApnParamsDoubleAdapter.getIsSelected().put(i, true);
                    break;
                }
            }
        }
    }

    private void dataChanged() {
        // 通知listView刷新
        adapter.notifyDataSetChanged();
    }

    /**
     * Always reports RESULT_OK, carrying the entity even when nothing changed.
     */
    @Override
    public void onBackClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("apnparamsresult", entity);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("apnparamsresult", entity);
        this.setResult(RESULT_OK, intent);
        finish();
    }
}
