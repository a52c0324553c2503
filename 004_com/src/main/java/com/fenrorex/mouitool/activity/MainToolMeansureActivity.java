/*
 * Shows a list of five measurement categories. Each row is a ToolEntity with a type code from 1 to
 * 5, an icon chosen by that code and a localized name, and tapping a row opens
 * MainToolConvertActivity with that row's type as the "data" extra. setupActivityComponent builds
 * the RecyclerView, the adapter and the rows, then registers this activity as the item click
 * listener. Separately, dispatchKeyEvent watches for key code 287 held down long enough, then
 * shows a confirm dialog whose OK button sends two stop broadcasts and starts an activity in
 * another package.
 */
package com.fenrorex.mouitool.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrorex.logger.Logger;
import com.fenrorex.moui.common.acitivity.MVPActivity;
import com.fenrorex.mouitool.R;
import com.fenrorex.mouitool.entity.ToolEntity;
import com.fenrorex.moui.common.helper.CenterDialog;
import com.fenrorex.travel3.common.helper.DialogHelper;
import com.fenrorex.moui.common.utils.BroadcastsUtil;
import com.fenrorex.moui.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：度量衡转化集合
 */
@Route(path = "/measure/main")
public class MainToolMeansureActivity extends MVPActivity implements BaseQuickAdapter.OnItemClickListener{

    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<ToolEntity, BaseViewHolder> mAdapter;
    /**
     * The adapter gets this list by reference, so rows added in getData appear once
     * notifyDataSetChanged runs, and onItemClick indexes it by adapter position.
     */
    private List<ToolEntity> mDatas = new ArrayList<>();

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.tool_module_meansure_layout1;
    }

    /**
     * init must run before initListeners, because initListeners calls setOnItemClickListener on
     * mAdapter, which is only created in init.
     */
    @Override
    public void setupActivityComponent() {
        init();
        initListeners();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    private void init() {
        mRecyclerView = findViewById(R.id.tool_module_main_meansure_activity_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row binds an icon by entity type and then its name; a type outside 1 to 5 leaves
        // the image view as inflated, or as last bound if the holder was recycled.
        mAdapter = new BaseQuickAdapter<ToolEntity, BaseViewHolder>(R.layout.main_tool_activity_item, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ToolEntity item) {
                helper.getLayoutPosition();
                if(item.getType() == 1){
                    helper.setImageResource(R.id.tool_module_image,R.mipmap.tool_module_ic_length);
                }else if(item.getType() == 2){
                    helper.setImageResource(R.id.tool_module_image,R.mipmap.tool_module_ic_area);
                }else if(item.getType() == 3){
                    helper.setImageResource(R.id.tool_module_image,R.mipmap.tool_module_ic_bulk);
                }else if(item.getType() == 4){
                    helper.setImageResource(R.id.tool_module_image,R.mipmap.tool_module_ic_capacity);
                }else if(item.getType() == 5){
                    helper.setImageResource(R.id.tool_module_image,R.mipmap.tool_module_ic_weight);
                }
                helper.setText(R.id.tool_module_text, item.getName());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }


    /**
     * Adds the five categories in display order; the type codes set here must match the icon
     * branches in convert and are what the convert screen receives. Calling it again would
     * duplicate every row, since mDatas is not cleared here.
     */
    private void getData(){
        ToolEntity entity1 = new ToolEntity();
        entity1.setType(1);
        entity1.setName(getString(R.string.tool_module_convert_length));
        mDatas.add(entity1);

        ToolEntity entity2 = new ToolEntity();
        entity2.setType(2);
        entity2.setName(getString(R.string.tool_module_convert_arean));
        mDatas.add(entity2);


        ToolEntity entity3 = new ToolEntity();
        entity3.setType(3);
        entity3.setName(getString(R.string.tool_module_convert_volume));
        mDatas.add(entity3);

        ToolEntity entity4 = new ToolEntity();
        entity4.setType(4);
        entity4.setName(getString(R.string.tool_module_convert_containers));
        mDatas.add(entity4);


        ToolEntity entity5 = new ToolEntity();
        entity5.setType(5);
        entity5.setName(getString(R.string.tool_module_convert_quality));
        mDatas.add(entity5);

        mAdapter.notifyDataSetChanged();
    }



    private void initListeners() {
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * No header rows are added to this adapter, so the position is the index into mDatas; tapping
     * the third row, for example, sends type 3.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mContext, MainToolConvertActivity.class);
        intent.putExtra("data",mDatas.get(position).getType());
        startActivity(intent);
    }

    /**
     * Set once the long-press dialog has been shown. The key-287 release or next fresh press clears
     * it.
     */
    private boolean isHandler=false;

    /**
     * Trace of a held key 287: the first ACTION_DOWN has repeat count 0 and clears isHandler. At
     * repeat 20 the dialog opens, the flag is set and the event is consumed. Repeats 21 and later
     * skip both branches and are consumed by the final return because the flag is still set.
     * ACTION_UP clears the flag and goes to the superclass. A shorter hold never reaches 20, so
     * all of its events pass through.
     */
    @Override
    @SuppressLint("RestrictedApi")
    @TargetApi(21)
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        if(code == 287 && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount()>=20 && !isHandler){
            showAIDialog();
            isHandler=true;
            return true;
        }else if(code == 287 && (event.getAction() == KeyEvent.ACTION_UP || event.getRepeatCount() == 0)){
            isHandler=false;
        }
        return isHandler?isHandler:super.dispatchKeyEvent(event);
    }

    /**
     * The listener dismisses the dialog on any click and acts only when the clicked view is the OK
     * button tv_delete_ok.
     */
    private void showAIDialog(){
        DialogHelper helper = new DialogHelper(this);
        helper.createCommonHitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                Logger.i("=======按下AI快捷键");
                dialog.dismiss();
                if (view.getId() == R.id.tv_delete_ok) {
                    BroadcastsUtil.sendStopTourPlayBroadcast(getApplicationContext());
                    BroadcastsUtil.sendStopTalkbackBoastcasts(UIUtils.getContext());

                    // The target is named by an explicit package and class, so startActivity
                    // throws ActivityNotFoundException when that package is not installed.
                    ComponentName componentname = new ComponentName("com.fenrorex.travel5", "com.fenrorex.module.ai_recognition.AIRecognitionActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentname);
                    startActivity(intent);

                }
            }
        }, getResources().getString(R.string.tool_module_go_ai),
                "","").show();
    }
}
