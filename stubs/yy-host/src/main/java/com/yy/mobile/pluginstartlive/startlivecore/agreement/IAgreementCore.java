// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.startlivecore.agreement;

import android.app.Activity;
import android.content.Context;

public interface IAgreementCore {
    boolean getLiveAgreement();

    void showLiveAgreementDialog(Context context, IAgreementResult result);

    void gotoAgreementPage(Activity activity);
}
