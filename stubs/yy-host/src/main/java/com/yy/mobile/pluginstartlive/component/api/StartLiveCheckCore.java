// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.component.api;

import io.reactivex.Single;

public interface StartLiveCheckCore {
    Single<Boolean> preCheck();

    boolean onStartLiveFail(Throwable e);
}
