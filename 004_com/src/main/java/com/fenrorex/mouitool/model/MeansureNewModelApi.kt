/*
 * Unit-conversion model contract: given the pairs to convert and a table of known rates, an
 * implementation fills in each pair's result and reports through the callback.
 */
package com.fenrorex.mouitool.model

import com.fenrorex.moui.common.mvp.IModel
import com.fenrorex.mouitool.entity.MeansureExchangeEntity
import com.fenrorex.mouitool.entity.MeansureNewEntity

interface MeansureNewModelApi:IModel{
    //获取输入单位的换算单位集合
    fun getMeansureConvertResult(params: ArrayList<MeansureNewEntity>, convertParams: ArrayList<MeansureExchangeEntity>, callBack: MeansureNewModelCallBack)


    interface MeansureNewModelCallBack{
        fun onSuccess(data: ArrayList<MeansureNewEntity>)
        fun onFailed()
    }
}
