/*
 * Detail record for one picture book, received from getPicBookDetailInfo. It implements
 * BookContainer, so the reader can use it directly. getMainResource packs the download URL,
 * version and identifying codes into a fresh ReaderResource. Several container methods return
 * fixed values rather than fields: no diamonds or passes, an id of -1, and empty reader-version
 * and mission-code strings. It is Parcelable, so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package obdeto.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellabook.project.base.ApplicationHolder;
import com.ellabook.project.ellareader.R;
import com.ellabook.project.ellareader.book.bean.BookContainer;
import com.ellabook.project.ellareader.book.bean.BookExtraInfo;

import ellax.bookmanager.ReaderResource;

import java.util.List;

public class HttpPicBookDetailInfo implements Parcelable, BookContainer {
    public String authorText;
    public String bookIntroduction;
    public String bookName;
    public String coverUrl;
    public String description;
    public String forAge;             //推荐年龄
    public double goodsPrice;
    public String originalGoodsPrice;
    public String goodsType;
    public String interactionEffect;    //互动形式
    public boolean isBuy;               //是否已购买
    @Deprecated
    public String lexileLevel;//兰迪分级名字 切勿使用
    public String lexileLevelCode;//兰迪分级code
    public String levelCode;
    public int readeCount;
    public String resourceUrl;
    public String reviewerMan;
    public String seriesName;
    public String supportPayType;
    public String tags;
    public String videoUrl;
    public List<String> preImage;
    public List<HttpPicBookInfo> levelRecommend;
    public boolean isReadFinish;
    public String painting;
    public String bookPressName;
    public String version;
    public String bookCode;
    public String goodsCode;
    public String picBookCode;
    public int type;
    public long missionId;
    public long mapId;

    public String script;
    public String picHandle;            //PS
    public String radioMan;             //配音
    public String publishName;
    public String salingDate;

    public int goodsPriceStone;
    public int originalGoodsPriceStone;
    /**
     * Defaults apply only when the no-arg constructor is used. The Parcel constructor always
     * overwrites both fields with the parcelled values.
     */
    public boolean available = false;
    public int trialReadPage = 5;

    @Override
    public String getBookCode() {
        return bookCode;
    }

    public String getPicBookCode() {
        return picBookCode;
    }

    @Override
    public String getBookName() {
        return bookName;
    }

    /**
     * The type label is a localised string resource read through the application context.
     * ApplicationHolder must therefore hold a context before this is called.
     */
    @Override
    public String getBookType() {
        return ApplicationHolder.getContext().getString(R.string.pic_book_type);
    }

    @Override
    public String getBookLevel() {
        return levelCode;
    }

    /**
     * The resource code is the same value as getBookCode, so both identify the book by bookCode.
     */
    @Override
    public String getResourceCode() {
        return bookCode;
    }

    @Override
    public boolean isPublicResource() {
        return false;
    }

    /**
     * The reader version is always empty, while the resource version comes from the server's
     * version field.
     */
    @Override
    public String getBookReaderVersion() {
        return "";
    }

    @Override
    public String getBookResourceVersion() {
        return version;
    }

    /**
     * A new ReaderResource is built on each call, so changes to the returned object do not affect
     * this record. The extra info carries the name, level, goods code and picture-book code, and
     * the tags are fixed to "eng".
     */
    @Override
    public ReaderResource getMainResource() {
        ReaderResource res = new ReaderResource();
        res.url = resourceUrl;
        res.resourceType = "book";
        res.extraInfo = new BookExtraInfo(bookName, levelCode, goodsCode, picBookCode);
        res.bookCode = bookCode;
        res.tags = "eng";
        res.resourceVersion = version;
        return res;
    }

    /**
     * Diamond and pass counts are fixed at 0 for picture books.
     */
    @Override
    public int getDiamondNum() {
        return 0;
    }

    @Override
    public int getPassNum() {
        return 0;
    }

    /**
     * -1 is returned as the id regardless of any field value.
     */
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

    /**
     * Returns the trial page count, which is 5 unless the server or a parcel supplied another
     * value.
     */
    @Override
    public int getTryReadPage() {
        return trialReadPage;
    }

    public HttpPicBookDetailInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format. picHandle and radioMan are written right after
     * levelCode, not in declaration order, and script, publishName and salingDate come near the
     * end. Any field added here must be read at the same position in the Parcel constructor.
     * Booleans are stored as a single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.authorText);
        dest.writeString(this.bookIntroduction);
        dest.writeString(this.bookName);
        dest.writeString(this.coverUrl);
        dest.writeString(this.description);
        dest.writeString(this.forAge);
        dest.writeDouble(this.goodsPrice);
        dest.writeString(this.originalGoodsPrice);
        dest.writeString(this.goodsType);
        dest.writeString(this.interactionEffect);
        dest.writeByte(this.isBuy ? (byte) 1 : (byte) 0);
        dest.writeString(this.lexileLevel);
        dest.writeString(this.lexileLevelCode);
        dest.writeString(this.levelCode);
        // This position must match the reads at picHandle and radioMan in the Parcel constructor,
        // or every later field will be misread.
        dest.writeString(this.picHandle);
        dest.writeString(this.radioMan);
        dest.writeInt(this.readeCount);
        dest.writeString(this.resourceUrl);
        dest.writeString(this.reviewerMan);
        dest.writeString(this.seriesName);
        dest.writeString(this.supportPayType);
        dest.writeString(this.tags);
        dest.writeString(this.videoUrl);
        dest.writeStringList(this.preImage);
        // Each recommended entry is written in HttpPicBookInfo's own parcel format.
        dest.writeTypedList(this.levelRecommend);
        dest.writeByte(this.isReadFinish ? (byte) 1 : (byte) 0);
        dest.writeString(this.painting);
        dest.writeString(this.bookPressName);
        dest.writeString(this.version);
        dest.writeString(this.bookCode);
        dest.writeString(this.goodsCode);
        dest.writeString(this.picBookCode);
        dest.writeInt(this.type);
        dest.writeLong(this.missionId);
        dest.writeLong(this.mapId);
        dest.writeString(this.script);
        dest.writeString(this.publishName);
        dest.writeString(this.salingDate);
        dest.writeInt(this.goodsPriceStone);
        dest.writeInt(this.originalGoodsPriceStone);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeInt(this.trialReadPage);
    }

    /**
     * The reads mirror writeToParcel field for field. A mismatch in order or type shifts every
     * later value, for example a string read where an int was written.
     */
    protected HttpPicBookDetailInfo(Parcel in) {
        this.authorText = in.readString();
        this.bookIntroduction = in.readString();
        this.bookName = in.readString();
        this.coverUrl = in.readString();
        this.description = in.readString();
        this.forAge = in.readString();
        this.goodsPrice = in.readDouble();
        this.originalGoodsPrice = in.readString();
        this.goodsType = in.readString();
        this.interactionEffect = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        this.isBuy = in.readByte() != 0;
        this.lexileLevel = in.readString();
        this.lexileLevelCode = in.readString();
        this.levelCode = in.readString();
        this.picHandle = in.readString();
        this.radioMan = in.readString();
        this.readeCount = in.readInt();
        this.resourceUrl = in.readString();
        this.reviewerMan = in.readString();
        this.seriesName = in.readString();
        this.supportPayType = in.readString();
        this.tags = in.readString();
        this.videoUrl = in.readString();
        this.preImage = in.createStringArrayList();
        // HttpPicBookInfo.CREATOR rebuilds each nested recommendation, so the two classes' parcel
        // formats must stay in step.
        this.levelRecommend = in.createTypedArrayList(HttpPicBookInfo.CREATOR);
        this.isReadFinish = in.readByte() != 0;
        this.painting = in.readString();
        this.bookPressName = in.readString();
        this.version = in.readString();
        this.bookCode = in.readString();
        this.goodsCode = in.readString();
        this.picBookCode = in.readString();
        this.type = in.readInt();
        this.missionId = in.readLong();
        this.mapId = in.readLong();
        this.script = in.readString();
        this.publishName = in.readString();
        this.salingDate = in.readString();
        this.goodsPriceStone = in.readInt();
        this.originalGoodsPriceStone = in.readInt();
        this.available = in.readByte() != 0;
        this.trialReadPage = in.readInt();
    }

    /**
     * Android unmarshals this type through the public static CREATOR field. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<HttpPicBookDetailInfo> CREATOR = new Creator<HttpPicBookDetailInfo>() {
        @Override
        public HttpPicBookDetailInfo createFromParcel(Parcel source) {
            return new HttpPicBookDetailInfo(source);
        }

        @Override
        public HttpPicBookDetailInfo[] newArray(int size) {
            return new HttpPicBookDetailInfo[size];
        }
    };
}
