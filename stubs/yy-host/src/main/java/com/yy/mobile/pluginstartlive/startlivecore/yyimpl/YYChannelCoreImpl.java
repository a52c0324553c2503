// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.startlivecore.yyimpl;

public class YYChannelCoreImpl {
    public static class MultiKickOffError extends RuntimeException {
    }
}
