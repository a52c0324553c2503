package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;



public class OnStartUpYearPk {
    /** JS "ui" onStartUpYearPk: the page (or the live room showing it) carries it out. */
    public String invoke(String param) {
        return UiMethods.page("onStartUpYearPk", param, null, null);
    }
}
