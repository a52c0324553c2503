// Host stand-in (live-streaming host).
package com.yymobile.core.slipchannel;

import com.yymobile.core.channel.slipchannel.SlipParam;

public interface ISlipChannelCore {
    void setSlipParam(SlipParam param);

    SlipParam getSlipParam();
}
