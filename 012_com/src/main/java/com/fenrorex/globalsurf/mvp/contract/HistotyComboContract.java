/*
 * View and model contracts for the purchase history page: the view exposes a RecyclerView, a
 * BGARefreshLayout, the monoid and login state.
 */
package com.fenrorex.globalsurf.mvp.contract;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IView;

/**
 * describe:全球流量历史购买记录页面
 */


public interface HistotyComboContract {

    interface HistoryComboView extends IView {

        Context getContext();

        Activity getActivity();

        String getMonoid();

        boolean getIsLogin();

        RecyclerView getRecyclerView();

        BGARefreshLayout getRefreshLayout();

        /**
         * Finishing call; any result it returns is set by the implementation.
         */
        void finishWithParam();
    }

    interface HistoryComboModel extends IModel {

    }

}
