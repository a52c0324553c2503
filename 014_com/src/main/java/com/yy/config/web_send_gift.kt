package com.yy.config

import com.example.configcenter.BaseConfig
import org.json.JSONObject

/** Config-center entry "web_send_gift" (bssCode mobyy-business) of CloseLoopTypeData. */
class web_send_gift : BaseConfig<CloseLoopTypeData>() {
    init {
        setData(CloseLoopTypeData())
    }

    override fun key(): String = "web_send_gift"

    override fun dataType(): Class<CloseLoopTypeData> = CloseLoopTypeData::class.java

    override fun update(json: String) {
        val values = JSONObject(json)
        if (values.has("sendGiftClosedLoop")) data.pase(values.getInt("sendGiftClosedLoop"))
    }
}
