// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.pluginstartlive.startlivecore;

public class AnchorInfo {
    public String actid;

    public AnchorInfo(String actid) {
        this.actid = actid;
    }
}
