// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.pluginstartlive.component.viewmodule;

public class LoginError extends RuntimeException {
}
