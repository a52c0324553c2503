package com.fenrorex.callcentercommon.entity.postbody;

import java.util.List;

/**
 * The rating of a call (setevaluationservice): the user, the call and one grade per rated item.
 */
public class GetEvaluationBody {
    private String monoId;
    private String cid;
    private List<Item> items;

    public GetEvaluationBody(String monoId, String cid, List<Item> items) {
        this.monoId = monoId;
        this.cid = cid;
        this.items = items;
    }

    /** One rated item: its id and the grade (stars). */
    public static class Item {
        private String tid;
        private int grade;

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }
    }
}
