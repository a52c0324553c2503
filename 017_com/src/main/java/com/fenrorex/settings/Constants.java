/*
 * Holds values shared across the settings module; push_url, productModel and WIFI_URL are not
 * final, so other code may reassign them at runtime.
 */
package com.fenrorex.settings;

/**
 * 内部共享数据
 */

public class Constants {
    public static String push_url = "http://www.service.example:9999";
    public static final String upgrade_url = "http://www.service.example:8080";
    public static String productModel = "";
    public static final int Min_Batter = 30;
    // 无网络界面
    public static final String WIFI_ERROR_URL = "file:///android_asset/settingerror/errorPageWifi.html";

    public static String WIFI_URL = "http://www.auth.example/WifiAuth/WifiAuthentication/WifiAuthentication.html";
}
