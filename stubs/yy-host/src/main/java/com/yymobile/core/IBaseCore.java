// Host stand-in (live-streaming host).
package com.yymobile.core;

public interface IBaseCore {
}
