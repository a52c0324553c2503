// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.startlivecore;

public class AnchorInfo {
    public String actid;

    public AnchorInfo(String actid) {
        this.actid = actid;
    }
}
