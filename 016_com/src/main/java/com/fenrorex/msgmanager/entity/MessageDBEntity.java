package com.fenrorex.msgmanager.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A stored message: a pushed notice, a help request or reply, feedback or a map alert (type, see
 * MsgTypeCons); msgState 0 is unread, 1 read.
 */
@Entity
public class MessageDBEntity {

    @Id(autoincrement = true)
    private Long _id;
    private int type;
    private int msgState;
    private String sponsorid;
    private String replierid;
    private String content;
    private String url;
    private String sendTime;
    private double lat;
    private double lng;
    private String location;
    private String tname;
    private String phone;
    private String serialNumber;
    private String tid;

    public MessageDBEntity(Long _id, int type, int msgState, String sponsorid, String replierid, String content,
                           String url, String sendTime, double lat, double lng, String location, String tname,
                           String phone, String serialNumber, String tid) {
        this._id = _id;
        this.type = type;
        this.msgState = msgState;
        this.sponsorid = sponsorid;
        this.replierid = replierid;
        this.content = content;
        this.url = url;
        this.sendTime = sendTime;
        this.lat = lat;
        this.lng = lng;
        this.location = location;
        this.tname = tname;
        this.phone = phone;
        this.serialNumber = serialNumber;
        this.tid = tid;
    }

    public MessageDBEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMsgState() {
        return this.msgState;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    public String getSponsorid() {
        return this.sponsorid;
    }

    public void setSponsorid(String sponsorid) {
        this.sponsorid = sponsorid;
    }

    public String getReplierid() {
        return this.replierid;
    }

    public void setReplierid(String replierid) {
        this.replierid = replierid;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSendTime() {
        return this.sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public double getLat() {
        return this.lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return this.lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTname() {
        return this.tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
