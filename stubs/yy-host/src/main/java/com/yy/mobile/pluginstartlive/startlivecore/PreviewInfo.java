// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.startlivecore;

public class PreviewInfo {
    public String mConversation = "";
    public String mPopularLabel = "";
    public String mCoverUrl = "";
}
