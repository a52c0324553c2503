package com.fenrorex.msgmanager.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One line of a message thread; mySelf marks the device's own replies.
 */
@Entity
public class MessageChatEntity {

    @Id(autoincrement = true)
    private Long id;
    private String chatId;
    private String content;
    private long time;
    private boolean mySelf;

    public MessageChatEntity(Long id, String chatId, String content, long time, boolean mySelf) {
        this.id = id;
        this.chatId = chatId;
        this.content = content;
        this.time = time;
        this.mySelf = mySelf;
    }

    public MessageChatEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChatId() {
        return this.chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean getMySelf() {
        return this.mySelf;
    }

    public void setMySelf(boolean mySelf) {
        this.mySelf = mySelf;
    }
}
