/*
 * Carries a batch of outgoing messages as a Serializable object: a message type plus a list of
 * child entries. Each entry holds a serial number, text, sender and receiver ids, coordinates, a
 * location string and a send time. Each child stamps its send time when it is constructed. Its
 * coordinates keep fixed defaults unless the seven-argument constructor or the setters supply
 * others.
 */
package com.fenrorex.msgmanager.entity;

import java.io.Serializable;
import java.util.List;

public class MessageRequestEntity implements Serializable {

    private String msgType;
    private List<MessageRequestChildEntity> msgs;

    public MessageRequestEntity() {
    }

    /**
     * Keeps the given list itself rather than a copy, so later edits the caller makes to that list
     * show up in this request.
     */
    public MessageRequestEntity(String msgType, List<MessageRequestChildEntity> msgs) {
        this.msgType = msgType;
        this.msgs = msgs;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public List<MessageRequestChildEntity> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MessageRequestChildEntity> msgs) {
        this.msgs = msgs;
    }

    /**
     * Every constructor records the current time, so the send time reflects when the entry was
     * built, not when it is sent; setSendTime can override it. On deserialization Java runs
     * neither this class's constructors nor its field initializers, so sendTime and the
     * coordinates come from the stream, not from the clock or the defaults.
     */
    public static class MessageRequestChildEntity implements Serializable {
        // 序列号
        private String serialNumber;
        // 消息内容
        private String content;
        // 发送者id
        private String sponsorid;
        // 接受者id
        private String replierid;
        // 经度
        private double lng = 113.965326;
        // 纬度
        private double lat = 22.549293;
        /**
         * Free-form text kept alongside the coordinates. The two constructors without a location
         * argument leave it null.
         */
        private String location;
        //消息发送时间
        private String sendTime;

        /**
         * The time becomes the decimal text of milliseconds since the epoch, so a clock reading of
         * 1500 ms gives "1500". All other string fields stay null, and the coordinates keep their
         * defaults.
         */
        public MessageRequestChildEntity() {
            sendTime = String.valueOf(System.currentTimeMillis());
        }

        public MessageRequestChildEntity(String serialNumber, String content, String sponsorid, String replierid) {
            this.serialNumber = serialNumber;
            this.content = content;
            this.sponsorid = sponsorid;
            this.replierid = replierid;
            sendTime = String.valueOf(System.currentTimeMillis());
        }

        public MessageRequestChildEntity(String serialNumber, String content, String sponsorid, String replierid, String
                location) {
            this.serialNumber = serialNumber;
            this.content = content;
            this.sponsorid = sponsorid;
            this.replierid = replierid;
            this.location = location;
            sendTime = String.valueOf(System.currentTimeMillis());
        }

        /**
         * Only this constructor replaces the default coordinates; the other three keep them.
         */
        public MessageRequestChildEntity(String serialNumber, String content, String sponsorid, String replierid,
                                         double lng, double lat, String location) {
            this.serialNumber = serialNumber;
            this.content = content;
            this.sponsorid = sponsorid;
            this.replierid = replierid;
            this.lng = lng;
            this.lat = lat;
            this.location = location;
            sendTime = String.valueOf(System.currentTimeMillis());
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSponsorid() {
            return sponsorid;
        }

        public void setSponsorid(String sponsorid) {
            this.sponsorid = sponsorid;
        }

        public String getReplierid() {
            return replierid;
        }

        public void setReplierid(String replierid) {
            this.replierid = replierid;
        }

        public double getLng() {
            return lng;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

    }
}
