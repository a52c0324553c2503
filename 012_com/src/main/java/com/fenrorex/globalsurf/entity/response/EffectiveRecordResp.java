package com.fenrorex.globalsurf.entity.response;

import java.util.List;

/**
 * The device's plans that are valid now or later: function plans and data plans.
 */
public class EffectiveRecordResp {

    private List<BizPlanOrdersBean> bizPlanOrders;
    private List<DataPlanOrdersBean> dataPlanOrders;

    public List<BizPlanOrdersBean> getBizPlanOrders() {
        return bizPlanOrders;
    }

    public void setBizPlanOrders(List<BizPlanOrdersBean> bizPlanOrders) {
        this.bizPlanOrders = bizPlanOrders;
    }

    public List<DataPlanOrdersBean> getDataPlanOrders() {
        return dataPlanOrders;
    }

    public void setDataPlanOrders(List<DataPlanOrdersBean> dataPlanOrders) {
        this.dataPlanOrders = dataPlanOrders;
    }

    /**
     * A function plan order.
     */
    public static class BizPlanOrdersBean {

        private String orderNo;
        private String sn;
        private Long startTime;
        private Long endTime;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

    }

    /**
     * A data plan order, with what the flow monitor needs.
     */
    public static class DataPlanOrdersBean {

        private String orderNo;
        private String sn;
        private Long startTime;
        private Long endTime;
        private String timeZone;
        private Integer quantity;
        private Long fastData;
        private long planId;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public Long getFastData() {
            return fastData;
        }

        public void setFastData(Long fastData) {
            this.fastData = fastData;
        }

        public long getPlanId() {
            return planId;
        }

        public void setPlanId(long planId) {
            this.planId = planId;
        }

    }
}
