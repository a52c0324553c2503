package com.fenrorex.settings.entity;

import java.util.List;

/**
 * A device message sent to the backend (msgType and its messages).
 */
public class MessageRequestEntity {
    private String msgType;
    private List<MessageRequestChildEntity> msgs;

    public String getMsgType() { return msgType; }
    public void setMsgType(String msgType) { this.msgType = msgType; }
    public List<MessageRequestChildEntity> getMsgs() { return msgs; }
    public void setMsgs(List<MessageRequestChildEntity> msgs) { this.msgs = msgs; }

    /** One message: device serial, text, location (longitude, latitude, address) and category id. */
    public static class MessageRequestChildEntity {
        private String serialNumber;
        private String content;
        private String lng;
        private String lat;
        private String location;
        private String tid;

        public MessageRequestChildEntity(String serialNumber, String content, String lng, String lat,
                                         String location, String tid) {
            this.serialNumber = serialNumber;
            this.content = content;
            this.lng = lng;
            this.lat = lat;
            this.location = location;
            this.tid = tid;
        }

        public String getSerialNumber() { return serialNumber; }
        public String getContent() { return content; }
        public String getLng() { return lng; }
        public String getLat() { return lat; }
        public String getLocation() { return location; }
        public String getTid() { return tid; }
    }
}
