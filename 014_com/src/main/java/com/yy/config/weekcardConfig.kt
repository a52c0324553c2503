package com.yy.config

import com.example.configcenter.BaseConfig
import org.json.JSONObject

/** Config-center entry "weekcardConfig" (bssCode mobyy-business) of WeekCardTypeData. */
class weekcardConfig : BaseConfig<WeekCardTypeData>() {
    init {
        setData(WeekCardTypeData())
    }

    override fun key(): String = "weekcardConfig"

    override fun dataType(): Class<WeekCardTypeData> = WeekCardTypeData::class.java

    override fun update(json: String) {
        val values = JSONObject(json)
        if (values.has("isOpen")) data.parser(values.getBoolean("isOpen"))
    }
}
