package com.fenrorex.moui.common.entity.pagerBean;

import android.content.Intent;

import java.util.List;

/**
 * One cell of the home grid, ready to show and open: icon, title, intent and flags. A folder
 * (type 8) holds further cells.
 */
public class MainBean {

    private int position;
    private int type;
    private int iconResid;
    private int titleResid;
    private boolean hasMenu;
    private boolean checkLogin;
    private boolean pausePlay;
    private Intent intent;
    private List<MainBean> folder;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconResid() {
        return iconResid;
    }

    public void setIconResid(int iconResid) {
        this.iconResid = iconResid;
    }

    public int getTitleResid() {
        return titleResid;
    }

    public void setTitleResid(int titleResid) {
        this.titleResid = titleResid;
    }

    public boolean getHasMenu() {
        return hasMenu;
    }

    public void setHasMenu(boolean hasMenu) {
        this.hasMenu = hasMenu;
    }

    public boolean getCheckLogin() {
        return checkLogin;
    }

    public void setCheckLogin(boolean checkLogin) {
        this.checkLogin = checkLogin;
    }

    public boolean getPausePlay() {
        return pausePlay;
    }

    public void setPausePlay(boolean pausePlay) {
        this.pausePlay = pausePlay;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public List<MainBean> getFolder() {
        return folder;
    }

    public void setFolder(List<MainBean> folder) {
        this.folder = folder;
    }
}
