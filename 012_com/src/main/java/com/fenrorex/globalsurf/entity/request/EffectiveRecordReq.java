/*
 * Request body for HttpApi.findEffectiveRecord, with the serial number and language under body;
 * the constructor leaves planBizType null, so it is left out of the JSON.
 */
package com.fenrorex.globalsurf.entity.request;

public class EffectiveRecordReq extends CommonReq {
    public EffectiveRecordParam body;

    public EffectiveRecordReq(EffectiveRecordParam body) {
        this.body = body;
    }

    public static class EffectiveRecordParam {
        public String sn;
        public String planBizType;
        public String language;

        public EffectiveRecordParam(String sn, String language) {
            this.sn = sn;
            this.language = language;
        }
    }
}
