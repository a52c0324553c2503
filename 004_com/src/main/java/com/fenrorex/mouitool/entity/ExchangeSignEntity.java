package com.fenrorex.mouitool.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Answer of the currency service for one pair: result holds the pair's rate (one currencyF is
 * result currencyT), and the reverse pair after it.
 */
public class ExchangeSignEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private String currencyF;
        private String currencyF_Name;
        private String currencyT;
        private String currencyT_Name;
        /** The rate as the service sends it. */
        private String result;
        /** Amount of currencyF to convert; "1" gives the rate itself. */
        private String baseData = "1";
        /** Amount typed in this row, not yet confirmed. */
        private String tempValues = "0";

        public String getCurrencyF() {
            return currencyF;
        }

        public void setCurrencyF(String currencyF) {
            this.currencyF = currencyF;
        }

        public String getCurrencyF_Name() {
            return currencyF_Name;
        }

        public void setCurrencyF_Name(String currencyF_Name) {
            this.currencyF_Name = currencyF_Name;
        }

        public String getCurrencyT() {
            return currencyT;
        }

        public void setCurrencyT(String currencyT) {
            this.currencyT = currencyT;
        }

        public String getCurrencyT_Name() {
            return currencyT_Name;
        }

        public void setCurrencyT_Name(String currencyT_Name) {
            this.currencyT_Name = currencyT_Name;
        }

        /**
         * baseData converted at the rate (the rate cut to 5 decimals), as MeansureNewEntity does
         * for units; "0.0" while the amount or the rate is missing.
         */
        public String getResult() {
            if (!TextUtils.isEmpty(baseData) && !TextUtils.isEmpty(result)) {
                return new BigDecimal(baseData).multiply(new BigDecimal(result).setScale(5, BigDecimal.ROUND_DOWN)).toString();
            }
            return "0.0";
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getBaseData() {
            return baseData;
        }

        public void setBaseData(String baseData) {
            this.baseData = baseData;
        }

        public String getTempValues() {
            return tempValues;
        }

        public void setTempValues(String tempValues) {
            this.tempValues = tempValues;
        }
    }
}
