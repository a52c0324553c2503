// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.viewmodel;

public class CoverUploadFailException extends RuntimeException {
}
