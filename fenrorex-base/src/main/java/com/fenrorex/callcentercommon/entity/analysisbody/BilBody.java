package com.fenrorex.callcentercommon.entity.analysisbody;

import java.util.List;

/**
 * A page of the account's bill (getbill) with the totals topped up and spent.
 */
public class BilBody {
    private String rechargeTotal;
    private String consumptionTotal;
    private List<ItemsBean> items;

    public String getRechargeTotal() {
        return rechargeTotal;
    }

    public String getConsumptionTotal() {
        return consumptionTotal;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One entry: the amount, its kind (1 top-up, 2 call), when, and its direction (1 in, 0 out).
     */
    public static class ItemsBean {
        private String amount;
        private long bizOpt;
        private String createtime;
        private String direction;

        public String getAmount() {
            return amount;
        }

        public long getBizOpt() {
            return bizOpt;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDirection() {
            return direction;
        }
    }
}
