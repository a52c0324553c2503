/*
 * Pairs a view contract exposing its Context, Activity and two RecyclerViews, common and hot, with
 * a model contract that adds nothing; no presenter contract is declared here.
 */
package com.fenrorex.globalsurf.mvp.contract;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IView;

/**
 * Description : 全球流量 ComboListContract
 */

public interface ComboListContract {

    interface IComboListView extends IView {

        Context getContext();

        Activity getActivity();

        RecyclerView getCommonRecyclerView();

        RecyclerView getHotRecyclerView();

    }

    interface IComboListModel extends IModel {
    }

}
