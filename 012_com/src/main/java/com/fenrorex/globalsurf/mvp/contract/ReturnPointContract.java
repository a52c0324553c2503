/*
 * Pairs a view contract exposing its Context, Activity and a single RecyclerView with a model
 * contract adding no members; no presenter contract is declared here.
 */
package com.fenrorex.globalsurf.mvp.contract;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IView;

/**
 * Description : 全球流量 ReturnPointContract
 */

public interface ReturnPointContract {

    interface IReturnPointView extends IView {

        Context getContext();

        Activity getActivity();

        RecyclerView getRecyclerView();
    }

    interface IReturnPointModel extends IModel {
    }

}
