package com.yy.mobile.ui.home.command

import android.os.Bundle
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.ClipboardUtil
import io.reactivex.Maybe

/**
 * Finds a command in the clipboard: a code of 4 to 32 letters or digits between two ￥ (or $) signs.
 */
object YYCommandAnalyzer {
    private val COMMAND = Regex("[￥$]([0-9A-Za-z]{4,32})[￥$]")

    /** Emits the command, or completes empty when the clipboard holds none. */
    fun analyze(): Maybe<String> = Maybe.defer {
        val text = ClipboardUtil.getText(BasicConfig.getInstance().appContext)
        val match = if (text == null) null else COMMAND.find(text)
        if (match == null) Maybe.empty() else Maybe.just(match.groupValues[1])
    }

    fun from(init: Builder.() -> Unit): Builder = Builder().apply(init)

    class Builder {
        private var h5Url: String? = null
        private var jasonData: String? = null

        fun h5Url(value: () -> String?) {
            h5Url = value()
        }

        fun jasonData(value: () -> String?) {
            jasonData = value()
        }

        fun toBundle(): Bundle = Bundle().apply {
            putString(YYCommandInfo.H5_URL, h5Url)
            putString(YYCommandInfo.JSON, jasonData)
        }
    }
}
