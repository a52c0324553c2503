/*
 * Request body for HttpApi.getOrderHistoryList: user, device and lease ids, language and paging
 * values under body, all passed through unchanged.
 */
package com.fenrorex.globalsurf.entity.request;

public class OrderHistoryListReq extends CommonReq {

    public OrderHistoryListParam body;

    public OrderHistoryListReq(OrderHistoryListParam body) {
        this.body = body;
    }

    public static class OrderHistoryListParam {

        public String userId;

        public String sn;

        public String leaseId;

        public String language;

        /**
         * curPage and pageSize are primitive ints, so they are always serialized, even as 0, while
         * null string fields are omitted.
         */
        public int curPage;

        public int pageSize;

        public OrderHistoryListParam(String userId, String sn, String leaseId, String language,
                                     int curPage, int pageSize) {
            this.userId = userId;
            this.sn = sn;
            this.leaseId = leaseId;
            this.language = language;
            this.curPage = curPage;
            this.pageSize = pageSize;
        }
    }

}
