package com.fenrorex.moui.common.entity.pagerBean;

import java.util.List;

/**
 * One page of the home grid: its entries in order.
 */
public class Page {

    private List<PageContent> content;

    public List<PageContent> getContent() {
        return content;
    }
}
