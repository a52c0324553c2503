// Host stand-in (live-streaming host).
package com.yy.mobile.ui.pk.model;

/** One row of the PK ranking: rank, user and score. */
public class NewPkRankingModel {
    public int rank;
    public long uid;
    public String nick = "";
    public String avatar = "";
    public long score;

    public NewPkRankingModel() {
    }

    public NewPkRankingModel(int rank, long uid, String nick, long score) {
        this.rank = rank;
        this.uid = uid;
        this.nick = nick;
        this.score = score;
    }
}
