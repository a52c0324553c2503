/*
 * Shows a list of two tools, exchange and measure, and opens the matching activity when a row is
 * tapped. setupActivityComponent builds the RecyclerView and adapter, fills mDatas and then
 * attaches the listeners. The type of each ToolEntity sets both its row icon and the activity it
 * opens: 1 means exchange and 2 means measure. Tapping the ll_left view closes the screen.
 */
package com.fenrorex.mouitool.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrorex.moui.common.acitivity.MVPActivity;
import com.fenrorex.mouitool.R;
import com.fenrorex.mouitool.entity.ToolEntity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tool/main")
public class MainToolActivity extends MVPActivity implements BaseQuickAdapter.OnItemClickListener {
    private Context ddd;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<ToolEntity, BaseViewHolder> mAdapter;
    /**
     * This list is handed to the adapter; getData fills it, and onItemClick reads it by row
     * position.
     */
    private List<ToolEntity> mDatas = new ArrayList<>();
    /**
     * Set when the activity is constructed; it serves as the context for the layout manager and
     * for launch intents.
     */
    private Context mContext = this;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void setupActivityComponent() {
        // init creates mAdapter, and initListeners registers the click listener on it, so init
        // must run first.
        init();
        initListeners();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void init() {
        mRecyclerView = (RecyclerView) findViewById(R.id.ll_tool_module_main_activity_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<ToolEntity, BaseViewHolder>(R.layout.main_tool_activity_item,
                mDatas) {

            @Override
            protected void convert(BaseViewHolder helper, ToolEntity item) {
                int position = helper.getLayoutPosition();
                // Only the last row hides its divider; with two tools, position 1 hides it and
                // position 0 shows it.
                if (position == mDatas.size() - 1) {
                    helper.setVisible(R.id.tool_module_divider, false);
                } else {
                    helper.setVisible(R.id.tool_module_divider, true);
                }
                // A type other than 1 or 2 leaves the row image unset.
                if (item.getType() == 1) {
                    helper.setImageResource(R.id.tool_module_image, R.mipmap.tool_module_ic_exchange);
                } else if (item.getType() == 2) {
                    helper.setImageResource(R.id.tool_module_image, R.mipmap.tool_module_ic_measure);
                }
                helper.setText(R.id.tool_module_text, item.getName());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        ToolEntity entity = new ToolEntity();
        entity.setType(1);
        entity.setName(getString(R.string.tool_module_exchane));
        mDatas.add(entity);
        ToolEntity entity1 = new ToolEntity();
        entity1.setType(2);
        entity1.setName(getString(R.string.tool_module_mesnsure));
        mDatas.add(entity1);
        // Runs after setAdapter, so this refresh redraws the two rows just added.
        mAdapter.notifyDataSetChanged();
    }

    private void initListeners() {
        mAdapter.setOnItemClickListener(this);
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes mDatas directly; a row whose type is neither 1 nor 2 does nothing
        // when tapped.
        if (mDatas.get(position).getType() == 1) {
            jumpActivity(MainToolExchaneActivity.class);
        } else if (mDatas.get(position).getType() == 2) {
            jumpActivity(MainToolMeansureActivity.class);
        }
    }

    /**
     * Starts the given activity class with a plain explicit intent that carries no extras.
     */
    private <T> void jumpActivity(Class<T> t) {
        Intent intent = new Intent(mContext, t);
        startActivity(intent);
    }
}
