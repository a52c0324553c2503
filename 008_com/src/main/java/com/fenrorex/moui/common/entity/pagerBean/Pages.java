package com.fenrorex.moui.common.entity.pagerBean;

import java.util.List;

/**
 * The home grid as the pages.json asset describes it: a list of pages.
 */
public class Pages {

    private List<Page> pages;

    public List<Page> getPages() {
        return pages;
    }
}
