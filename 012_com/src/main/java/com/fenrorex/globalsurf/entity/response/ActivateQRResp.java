package com.fenrorex.globalsurf.entity.response;

/**
 * Answer of the lease-code request: the code the rental QR carries.
 */
public class ActivateQRResp {

    private CodeBean code;

    public CodeBean getCode() {
        return code;
    }

    public void setCode(CodeBean code) {
        this.code = code;
    }

    /**
     * What the QR code encodes: the device, its lease code and IMEI.
     */
    public static class CodeBean {

        private String deviceid;
        private String leaseCode;
        private String imei;

        public String getDeviceid() {
            return deviceid;
        }

        public void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }

        public String getLeaseCode() {
            return leaseCode;
        }

        public void setLeaseCode(String leaseCode) {
            this.leaseCode = leaseCode;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

    }
}
