/*
 * Request body for HttpApi.getCustomerServiceInfo: the language comes from the caller, and the
 * only constructor fixes bizType to 1.
 */
package com.fenrorex.globalsurf.entity.request;

public class ServiceInfoReq extends CommonReq {

    public ServiceInfoParam body;

    public ServiceInfoReq(ServiceInfoParam body) {
        this.body = body;
    }

    public static class ServiceInfoParam {


        public String language;


        public int bizType;

        public ServiceInfoParam(String language) {
            this.language = language;
            this.bizType = 1;
        }
    }

}
