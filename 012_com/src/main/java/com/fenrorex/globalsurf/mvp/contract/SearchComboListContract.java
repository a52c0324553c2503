/*
 * View, model and presenter contracts for searching combos: the presenter takes a country name
 * through clickSearch, and the view exposes a RecyclerView and an empty-view toggle.
 */
package com.fenrorex.globalsurf.mvp.contract;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IPresenter;
import com.fenrorex.universal.mvp.IView;

/**
 * Description : 全球流量 SearchComboListContract
 */

public interface SearchComboListContract {

    interface ISearchComboListView extends IView {

        Context getContext();

        Activity getActivity();

        RecyclerView getRecyclerView();

        void isShowEmptyView(boolean flag);
    }

    interface ISearchComboListModel extends IModel {
    }

    interface ISearchComboListPresenter extends IPresenter {

        /**
         * Takes a country name rather than an id.
         */
        void clickSearch(String countryName);

    }

}
