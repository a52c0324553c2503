package com.fenrorex.globalsurf.entity.response;

import java.util.List;

/**
 * Return points of the device's channel.
 */
public class ReturnPointResp {

    private List<LocationBean> location;

    public List<LocationBean> getLocation() {
        return location;
    }

    public void setLocation(List<LocationBean> location) {
        this.location = location;
    }

    /**
     * One return point: name, address, phone, logo and coordinates.
     */
    public static class LocationBean {

        private String channelName;
        private String addUrl;
        private String phone;
        private String logo;
        private String lat;
        private String lng;

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getAddUrl() {
            return addUrl;
        }

        public void setAddUrl(String addUrl) {
            this.addUrl = addUrl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

    }
}
