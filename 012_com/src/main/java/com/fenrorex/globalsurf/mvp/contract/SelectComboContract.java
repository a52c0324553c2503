/*
 * View, model and presenter contracts for choosing a combo: the view reports surf limit, use days,
 * monoid, login and function combo selection; the presenter places the order.
 */
package com.fenrorex.globalsurf.mvp.contract;

import android.content.Context;

import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IPresenter;
import com.fenrorex.universal.mvp.IView;

public interface SelectComboContract {

    interface ISelectComboView extends IView{

        Context getContext();

        Long getSurfLimitValue();

        Integer getUseDays();

        String getMonoid();

        boolean getIsLogin();

        boolean isSelectedFunctionCombo();
    }

    interface ISelectComboModel extends IModel{
    }

    interface IISelectComboPresenter extends IPresenter{
        /**
         * Ids are boxed Longs; amount is a primitive float.
         */
        void buyCombo(Long countryId, Long functionComboId, Long surfComboId, Integer useDays, float amount, Integer payType, String monoId, String model);
    }

}
