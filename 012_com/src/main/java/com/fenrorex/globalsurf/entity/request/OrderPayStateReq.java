/*
 * Request body for HttpApi.getOrderPayState, with monoId and the order number under body; Gson
 * uses the field name order_no as the JSON key.
 */
package com.fenrorex.globalsurf.entity.request;

public class OrderPayStateReq extends CommonReq {

    public OrderPayStateParam body;

    public OrderPayStateReq(OrderPayStateParam body) {
        this.body = body;
    }

    public static class OrderPayStateParam {
        public String monoId;

        public String order_no;

        public OrderPayStateParam(String monoId, String order_no) {
            this.monoId = monoId;
            this.order_no = order_no;
        }
    }

}
