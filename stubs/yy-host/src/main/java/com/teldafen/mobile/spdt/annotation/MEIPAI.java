// Host stand-in (live-streaming host): the Meipai flavour.
package com.teldafen.mobile.spdt.annotation;

public class MEIPAI {
}
