package com.yy.mobile.ui.publicchat.model;

import android.widget.RelativeLayout;

import com.yy.mobile.ui.publicchat.MergeChannelMessage;
import com.yymobile.core.channel.ChannelMessage;
import com.yymobile.core.gift.GiftChannelMessage;

import java.util.List;

/** The public chat's view, as its controller drives it. */
public interface IPublicChatViewListener {
    void onSetChatData(List<ChannelMessage> messages);

    void onUpdateGiftDrawable(GiftChannelMessage message);

    void onUpdateMergeMessage(MergeChannelMessage message);

    /** Full-height list (input open) or the normal one. */
    void onSetChatListLayoutParams(boolean isInput);

    void onMeasureUILocation(boolean force);

    void onSetSmallChatListLayoutParams(boolean isShow, int width);

    int onGetLayoutWidth(boolean isShow);

    void onUpdateLayoutParams(RelativeLayout.LayoutParams params);
}
