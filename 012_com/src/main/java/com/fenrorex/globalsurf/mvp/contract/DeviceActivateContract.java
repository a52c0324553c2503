/*
 * View and model contracts for device activation: the view exposes an ImageView for a dimension
 * code, a service phone TextView, and two outcome calls.
 */
package com.fenrorex.globalsurf.mvp.contract;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IView;

/**
 * Description : 全球流量 DeviceActivateContract
 */

public interface DeviceActivateContract {

    interface IDeviceActivateView extends IView {

        Context getContext();

        Activity getActivity();

        ImageView getDimensionCodeView();

        TextView getServicePhoneView();

        /**
         * Outcome call for success; showFailedView below is its counterpart.
         */
        void showSuccessView();

        void showFailedView();
    }

    interface IDeviceActivateModel extends IModel {
    }

}
