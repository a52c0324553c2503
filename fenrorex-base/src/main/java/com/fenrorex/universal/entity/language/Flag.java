package com.fenrorex.universal.entity.language;

/**
 * A language's names in each UI language (Chinese, traditional Chinese, English, Japanese, Korean,
 * Vietnamese).
 */
public class Flag {

    public final int id;
    public final String subname_zh;
    public final String subname_tw;
    public final String subname_en;
    public final String subname_ja;
    public final String subname_ko;
    public final String subname_vi;

    public Flag(int id, String zh, String tw, String en, String ja, String ko, String vi) {
        this.id = id;
        this.subname_zh = zh;
        this.subname_tw = tw;
        this.subname_en = en;
        this.subname_ja = ja;
        this.subname_ko = ko;
        this.subname_vi = vi;
    }
}
