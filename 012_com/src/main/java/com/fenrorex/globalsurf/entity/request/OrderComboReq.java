/*
 * Builds the JSON body for ordering plans: a list of per-item parameters under body, next to the
 * shared CommonReq fields. HttpApi.orderCombo and HttpApi.buyFunctionCombo both serialize it with
 * a default Gson, which leaves null wrapper fields out of the JSON. Each item takes its device
 * serial from the platform and its time zone from its start time, not from the caller.
 */
package com.fenrorex.globalsurf.entity.request;

import android.os.Build;

import com.fenrorex.globalsurf.util.TimeFormatUtil;

import java.util.List;

public class OrderComboReq extends CommonReq {

    public List<OrderComboParam> body;

    public OrderComboReq(List<OrderComboParam> body) {
        this.body = body;
    }

    /**
     * One ordered item; agentsId is set by neither constructor, so it stays null and is omitted
     * unless assigned afterwards.
     */
    public static class OrderComboParam {

        /**
         * userId
         */
        public String userId;

        /**
         * 设备序列号
         */
        public String sn;

        /**
         * 分销商Id
         */
        public Long agentsId;

        /**
         * 套餐Id
         */
        public Long planId;

        /**
         * 流量套餐生效时间
         */
        public Long startTime;

        /**
         * 流量套餐失效时间
         */
        public Long endTime;

        /**
         * 购买份数
         */
        public Integer quantity;

        /**
         * 生效时区
         */
        public String timeZone;

        /**
         * 套餐类型
         */
        public Integer planSource;

        /**
         * 支付渠道
         */
        public Integer payType;

        /**
         * 设备imei
         */
        public String imei;

        /**
         * Fixed to "1" by the shorter constructor; the longer one takes it from the caller.
         */
        public String planBizType;

        /**
         * 运营模式
         */
        public Integer operationMode;


        /**
         * Gives the fields as name=value pairs for the debug log in HttpApi.orderCombo;
         * operationMode is not among them.
         */
        @Override
        public String toString() {
            return "OrderComboParam{" +
                    "userId='" + userId + '\'' +
                    ", sn='" + sn + '\'' +
                    ", agentsId=" + agentsId +
                    ", planId=" + planId +
                    ", startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", quantity=" + quantity +
                    ", timeZone='" + timeZone + '\'' +
                    ", planSource=" + planSource +
                    ", payType=" + payType +
                    ", imei='" + imei + '\'' +
                    ", planBizType='" + planBizType + '\'' +
                    '}';
        }

        public Long getPlanId() {
            return planId;
        }

        public void setPlanId(Long planId) {
            this.planId = planId;
        }

        /**
         * sn and timeZone are not parameters: sn is read from Build.SERIAL, and timeZone is
         * derived from startTime by TimeFormatUtil.
         */
        public OrderComboParam(String userId, Long planId, Long startTime, Long endTime,
                               Integer quantity, Integer planSource, Integer payType,
                               String imei, String planBizType, Integer operationMode) {
            this.userId = userId;
            this.sn = Build.SERIAL;
            this.planId = planId;
            this.startTime = startTime;
            this.endTime = endTime;
            this.quantity = quantity;
            // Computed once here, so a later change to startTime leaves timeZone as it was.
            this.timeZone = TimeFormatUtil.getGMTTimeZone(startTime);
            this.planSource = planSource;
            this.payType = payType;
            this.imei = imei;
            this.planBizType = planBizType;
            this.operationMode = operationMode;
        }

        /**
         * Like the longer constructor, but planSource stays null and is dropped from the JSON, and
         * planBizType is fixed to "1".
         */
        public OrderComboParam(String userId, Long planId, Long startTime, Long endTime,
                               Integer quantity, Integer payType, String imei, Integer operationMode) {
            this.userId = userId;
            this.sn = Build.SERIAL;
            this.planId = planId;
            this.startTime = startTime;
            this.endTime = endTime;
            this.quantity = quantity;
            this.timeZone = TimeFormatUtil.getGMTTimeZone(startTime);
            this.payType = payType;
            this.imei = imei;
            this.planBizType = "1";
            this.operationMode = operationMode;
        }
    }

}
