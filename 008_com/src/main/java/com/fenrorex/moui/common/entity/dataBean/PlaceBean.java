/*
 * Plain holder for a located place: coordinates plus province, city and address text, where the
 * full constructor normalises the province and city names by dropping their administrative suffix.
 */
package com.fenrorex.moui.common.entity.dataBean;

import com.fenrorex.moui.common.utils.EmptyUtils;

public class PlaceBean {
    private double latitude; //纬度
    private double longitude;//经度
    private String provice; //省
    private String city;  //市
    private String address;//地址
    private int localType;

    public PlaceBean() {
    }

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    /**
     * Unlike the setters, this constructor cleans the names: a null or empty name becomes an empty
     * string, and the first 省 or 市 is removed, so 广东省 and 深圳市 are stored as 广东 and 深圳.
     */
    public PlaceBean(double latitude, double longitude, String provice, String city, String address, int localType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.localType = localType;

        if (EmptyUtils.isNotEmpty(provice)) {
            // indexOf finds only the first 省, so a name containing it twice keeps the second.
            int provinceIndex = provice.indexOf("省");
            if (provinceIndex != -1)
                this.provice = (new StringBuilder(provice).deleteCharAt(provice.indexOf("省"))).toString();
            else
                this.provice = provice;
        } else {
            this.provice = "";
        }

        if (EmptyUtils.isNotEmpty(city)) {
            int cityIndex = city.indexOf("市");
            if (cityIndex != -1)
                this.city = (new StringBuilder(city).deleteCharAt(city.indexOf("市"))).toString();
            else
                this.city = city;
        } else {
            this.city = "";
        }

    }

    @Override
    public String toString() {
        // Debug format with dash separators of different lengths; address and localType are left
        // out.
        return latitude + "--" + longitude + "---" + provice + "----" + city;

    }

    public String getCity() {
        // Returns an empty string instead of null, which only the no-arg constructor or setCity
        // can leave here.
        return city == null ? "" : city;
    }

    public String getCityName() {
        // Re-appends 市 to the stripped name, e.g. 深圳 becomes 深圳市.
        return city + "市";
    }

    /**
     * Stores the value as given, without stripping 市.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
