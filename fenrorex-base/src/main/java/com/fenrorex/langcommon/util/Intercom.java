package com.fenrorex.langcommon.util;

/**
 * The intercom's running state in this app: a screen that takes the audio (dialogue) sets it off.
 */
public final class Intercom {

    private static final Intercom INTERCOM = new Intercom();
    private volatile boolean running;

    private Intercom() {
    }

    public static Intercom build() {
        return INTERCOM;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
