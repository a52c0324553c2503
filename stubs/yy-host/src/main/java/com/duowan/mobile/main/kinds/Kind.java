// Host stand-in (live-streaming host).
package com.duowan.mobile.main.kinds;

/** One variant of an A/B experiment. */
public interface Kind {
}
