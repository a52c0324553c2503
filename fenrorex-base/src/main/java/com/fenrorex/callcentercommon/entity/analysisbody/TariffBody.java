package com.fenrorex.callcentercommon.entity.analysisbody;

import java.util.List;

/**
 * The tariffs of a language (getexpenses): one item per translator tier.
 */
public class TariffBody {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * A tier: its id, its rank (1 expert, 2 senior, 3 translator), the price per minute shown, and
     * the balance a call needs at least.
     */
    public static class ItemsBean {
        private String tid;
        private long sort;
        private String amountdesc;
        private String threshold;

        public String getTid() {
            return tid;
        }

        public long getSort() {
            return sort;
        }

        public String getAmountdesc() {
            return amountdesc;
        }

        public String getThreshold() {
            return threshold;
        }
    }
}
