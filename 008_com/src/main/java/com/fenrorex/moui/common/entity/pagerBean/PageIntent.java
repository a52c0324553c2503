package com.fenrorex.moui.common.entity.pagerBean;

import java.util.List;

/**
 * The intent an entry opens: actions (the first is used), categories, string extras and a data URI.
 */
public class PageIntent {

    private List<Action> actions;
    private List<Category> categorys;
    private List<Extra> extras;
    private String data;

    public List<Action> getActions() {
        return actions;
    }

    public List<Category> getCategorys() {
        return categorys;
    }

    public List<Extra> getExtras() {
        return extras;
    }

    public String getData() {
        return data;
    }
}
