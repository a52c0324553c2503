// Host stand-in (live-streaming host host stand-in).
package com.yymobile.core.gift;

public interface IArGiftCore {
}
