// Host stand-in (live-streaming host): turns http:// image addresses into https://.
package com.yy.mobile.http.httpsparser;

public final class HttpsParser {
    public static String convertToHttps(String url) {
        return url != null && url.startsWith("http://") ? "https://" + url.substring(7) : url;
    }
}
