// Host stand-in (live-streaming host).
package com.yymobile.core.gift;

public interface IArGiftCore {
}
