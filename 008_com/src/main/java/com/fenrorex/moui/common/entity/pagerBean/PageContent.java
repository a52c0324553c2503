package com.fenrorex.moui.common.entity.pagerBean;

import java.util.List;

/**
 * One entry of the home grid: its type (which picks icon and title), the intent it opens, its
 * flags and, for a folder (type 8), the entries it holds.
 */
public class PageContent {

    private int type;
    private boolean hasMenu;
    private boolean checkLogin;
    private boolean pausePlay;
    private PageIntent intent;
    private List<PageContent> folder;

    public int getType() {
        return type;
    }

    public boolean getHasMenu() {
        return hasMenu;
    }

    public boolean getCheckLogin() {
        return checkLogin;
    }

    public boolean getPausePlay() {
        return pausePlay;
    }

    public PageIntent getIntent() {
        return intent;
    }

    public List<PageContent> getFolder() {
        return folder;
    }
}
