package com.yy.config

import com.example.configcenter.BaseConfig
import org.json.JSONObject

/** Config-center entry "isShowDiamond" (bssCode mobyy-business) of IsShowDiamondTypeData. */
class isShowDiamond : BaseConfig<IsShowDiamondTypeData>() {
    init {
        setData(IsShowDiamondTypeData())
    }

    override fun key(): String = "isShowDiamond"

    override fun dataType(): Class<IsShowDiamondTypeData> = IsShowDiamondTypeData::class.java

    override fun update(json: String) {
        val values = JSONObject(json)
        if (values.has("isOpen")) data.parser(values.getInt("isOpen"))
    }
}
