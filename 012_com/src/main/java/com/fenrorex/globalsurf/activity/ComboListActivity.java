/*
 * Screen that lists hot and regular combos in two RecyclerViews and lets the user open a search
 * for a combo. The views are looked up in initData, and the presenter is created last, so the
 * getters it calls already return the found views. A tap on the search item is handed to the
 * presenter. When a search result comes back with RESULT_OK and request code 100, its "data"
 * parcelable becomes this screen's own result and the screen closes.
 */
package com.fenrorex.globalsurf.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.base.HeaderActivity;
import com.fenrorex.globalsurf.bean.ComboListBean;
import com.fenrorex.globalsurf.mvp.contract.ComboListContract;
import com.fenrorex.globalsurf.mvp.presenter.ComboListPresenter;

public class ComboListActivity extends HeaderActivity<ComboListPresenter> implements ComboListContract.IComboListView, View.OnClickListener {

    /**
     * onActivityResult forwards only results that arrive with this request code; the search screen
     * has to be started with it for its choice to reach this screen's caller.
     */
    public final static int EXTRA_REQUEST_CODE_SEARCH = 100;
    /**
     * 热门套餐RecyclerView
     */
    private RecyclerView mHotRecyclerView;

    /**
     * 常规套餐RecyclerView
     */
    private RecyclerView mCommonRecyclerView;

    /**
     * 搜索View
     */
    private LinearLayout mItem_search;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_combo_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置头
        setTitle(getString(R.string.select_combo));
        //获取热门套餐、常规套餐Recycler控件
        mHotRecyclerView = (RecyclerView) findViewById(R.id.rc_combo_list_hot_recyclerView);
        mCommonRecyclerView = (RecyclerView) findViewById(R.id.rc_combo_list_common_recyclerView);
        //获取搜索View
        mItem_search = (LinearLayout) findViewById(R.id.item_combo_search);
        // The click goes to mPresenter, which is assigned a few lines below; clicks cannot be
        // delivered before initData returns, so the presenter is set by then.
        mItem_search.setOnClickListener(this);
        //初始化Presenter
        mPresenter = new ComboListPresenter(this);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RecyclerView getCommonRecyclerView() {
        return mCommonRecyclerView;
    }

    @Override
    public RecyclerView getHotRecyclerView() {
        return mHotRecyclerView;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.item_combo_search) {//搜索View点击
            mPresenter.clickSearchView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass, so a cancelled search or a result for another request code leaves
        // this screen open.
        if (resultCode == RESULT_OK && requestCode == EXTRA_REQUEST_CODE_SEARCH) {
            ComboListBean bean = data.getParcelableExtra("data");
            // The bean is passed on unchanged under the same "data" key, so the caller gets the
            // searched combo as if it had been picked here.
            Intent i = new Intent();
            i.putExtra("data", bean);
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
