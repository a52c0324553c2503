package com.yy.mobile.ui.publicchat.model;

import com.yy.mobile.ui.publicchat.MergeChannelMessage;
import com.yymobile.core.channel.ChannelMessage;
import com.yymobile.core.gift.GiftChannelMessage;

import java.util.Collection;

/** Where the chat model hands what the view must show. */
public interface IPublicChatFlushDataListener {
    void setChatData(Collection<? extends ChannelMessage> messages);

    void updateGiftDrawable(GiftChannelMessage message);

    void updateMergeMessage(MergeChannelMessage mergeChannelMessage);
}
