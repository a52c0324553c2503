/*
 * Request body for HttpApi.searchComboList, with the plan filter values nested under body next to
 * the shared CommonReq fields.
 */
package com.fenrorex.globalsurf.entity.request;

public class SearchComboListReq extends CommonReq {

    public SearchComboListParam body;

    public SearchComboListReq(SearchComboListParam body) {
        this.body = body;
    }
   public static class SearchComboListParam {

        /**
         * 用户使用的语言
         */
        public String language;

        /**
         * 分销商Id
         */
        public Long agentsId;

        /**
         * 热门套餐
         */
        public Integer popular;

        public Integer planType;

        /**
         * 套餐渠道
         */
        public Integer channel;

        /**
         * 运营模式
         */
        public Integer operationMode;

        public String sn;

        public Integer agentsPlanType;


        /**
         * Sets only language, operationMode, sn and agentsPlanType; agentsId, popular, planType
         * and channel stay null, so Gson leaves them out.
         */
        public SearchComboListParam(String language, Integer operationMode, String sn, Integer agentsPlanType) {
            this.language = language;
            this.operationMode = operationMode;
            this.sn = sn;
            this.agentsPlanType = agentsPlanType;
        }
    }


}
