package com.fenrorex.moui.common.entity.pagerBean;

/**
 * An intent category of a grid entry.
 */
public class Category {

    private String category;

    public String getCategory() {
        return category;
    }
}
