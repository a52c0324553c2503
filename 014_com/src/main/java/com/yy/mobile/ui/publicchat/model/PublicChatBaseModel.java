package com.yy.mobile.ui.publicchat.model;

import android.content.Context;

import com.yy.mobile.ui.publicchat.model.parser.IParser;
import com.yy.mobile.ui.publicchat.model.parser.PublicChatParseManager;
import com.yy.mobile.ui.publicchat.model.parser.PublicChatParser;
import com.yymobile.core.channel.ChannelMessage;

import java.util.Collection;

/**
 * The public chat's data: messages appended to the channel go through the parse manager, and the
 * parsed batches go to the flush listener.
 */
public class PublicChatBaseModel implements PublicChatParseManager.ParseListener {
    private final PublicChatParseManager parseManager;
    private final IParser parser;
    private IPublicChatFlushDataListener flushDataListener;
    private Context context;

    public PublicChatBaseModel() {
        this(new PublicChatParseManager(), new PublicChatParser());
    }

    public PublicChatBaseModel(PublicChatParseManager parseManager, IParser parser) {
        this.parseManager = parseManager;
        this.parser = parser;
    }

    public void initModel(Context context) {
        this.context = context;
        parseManager.addParseListener(this, parser);
    }

    public void deInitModel() {
        parseManager.removeParseListener(this);
        context = null;
    }

    public void setFlushDataListener(IPublicChatFlushDataListener listener) {
        flushDataListener = listener;
    }

    public PublicChatParseManager getParseManager() {
        return parseManager;
    }

    @Override
    public void onParseResult(Collection<? extends ChannelMessage> messages) {
        if (flushDataListener != null) flushDataListener.setChatData(messages);
    }

    @Override
    public boolean onInterceptBeforeShow(ChannelMessage message) {
        return false;
    }

    @Override
    public boolean onInterceptBeforeParse(ChannelMessage message) {
        return false;
    }
}
