// Host stand-in (live-streaming host): a build flavour marker the code names.
package com.teldafen.mobile.spdt.annotation;

public class MEIPAI {
}
