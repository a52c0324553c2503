// Host stand-in (live-streaming host): the default flavour.
package com.teldafen.mobile.spdt.annotation;

public class DEFAULT {
}
