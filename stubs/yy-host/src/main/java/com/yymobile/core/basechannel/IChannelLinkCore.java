// Host stand-in (live-streaming host).
package com.yymobile.core.basechannel;

import com.yymobile.core.channel.ChannelAdminListInfo;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelMessage;
import com.yymobile.core.channel.ChannelState;

import java.util.List;

public interface IChannelLinkCore {
    ChannelInfo getCurrentChannelInfo();

    ChannelAdminListInfo getCurrentChannelAdminListInfo();

    List<Long> getForbiddenTextUserIdList();

    void forbidUserComment(long topSid, long subSid, boolean forbid, long uid, String reason);

    void setUserChannelRoler(long topSid, long subSid, long uid, int oldRole, int newRole);

    void appendChannelMsg(ChannelMessage message);

    ChannelState getChannelState();

    /** Uid of the first user on the mic (the anchor). */
    default long getCurrentTopMicId() {
        return com.yymobile.core.LiveRoomCores.topMicUid;
    }

    default long getChannelOwUid() {
        return com.yymobile.core.LiveRoomCores.channelOwnerUid;
    }

    default void setPublicCommonShowByAudioAndVideo(boolean show) {
        com.yymobile.core.LiveRoomCores.publicChatShownByMedia = show;
    }
}
