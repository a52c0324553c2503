package com.fenrorex.moui.common.entity.pagerBean;

/**
 * One entry of the home grid: its type (which picks icon and title), the intent it opens and its
 * flags.
 */
public class PageContent {

    private int type;
    private boolean hasMenu;
    private boolean checkLogin;
    private boolean pausePlay;
    private PageIntent intent;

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
}
