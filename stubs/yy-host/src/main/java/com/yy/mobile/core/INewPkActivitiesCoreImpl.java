// Host stand-in (live-streaming host).
package com.yy.mobile.core;

public class INewPkActivitiesCoreImpl implements INewPkActivitiesCore {
    private volatile boolean open;

    public void setActivityOpen(boolean open) {
        this.open = open;
    }

    public boolean isActivityOpen() {
        return open;
    }
}
