/*
 * Runs a combo search screen as the view of SearchComboListPresenter. initData wires a back
 * button, finds the header search text, edit box, result list and empty layout, creates the
 * presenter, and then binds the search action. Tapping the search text hands the trimmed query to
 * the presenter, which fills the list through its getter and switches between the list and the
 * empty layout with isShowEmptyView.
 */
package com.fenrorex.globalsurf.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.base.HeaderActivity;
import com.fenrorex.globalsurf.mvp.contract.SearchComboListContract;
import com.fenrorex.globalsurf.mvp.presenter.SearchComboListPresenter;
import com.fenrorex.globalsurf.util.EmptyUtils;
import com.fenrorex.globalsurf.util.KeyBoardUtils;

/**
 * desc   : 搜索结果列表
 */
public class SearchComboListActivity extends HeaderActivity<SearchComboListPresenter> implements SearchComboListContract.ISearchComboListView {

    private RecyclerView mRecyclerView;
    private TextView mSearch;
    private EditText mEditText;
    private LinearLayout mEmpty_layout;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_search_combo_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearch = findViewById(R.id.global_header_add_text);
        mRecyclerView = findViewById(R.id.rc_combo_list_search_recyclerView);
        mEmpty_layout = findViewById(R.id.ll_combo_list_search_empty_layout);
        mEditText = findViewById(R.id.header_editText);

        mPresenter = new SearchComboListPresenter(this);

        // The listener is bound after the presenter is assigned, so a search tap finds mPresenter
        // already set.
        bindListener();
    }

    private void bindListener() {
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before the check, so surrounding spaces are never sent to the
                // presenter.
                String searchKey = mEditText.getText().toString().trim();
                if (EmptyUtils.isNotEmpty(searchKey)) {
                    mPresenter.clickSearch(searchKey);
                    // The keyboard closes only when a search was actually started.
                    KeyBoardUtils.closeKeybord(mEditText, mContext);
                }
            }
        });
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Activity getActivity() {
        return SearchComboListActivity.this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void isShowEmptyView(boolean result) {
        // true shows the empty layout in place of the list and false restores the list; the two
        // are never visible together.
        if (result) {
            mRecyclerView.setVisibility(View.GONE);
            mEmpty_layout.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmpty_layout.setVisibility(View.GONE);
        }
    }
}
