// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.pluginstartlive.viewmodel;

public class PreviewException extends RuntimeException {
}
