package com.ellabook.netwrok.bean.order;

/**
 * Order to create: what is bought and how it is paid.
 */
public class HttpOrderRequest {
    public String goodsCode;
    public String payType;
    public String uid;
}
