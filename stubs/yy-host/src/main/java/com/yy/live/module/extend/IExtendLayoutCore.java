// Host stand-in (live-streaming host).
package com.yy.live.module.extend;

/** Whether the extend layout of the live room is shown. */
public interface IExtendLayoutCore {
    void setExtendLayoutShow(boolean show);

    boolean isExtendLayoutShow();
}
