/*
 * Chat message that groups other channel messages into one entry, tagged with a merge type that
 * starts as NONE. Every construction, including the copy constructor, draws a new random id, so a
 * copy never shares the source's uniqueId. The copy constructor puts the source's messages into a
 * new list, so adding to the copy leaves the source list unchanged while the message objects
 * themselves are shared.
 */
package com.yy.mobile.ui.publicchat;

import com.yy.mobile.util.DontProguardClass;
import com.yymobile.core.channel.ChannelMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@DontProguardClass
public class MergeChannelMessage extends ChannelMessage {
    public String uniqueId;

    public boolean songChooseTail;
    /**
     *  合并类型
     */
    public MergeMessageType mergeType = MergeMessageType.NONE;
    /**
     * 合并的消息列表体
     */
    public List<ChannelMessage> mergeMsgList = new ArrayList<ChannelMessage>();

    public int index = 0;
    /**
     * 勋章墙勋章ID
     */
    public int medalWallMedalId = 0;

    public String from;

    public boolean isTurnShow;

    public MergeChannelMessage() {
        super();
        uniqueId = getUniqueId();
    }

    public MergeChannelMessage(MergeChannelMessage mergeChannelMessage) {
        super(mergeChannelMessage);
        if (mergeChannelMessage.mergeMsgList != null) {
            this.mergeMsgList = new ArrayList<ChannelMessage>();
            this.mergeMsgList.addAll(mergeChannelMessage.mergeMsgList);
        }
        uniqueId = getUniqueId();
    }

    public enum MergeMessageType {
        FREE_LIKE(0),
        ENTER(1), // 进场

        NONE(100);

        int value;
        private MergeMessageType(int value) {
            this.value = value;
        }

        /**
         * Maps a stored int back to a type; 0 gives FREE_LIKE, 1 gives ENTER and any other value,
         * such as 5 or 100, gives NONE.
         */
        public static MergeMessageType valueOf(int value) {
            switch (value) {
                case 0:
                    return FREE_LIKE;
                case 1:
                    return ENTER;
                default:
                    return NONE;
            }
        }

        public int value() {
            return this.value;
        }
    }

    public void addMergeMessageInfo(ChannelMessage channelMessage) {
        // Null messages are skipped, so this method never adds null to the list.
        if (channelMessage != null) {
            this.mergeMsgList.add(channelMessage);
        }
    }

    private String getUniqueId() {
        String uniqueId = UUID.randomUUID().toString();
        uniqueId = uniqueId.replace("-", "");
        return uniqueId;
    }
}
