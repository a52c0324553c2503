/*
 * Searches a combo list passed in through the Intent by Chinese name and returns the chosen combo
 * to the calling screen. initData binds the adapter to mDatas. clickSearch refills mDatas in place
 * from mSourceDatas, tags each match with a position flag, and toggles the empty view. A tapped
 * row is returned as the activity result, and the screen finishes.
 */
package com.fenrorex.globalsurf.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.fenrorex.globalsurf.adapter.SearchComboAdapter;
import com.fenrorex.globalsurf.bean.ComboListBean;
import com.fenrorex.globalsurf.mvp.contract.SearchComboListContract;
import com.fenrorex.globalsurf.util.EmptyUtils;
import com.fenrorex.universal.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchComboListPresenter extends BasePresenter<SearchComboListContract.ISearchComboListModel
        , SearchComboListContract.ISearchComboListView> implements SearchComboListContract.ISearchComboListPresenter {
    /**
     * This is the adapter's own list, so clickSearch clears and refills this instance rather than
     * replacing it.
     */
    private List<ComboListBean> mDatas;
    private ArrayList<ComboListBean> mSourceDatas;
    private SearchComboAdapter mSearchComboAdapter;

    public SearchComboListPresenter(SearchComboListContract.ISearchComboListView view) {
        super(view);
    }

    @Override
    public void initData(Intent intent) {
        mDatas = new ArrayList<>();
        // The full source list comes from the "data" extra; only clickSearch reads it.
        mSourceDatas = (ArrayList<ComboListBean>) intent.getSerializableExtra("data");
        mView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mView.getContext()));
        mSearchComboAdapter = new SearchComboAdapter(mView.getContext(), mDatas);
        mSearchComboAdapter.setOnItemClickCallback(new SearchComboAdapter.OnItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                ComboListBean comboListBean = mDatas.get(position);
                Intent intent = new Intent();
                intent.putExtra("data", comboListBean);
                // The chosen combo is sent back with RESULT_OK under the same "data" key used for
                // the input list.
                mView.getActivity().setResult(Activity.RESULT_OK, intent);
                mView.killMyself();
            }
        });
        mView.getRecyclerView().setAdapter(mSearchComboAdapter);
    }

    @Override
    public void clickSearch(String searchKey) {
        mDatas.clear();
        for (ComboListBean comboListBean : mSourceDatas) {
            // The match is a case-sensitive substring check. Combos with an empty or null name are
            // skipped, and an empty searchKey matches every combo that has a name.
            if (EmptyUtils.isNotEmpty(comboListBean.getComboZhName())
                    && comboListBean.getComboZhName().contains(searchKey)) {
                mDatas.add(comboListBean);
            }
        }
        int dataSize = mDatas.size();
        if(dataSize>0) {
            mView.isShowEmptyView(false);
            // A single match gets flag "1". With several matches, the first gets "2", the last "4"
            // and the rest "3"; for example, three matches get "2", "3", "4".
            for (int i = 0; i < dataSize; i++) {
                if (dataSize == 1) {
                    ComboListBean comboListBean = mDatas.get(i);
                    comboListBean.setFlag("1");
                } else if (i == 0) {
                    ComboListBean comboListBean = mDatas.get(i);
                    comboListBean.setFlag("2");

                } else if (i == dataSize - 1) {
                    ComboListBean comboListBean = mDatas.get(i);
                    comboListBean.setFlag("4");
                } else {
                    ComboListBean comboListBean = mDatas.get(i);
                    comboListBean.setFlag("3");
                }
            }
            mSearchComboAdapter.notifyDataSetChanged();
        }else {
            // With no matches, the empty view is switched on and the emptied list is shown.
            mView.isShowEmptyView(true);
            mSearchComboAdapter.notifyDataSetChanged();
        }

    }
}
