// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.component.viewmodule;

public class NetworkError extends RuntimeException {
}
