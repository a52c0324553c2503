// Host stand-in (live-streaming host).
package com.yymobile.core.noble;

import com.yymobile.core.noble.bean.NobleTypeBean;

public interface INNobleCore {
    NNobleEnterBroadCastEntity getNobleEnterBroadCastEntity();

    void setNobleEnterBroadCastReadState(boolean read);

    boolean isNewNobleType();

    NobleTypeBean getNobleTypeBean();
}
