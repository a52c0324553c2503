// Host stand-in (live-streaming host).
package com.yy.mobile.liveapi.pk;

public class PkScenenConfig {
    public String urlBandaid1 = "";
    public String urlBandaid2 = "";
    public String urlBandaid3 = "";
    public String urlCry = "";
    public String urlCrown = "";
    public String urlChiji = "";
    public String urlShenyou = "";
    public String MVPurl_100 = "";
    public String MVPurl_101 = "";
    public String MVPurl_102 = "";
    public String MVPurl_103 = "";

    public String getUrlBandaid1() {
        return urlBandaid1;
    }

    public String getUrlBandaid2() {
        return urlBandaid2;
    }

    public String getUrlBandaid3() {
        return urlBandaid3;
    }

    public String getUrlCry() {
        return urlCry;
    }

    public String getUrlCrown() {
        return urlCrown;
    }

    public String getUrlChiji() {
        return urlChiji;
    }

    public String getUrlShenyou() {
        return urlShenyou;
    }

    public String getMVPurl_100() {
        return MVPurl_100;
    }

    public String getMVPurl_101() {
        return MVPurl_101;
    }

    public String getMVPurl_102() {
        return MVPurl_102;
    }

    public String getMVPurl_103() {
        return MVPurl_103;
    }
}
