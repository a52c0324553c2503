// Host stand-in (live-streaming host).
package com.yy.mobile.mvp;

public interface MvpView {
}
