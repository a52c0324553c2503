package com.fenrorex.globalsurf.entity.response;

/**
 * Answer of an order: its number, how it is paid and the WeChat QR content.
 */
public class OrderComboResp {

    private String orderNo;
    private Integer payType;
    private String qrCode;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
