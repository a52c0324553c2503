/*
 * View, model and presenter contracts for paying by scanning a code: the view exposes an ImageView
 * for the dimension code, the monoid and login state.
 */
package com.fenrorex.globalsurf.mvp.contract;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IPresenter;
import com.fenrorex.universal.mvp.IView;

/**
 * Description : 全球流量 ScanPayContract
 */

public interface ScanPayContract {

    interface IScanPayView extends IView {

        Context getContext();

        Activity getActivity();

        ImageView getDimensionCodeView();

        String getMonoid();

        boolean getIslogin();

        /**
         * Takes the total as a String, unlike SelectPayType's float total.
         */
        void showTotalProce(String totalPrice);

    }

    interface IScanPayModel extends IModel {
    }

    interface IScanPayPresenter extends IPresenter {

    }

}
