/*
 * Request body for HttpApi.getDevicesReturnLocation: the shared CommonReq fields, plus a body
 * object that holds only the device id.
 */
package com.fenrorex.globalsurf.entity.request;

public class DevicesReturnLocationReq extends CommonReq {

    public DevicesReturnLocationParam body;

    public DevicesReturnLocationReq(DevicesReturnLocationParam body) {
        this.body = body;
    }

    public static class DevicesReturnLocationParam {

        public String deviceid;

        public DevicesReturnLocationParam(String deviceid) {
            this.deviceid = deviceid;
        }
    }

}
