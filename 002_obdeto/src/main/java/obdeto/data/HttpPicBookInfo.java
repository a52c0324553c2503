/*
 * One picture-book entry, as returned by the store list and nested in the detail record's
 * levelRecommend. Like the detail record, it implements BookContainer: getMainResource builds a
 * ReaderResource from resourceUrl, version and the codes, and the container methods return fixed
 * values for diamonds, passes, id and mission code. Here the book name comes from goodsName.
 * getBookResourceVersion returns an empty string even though getMainResource carries version. It
 * is Parcelable with a fixed field order that the Parcel constructor must mirror.
 */
package obdeto.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellabook.project.base.ApplicationHolder;
import com.ellabook.project.ellareader.R;
import com.ellabook.project.ellareader.book.bean.BookContainer;
import com.ellabook.project.ellareader.book.bean.BookExtraInfo;

import ellax.bookmanager.ReaderResource;

public class HttpPicBookInfo implements Parcelable, BookContainer {
    public String coverUrl;
    public String goodsCode;
    public String goodsName;
    public String levelCode;
    @Deprecated
    public String lexileLevel;     //TODO: 删除字段，使用lexileLevelCode
    public String lexileLevelCode;
    public String picBookCode;
    public String bookCode;
    public String resourceUrl;
    /**
     * bought and available are plain flags; neither is read by any method in this class apart from
     * parcelling.
     */
    public boolean bought;
    public boolean available;
    public String version;
    public int selectType;
    /**
     * The trial page count defaults to 5 when an instance is created with the no-arg constructor.
     */
    public int trialReadPage = 5;

    public HttpPicBookInfo() {
    }

    @Override
    public String getBookName() {
        return goodsName;
    }

    @Override
    public String getBookCode() {
        return bookCode;
    }

    public String getPicBookCode() {
        return picBookCode;
    }

    @Override
    public String getBookType() {
        return ApplicationHolder.getContext().getString(R.string.pic_book_type);
    }

    @Override
    public String getBookLevel() {
        return levelCode;
    }

    /**
     * The resource code repeats bookCode, the same value returned by getBookCode.
     */
    @Override
    public String getResourceCode() {
        return bookCode;
    }

    /**
     * Always empty here, although getMainResource still copies version into the ReaderResource.
     */
    @Override
    public String getBookResourceVersion() {
        return "";
    }

    @Override
    public String getBookReaderVersion() {
        return "";
    }

    @Override
    public int getDiamondNum() {
        return 0;
    }

    @Override
    public int getPassNum() {
        return 0;
    }

    @Override
    public long getId() {
        return -1;
    }

    @Override
    public String getBookCover() {
        return coverUrl;
    }

    @Override
    public String getMissionCode() {
        return "";
    }

    @Override
    public int getTryReadPage() {
        return trialReadPage;
    }
    /**
     * Goes through getBookCode and getBookName, so the resource's name is goodsName. Tags are
     * fixed to "eng" and the type to "book".
     */
    @Override
    public ReaderResource getMainResource() {
        ReaderResource res = new ReaderResource();
        res.url = resourceUrl;
        res.resourceType = "book";
        res.bookCode = getBookCode();
        res.extraInfo = new BookExtraInfo(getBookName(), levelCode, goodsCode, picBookCode);
        res.tags = "eng";
        res.resourceVersion = version;
        return res;
    }

    @Override
    public boolean isPublicResource() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fourteen values are written in this order, with booleans stored as one byte each.
     * HttpPicBookDetailInfo relies on this same format for its levelRecommend list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coverUrl);
        dest.writeString(this.goodsCode);
        dest.writeString(this.goodsName);
        dest.writeString(this.levelCode);
        dest.writeString(this.lexileLevel);
        dest.writeString(this.lexileLevelCode);
        dest.writeString(this.picBookCode);
        dest.writeString(this.bookCode);
        dest.writeString(this.resourceUrl);
        dest.writeByte(this.bought ? (byte) 1 : (byte) 0);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeString(this.version);
        dest.writeInt(this.selectType);
        dest.writeInt(this.trialReadPage);
    }

    /**
     * The reads must follow writeToParcel exactly. For example, reading selectType before version
     * would shift both values.
     */
    protected HttpPicBookInfo(Parcel in) {
        this.coverUrl = in.readString();
        this.goodsCode = in.readString();
        this.goodsName = in.readString();
        this.levelCode = in.readString();
        this.lexileLevel = in.readString();
        this.lexileLevelCode = in.readString();
        this.picBookCode = in.readString();
        this.bookCode = in.readString();
        this.resourceUrl = in.readString();
        this.bought = in.readByte() != 0;
        this.available = in.readByte() != 0;
        this.version = in.readString();
        this.selectType = in.readInt();
        this.trialReadPage = in.readInt();
    }

    public static final Creator<HttpPicBookInfo> CREATOR = new Creator<HttpPicBookInfo>() {
        @Override
        public HttpPicBookInfo createFromParcel(Parcel source) {
            return new HttpPicBookInfo(source);
        }

        @Override
        public HttpPicBookInfo[] newArray(int size) {
            return new HttpPicBookInfo[size];
        }
    };
}
