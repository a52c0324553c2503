/*
 * Static helpers that read the current channel's top-mic uid and owner uid from the channel link
 * core, and the business id from Temp.
 */
package com.yy.mobile.ui.programinfo;

import com.yy.mobile.ui.basicchanneltemplate.Temp;
import com.yy.mobile.ui.chatemotion.uicore.ILiveFilterCore;
import com.yymobile.core.ICoreManagerBase;

public class ProgramInfoGetUidUtils {
    public static long getCurrentChannelTopMicId() {
        return ICoreManagerBase.getChannelLinkCore().getCurrentTopMicId();
    }

    public static String getBusinessId() {
        // Returns an empty string rather than null when Temp has no business id.
        if (Temp.getCurrentBussinessId() != null) {
            return Temp.getCurrentBussinessId();
        }
        return "";
    }

    public static boolean isGameTeplate() {
        return false;
    }

    public static long getCurrentOwUid() {
        long ownerUid = ICoreManagerBase.getChannelLinkCore().getChannelOwUid();
        if (ownerUid != 0) {
            return ownerUid;
        }
        return 0;
    }

    /**
     * Because isGameTeplate() returns false, the && short-circuits, the live filter core is never
     * queried and the top-mic uid is returned. topSid is still read first.
     */
    public static long getGameTemplateProgramInfoUid() {
        long currentTopSid = ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid;
        if (isGameTeplate() && ((ILiveFilterCore) ICoreManagerBase.getCore(ILiveFilterCore.class)).isGameWhiteListRoom(String.valueOf(currentTopSid))) {
            return getCurrentOwUid();
        } else {
            return getCurrentChannelTopMicId();
        }
    }
}
