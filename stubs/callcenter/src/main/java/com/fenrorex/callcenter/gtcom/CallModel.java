// Stand-in for the voice-call SDK: keeps the state of one outgoing call (number, line settings), carries no audio.
package com.fenrorex.callcenter.gtcom;

/**
 * One outgoing voice call at a time. The listener hears "1" when a call is placed and "0" when it
 * ends.
 */
public class CallModel {

    public interface StateListener {
        void onState(String state);
    }

    /** True while a call is up. */
    public static boolean call;

    private static String lineNumber;
    private static String lineTag;
    private static String dialled;
    private static StateListener listener;

    private CallModel() {
    }

    /** Sets the line up for the next call: the number it may dial and the language tag it carries. */
    public static synchronized void prepare(String number, String tag) {
        lineNumber = number;
        lineTag = tag;
    }

    /** Places the call; false (and no state) when the number is not the one the line was set up for. */
    public static boolean callUp(String number, StateListener l) {
        synchronized (CallModel.class) {
            if (number == null || !number.equals(lineNumber) || call) {
                return false;
            }
            call = true;
            dialled = number;
            listener = l;
        }
        if (l != null) l.onState("1");
        return true;
    }

    /** Ends the call; nothing happens when no call is up. */
    public static void hangUp() {
        StateListener l;
        synchronized (CallModel.class) {
            if (dialled == null) {
                return;
            }
            call = false;
            dialled = null;
            l = listener;
            listener = null;
        }
        if (l != null) l.onState("0");
    }
}
