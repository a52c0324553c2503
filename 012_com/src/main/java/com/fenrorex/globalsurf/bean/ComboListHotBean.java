package com.fenrorex.globalsurf.bean;

/**
 * A popular plan shown in the hot grid.
 */
public class ComboListHotBean {

    private String comboName;
    private String comboPrice;

    public String getComboName() {
        return comboName;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public String getComboPrice() {
        return comboPrice;
    }

    public void setComboPrice(String comboPrice) {
        this.comboPrice = comboPrice;
    }
}
