// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.mvp;

public interface MvpView {
}
