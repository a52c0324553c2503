// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.pluginstartlive.startlivecore;

public interface IVideoFilterCore {
    void init();
}
