// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.startlivecore.agreement;

public interface IAgreementResult {
    void onAgree();

    void onDisagree();
}
