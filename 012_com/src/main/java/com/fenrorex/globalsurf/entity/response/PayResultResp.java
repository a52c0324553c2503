/*
 * Holds a payment result: the order number and a numeric state, stored as a double, so a state of
 * 1 reads back as 1.0.
 */
package com.fenrorex.globalsurf.entity.response;

public class PayResultResp {

    private String order_no;
    private double state;


    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public double getState() {
        return state;
    }

    public void setState(double state) {
        this.state = state;
    }
}
