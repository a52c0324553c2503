// Host stand-in (live-streaming host).
package com.yymobile.core.noble;

public interface IEntIdentityCore {
    void queryNobelGrowupCardFromServer(long uid);
}
