// Host stand-in (live-streaming host): the Xiaomi flavour.
package com.teldafen.mobile.spdt.annotation;

public class XIAOMI {
}
