package com.fenrorex.settings.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One APN parameter being edited: its name, the string array of its choices and the chosen value
 * (several choices joined by ",").
 */
public class AddApnEntity implements Parcelable {
    private String name;
    private int arrayId;
    private String value;

    public AddApnEntity(String name, int arrayId, String value) {
        this.name = name;
        this.arrayId = arrayId;
        this.value = value;
    }

    protected AddApnEntity(Parcel in) {
        name = in.readString();
        arrayId = in.readInt();
        value = in.readString();
    }

    public static final Creator<AddApnEntity> CREATOR = new Creator<AddApnEntity>() {
        @Override
        public AddApnEntity createFromParcel(Parcel in) {
            return new AddApnEntity(in);
        }

        @Override
        public AddApnEntity[] newArray(int size) {
            return new AddApnEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(arrayId);
        dest.writeString(value);
    }

    public String getName() { return name; }
    public int getArrayId() { return arrayId; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
