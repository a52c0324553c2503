// Host stand-in (live-streaming host): the VIVO flavour.
package com.teldafen.mobile.spdt.annotation;

public class VIVO {
}
