// Host stand-in (live-streaming host).
package com.yy.ent.mobile.activitytemplate.dto.pb.nano;

/** Messages of the activity template service. */
public final class Activity {
    /** An anchor's picks in a PK activity. */
    public static final class AnchorPickInfo {
        public long uid;
        public String nick = "";
        public long picks;
    }
}
