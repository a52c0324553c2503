/*
 * View, model and presenter contracts for buying a function combo: the view supplies a Context,
 * buy days and a monoid; the presenter offers one buy action.
 */
package com.fenrorex.globalsurf.mvp.contract;

import android.content.Context;

import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IPresenter;
import com.fenrorex.universal.mvp.IView;

/**
 * Description : 全球流量 FunctionComboBuyContract
 */

public interface FunctionComboBuyContract {

    interface IFunctionComboBuyView extends IView {

        Context getContext();

        /**
         * Returns a boxed Integer, which may be null.
         */
        Integer getBuyDays();

        String getMonoid();

    }

    interface IFunctionComboBuyModel extends IModel {
    }

    interface IFunctionComboBuyPresenter extends IPresenter {

        void buyFunctionCombo();
    }

}
