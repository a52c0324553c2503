// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.startlivecore.livekit.impl;

public class LiveKitPublishImpl {
    public static class PublishError extends RuntimeException {
        public PublishError(String message) {
            super(message);
        }
    }
}
