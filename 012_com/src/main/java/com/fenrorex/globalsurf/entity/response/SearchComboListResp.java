package com.fenrorex.globalsurf.entity.response;

import java.util.List;

/**
 * The plan catalogue: popular, multi-country, single-country and on-sale plans.
 */
public class SearchComboListResp {

    private List<PlanListBean> popularList;
    private List<PlanListBean> multiPlanList;
    private List<PlanListBean> singlePlanList;
    private List<PlanListBean> onSaleList;

    public List<PlanListBean> getPopularList() {
        return popularList;
    }

    public void setPopularList(List<PlanListBean> popularList) {
        this.popularList = popularList;
    }

    public List<PlanListBean> getMultiPlanList() {
        return multiPlanList;
    }

    public void setMultiPlanList(List<PlanListBean> multiPlanList) {
        this.multiPlanList = multiPlanList;
    }

    public List<PlanListBean> getSinglePlanList() {
        return singlePlanList;
    }

    public void setSinglePlanList(List<PlanListBean> singlePlanList) {
        this.singlePlanList = singlePlanList;
    }

    public List<PlanListBean> getOnSaleList() {
        return onSaleList;
    }

    public void setOnSaleList(List<PlanListBean> onSaleList) {
        this.onSaleList = onSaleList;
    }

    /**
     * One plan (amount in fen per unit).
     */
    public static class PlanListBean {

        private long tid;
        private int planType;
        private String planName;
        private long amount;
        private Integer planSource;
        private Integer quantity;
        private String remark;
        private Long fastData;
        private String planBizType;
        private String timeZone;
        private String gmt;
        private Integer unit;
        private String country;
        private Integer computeMode;

        public long getTid() {
            return tid;
        }

        public void setTid(long tid) {
            this.tid = tid;
        }

        public int getPlanType() {
            return planType;
        }

        public void setPlanType(int planType) {
            this.planType = planType;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public Integer getPlanSource() {
            return planSource;
        }

        public void setPlanSource(Integer planSource) {
            this.planSource = planSource;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Long getFastData() {
            return fastData;
        }

        public void setFastData(Long fastData) {
            this.fastData = fastData;
        }

        public String getPlanBizType() {
            return planBizType;
        }

        public void setPlanBizType(String planBizType) {
            this.planBizType = planBizType;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public String getGmt() {
            return gmt;
        }

        public void setGmt(String gmt) {
            this.gmt = gmt;
        }

        public Integer getUnit() {
            return unit;
        }

        public void setUnit(Integer unit) {
            this.unit = unit;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public Integer getComputeMode() {
            return computeMode;
        }

        public void setComputeMode(Integer computeMode) {
            this.computeMode = computeMode;
        }

    }
}
