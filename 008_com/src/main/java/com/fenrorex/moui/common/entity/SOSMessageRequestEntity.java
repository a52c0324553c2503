package com.fenrorex.moui.common.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * An SOS message as sent to the backend and as it answers: the answer carries code (8000 =
 * accepted), tid (the id of whoever handles the call) and the stored messages. A message made with
 * entity.new MessageRequestChildEntity() belongs to that entity's msgs.
 */
public class SOSMessageRequestEntity {

    /** Message type of an SOS call. */
    public static final String MSG_TYPE_SOS = "4";

    private int code;
    private String tid;
    private String msgType = MSG_TYPE_SOS;
    private List<MessageRequestChildEntity> msgs = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public String getTid() {
        return tid;
    }

    public String getMsgType() {
        return msgType;
    }

    public List<MessageRequestChildEntity> getMsgs() {
        return msgs;
    }

    /**
     * One message of the entity that created it.
     */
    public class MessageRequestChildEntity {
        private String serialNumber;
        private String content;
        private String sponsorid;
        private String replierid;
        private double lng;
        private double lat;
        private String location;

        public MessageRequestChildEntity() {
            msgs.add(this);
        }

        /** Empties every field, so the message can be filled again. */
        public void clear() {
            serialNumber = null;
            content = null;
            sponsorid = null;
            replierid = null;
            lng = 0;
            lat = 0;
            location = null;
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
