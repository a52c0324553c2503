/*
 * Exchange-rate model contract: callers pass an optional view, an API key and currency pairs, and
 * get the outcome only through onSuccess with a list or a detail-free onFailed.
 */
package com.fenrorex.mouitool.model

import com.fenrorex.moui.common.acitivity.MVPActivity
import com.fenrorex.moui.common.mvp.IPresenter
import com.fenrorex.mouitool.entity.ExchangeSignEntity

interface MainToolExchangeNewModelApi{
    fun getExchangeData(mView: MVPActivity<IPresenter>?,
                        exchangeKey:String, params: ArrayList<ExchangeSignEntity.ResultBean>, callBack: MainToolExchangeNewCallBack)


    interface MainToolExchangeNewCallBack{
        fun onSuccess(data: ArrayList<ExchangeSignEntity.ResultBean>?)
        fun onFailed()
    }


}
