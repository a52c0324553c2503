// Host stand-in (live-streaming host).
package com.yy.mobile.core;

/** State of the new PK activity in the channel. */
public interface INewPkActivitiesCore {
    void setActivityOpen(boolean open);

    boolean isActivityOpen();
}
