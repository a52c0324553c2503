// Host stand-in (live-streaming host): the LAOTIE flavour.
package com.teldafen.mobile.spdt.annotation;

public class LAOTIE {
}
