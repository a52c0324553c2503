package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;



public class SetLiveRoomTip {
    /** JS "ui" setLiveRoomTip: the page (or the live room showing it) carries it out. */
    public String invoke(String param) {
        return UiMethods.page("setLiveRoomTip", param, null, null);
    }
}
