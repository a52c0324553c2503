package com.fenrorex.moui.common.entity.pagerBean;

/**
 * An intent action of a grid entry.
 */
public class Action {

    private String action;

    public String getAction() {
        return action;
    }
}
