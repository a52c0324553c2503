/*
 * Parcelable holder for a share's uid, title and thumbnail. writeToParcel writes uid, title and
 * thumb in that order, and the Parcel constructor reads them back in the same order, so a new
 * field must go in the same position in both. CREATOR is what Android uses to rebuild the object
 * from a Parcel.
 */
package com.yy.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享公共请求参数
 */
public class ShareDescInfo implements Parcelable {

    public long uid;
    //分享时使用的标题
    public String title;
    //分享时使用的缩略图
    public String thumb;

    public ShareDescInfo() {
    }

    protected ShareDescInfo(Parcel in) {
        uid = in.readLong();
        title = in.readString();
        thumb = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(uid);
        parcel.writeString(title);
        parcel.writeString(thumb);
    }

    public static final Creator<ShareDescInfo> CREATOR = new Creator<ShareDescInfo>() {
        @Override
        public ShareDescInfo createFromParcel(Parcel in) {
            return new ShareDescInfo(in);
        }

        @Override
        public ShareDescInfo[] newArray(int size) {
            return new ShareDescInfo[size];
        }
    };
}
