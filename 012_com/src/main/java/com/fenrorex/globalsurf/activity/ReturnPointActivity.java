/*
 * Lists return points in a RecyclerView as the view of ReturnPointPresenter. initData sets the
 * title, finds the list and then creates the presenter, which gets this activity and can reach the
 * context, activity and list through the getters.
 */
package com.fenrorex.globalsurf.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.base.HeaderActivity;
import com.fenrorex.globalsurf.mvp.contract.ReturnPointContract;
import com.fenrorex.globalsurf.mvp.presenter.ReturnPointPresenter;

/**
 * desc   : 还点
 */
public class ReturnPointActivity extends HeaderActivity<ReturnPointPresenter> implements ReturnPointContract.IReturnPointView {
    private RecyclerView mRecyclerView;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_return_point;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.return_point));
        mRecyclerView = findViewById(R.id.rc_return_point_recyclerView);
        // The list is found before the presenter is built, so getRecyclerView already returns it
        // when the presenter is constructed.
        mPresenter = new ReturnPointPresenter(this);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Activity getActivity() {
        return ReturnPointActivity.this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
