package com.yy.mobile.ui.common.core

import android.content.Context
import com.teldafen.mobile.spdt.Spdt
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.ui.utils.share.SpdtShareAction
import com.yymobile.core.share.IShareCore
import org.json.JSONObject

/**
 * Shares through the flavour's share action.
 */
@DartsRegister(dependent = IShareCore::class)
class ShareCoreImpl : IShareCore {
    override fun share(context: Context?, shareJson: String?): Boolean {
        val json = try {
            JSONObject(shareJson ?: "{}")
        } catch (e: Exception) {
            return false
        }
        return Spdt.of(SpdtShareAction::class.java).share(context ?: return false,
                json.optString("title"), json.optString("content"), json.optString("url"))
    }
}
