/*
 * Holds one combo's fields as a mutable bean that can be sorted and passed between Android
 * components. Values come in through setters or the Parcel constructor and go out through getters
 * or writeToParcel. writeToParcel writes every field in a fixed order that the Parcel constructor
 * reads back in that same order. compareTo orders beans by abbreviation and then initial, so both
 * must be set before a list of these beans is sorted.
 */
package com.fenrorex.globalsurf.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class ComboListBean implements Comparable<ComboListBean>, Parcelable {

    private String comboid;
    private String comboZhName;
    private String comboPrice;
    /**
     * Boxed fields like this one may be null; writeToParcel stores them with writeValue so a null
     * reads back as null, unlike comboType, which is a primitive int that defaults to 0.
     */
    private Integer planSource;
    private Integer unit;
    private Integer quantity;
    private String remark;
    private Long fastData;
    private String planBizType;
    private String timeZone;
    private String gmt;

    private String comboEnName;
    private String country;
    private int comboType;
    private Integer computeMode;

    public String getComboZhName() {
        return comboZhName;
    }

    public void setComboZhName(String comboZhName) {
        this.comboZhName = comboZhName;
    }

    public String getComboPrice() {
        return comboPrice;
    }

    public void setComboPrice(String comboPrice) {
        this.comboPrice = comboPrice;
    }

    public String getComboEnName() {
        return comboEnName;
    }

    public void setComboEnName(String comboEnName) {
        this.comboEnName = comboEnName;
    }

    public String getAbbreviation() {
        return mAbbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        mAbbreviation = abbreviation;
    }

    public String getInitial() {
        return mInitial;
    }

    public void setInitial(String initial) {
        mInitial = initial;
    }


    /**
     * These are the sorting keys read by compareTo; mFlag is only stored and parcelled.
     */
    private String mAbbreviation;
    private String mInitial;
    private String mFlag;

    public String getFlag() {
        return mFlag;
    }

    public void setFlag(String flag) {
        mFlag = flag;
    }

    public String getComboid() {
        return comboid;
    }

    public void setComboid(String comboid) {
        this.comboid = comboid;
    }

    public Integer getPlanSource() {
        return planSource;
    }

    public void setPlanSource(Integer planSource) {
        this.planSource = planSource;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getFastData() {
        return fastData;
    }

    public void setFastData(Long fastData) {
        this.fastData = fastData;
    }

    public String getPlanBizType() {
        return planBizType;
    }

    public void setPlanBizType(String planBizType) {
        this.planBizType = planBizType;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getGmt() {
        return gmt;
    }

    public void setGmt(String gmt) {
        this.gmt = gmt;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getComboType() {
        return comboType;
    }

    public void setComboType(int comboType) {
        this.comboType = comboType;
    }

    public Integer getComputeMode() {
        return computeMode;
    }

    public void setComputeMode(Integer computeMode) {
        this.computeMode = computeMode;
    }

    /**
     * Beans with equal abbreviations compare as 0 whatever their initials; otherwise an
     * abbreviation starting with "#" sorts after one that does not, and the initials decide when
     * both or neither start with "#". Neither abbreviation nor initial may be null, or equals,
     * startsWith or compareTo throws NullPointerException.
     */
    @Override
    public int compareTo(@NonNull ComboListBean o) {
        if (mAbbreviation.equals(o.mAbbreviation)) {
            return 0;
        } else {
            boolean main = mAbbreviation.startsWith("#");
            boolean other = o.mAbbreviation.startsWith("#");
            // XOR is true only when exactly one side starts with "#"; for example this "#" against
            // another bean's "AR" gives main true and other false, so the result is 1 and this
            // bean goes last.
            if (main ^ other) {
                return main ? 1 : -1;
            } else {
                // For example initial "B" against "A" returns a positive number, placing B after
                // A.
                return this.getInitial().compareTo(o.getInitial());
            }
        }
    }

    /**
     * Leaves every reference field null and comboType 0, so compareTo throws on such a bean until
     * abbreviation and initial are set.
     */
    public ComboListBean() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel format: comboEnName and the three m-prefixed fields come
     * last, not in declaration order. Any added or reordered field must change the Parcel
     * constructor the same way, or every later read gets the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comboid);
        dest.writeString(this.comboZhName);
        dest.writeString(this.comboPrice);
        dest.writeValue(this.planSource);
        dest.writeValue(this.unit);
        dest.writeValue(this.quantity);
        dest.writeString(this.remark);
        dest.writeValue(this.fastData);
        dest.writeString(this.planBizType);
        dest.writeString(this.timeZone);
        dest.writeString(this.gmt);
        dest.writeString(this.country);
        dest.writeInt(this.comboType);
        dest.writeValue(this.computeMode);
        dest.writeString(this.comboEnName);
        dest.writeString(this.mAbbreviation);
        dest.writeString(this.mInitial);
        dest.writeString(this.mFlag);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; readValue returns null where
     * null was written, and the casts rely on writeValue having stored an Integer or Long.
     */
    protected ComboListBean(Parcel in) {
        this.comboid = in.readString();
        this.comboZhName = in.readString();
        this.comboPrice = in.readString();
        this.planSource = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remark = in.readString();
        this.fastData = (Long) in.readValue(Long.class.getClassLoader());
        this.planBizType = in.readString();
        this.timeZone = in.readString();
        this.gmt = in.readString();
        this.country = in.readString();
        this.comboType = in.readInt();
        this.computeMode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.comboEnName = in.readString();
        this.mAbbreviation = in.readString();
        this.mInitial = in.readString();
        this.mFlag = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild beans from a Parcel, singly or as
     * arrays.
     */
    public static final Creator<ComboListBean> CREATOR = new Creator<ComboListBean>() {
        @Override
        public ComboListBean createFromParcel(Parcel source) {
            return new ComboListBean(source);
        }

        @Override
        public ComboListBean[] newArray(int size) {
            return new ComboListBean[size];
        }
    };
}
