package com.yy.mobile.ui.home.command

/**
 * The server's answer to a command: the page to open and the data that page loads.
 */
data class YYCommandInfo(val h5Url: String, val jasonData: String) {
    companion object {
        const val H5_URL = "h5_url"
        const val JSON = "json_data"
    }
}
