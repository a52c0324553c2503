/*
 * View, model and presenter contracts for picking a payment type: the view shows a float total,
 * and the presenter pays with a chosen type code and reports the total.
 */
package com.fenrorex.globalsurf.mvp.contract;

import android.content.Context;

import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IPresenter;
import com.fenrorex.universal.mvp.IView;

public interface SelectPayTypeContract {

    interface ISelectPayTypeView extends IView{
        String getMonoid();
        Context getContext();
        boolean getIsLogin();
        void showTotalPrice(float totalPrice);
    }

    interface ISelectPayTypeModel extends IModel{
    }

    interface ISelectPayTypePresenter extends IPresenter{
        void payCombo(Integer payType);

        float getTotalPrice();
    }

}
