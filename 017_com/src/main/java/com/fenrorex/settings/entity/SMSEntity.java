package com.fenrorex.settings.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message of the SMS inbox: its row id, sender, text, date (ms) and read flag.
 */
public class SMSEntity implements Parcelable {
    private long id;
    private String address;
    private String body;
    private long date;
    private boolean read;

    public SMSEntity() {
    }

    protected SMSEntity(Parcel in) {
        id = in.readLong();
        address = in.readString();
        body = in.readString();
        date = in.readLong();
        read = in.readInt() == 1;
    }

    public static final Creator<SMSEntity> CREATOR = new Creator<SMSEntity>() {
        @Override
        public SMSEntity createFromParcel(Parcel in) {
            return new SMSEntity(in);
        }

        @Override
        public SMSEntity[] newArray(int size) {
            return new SMSEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(address);
        dest.writeString(body);
        dest.writeLong(date);
        dest.writeInt(read ? 1 : 0);
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
}
