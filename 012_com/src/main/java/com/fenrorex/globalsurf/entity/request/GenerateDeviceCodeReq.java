package com.fenrorex.globalsurf.entity.request;

/**
 * Names the device whose lease code (or lease state) is asked for.
 */
public class GenerateDeviceCodeReq extends CommonReq {

    public GenerateDeviceCodeInfo body;

    public GenerateDeviceCodeReq(GenerateDeviceCodeInfo body) {
        this.body = body;
    }

    public static class GenerateDeviceCodeInfo {

        public String deviceid;

        public GenerateDeviceCodeInfo(String deviceid) {
            this.deviceid = deviceid;
        }
    }

}
