package com.fenrorex.moui.common.entity.pagerBean;

/**
 * A string extra of a grid entry's intent.
 */
public class Extra {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
