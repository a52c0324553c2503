package com.fenrorex.callcentercommon.entity.analysisbody;

/**
 * A top-up order (recharge): the payment link the QR code shows and the order number.
 */
public class CodeBody {
    private String code_url;
    private String order_no;

    public String getCode_url() {
        return code_url;
    }

    public String getOrder_no() {
        return order_no;
    }
}
