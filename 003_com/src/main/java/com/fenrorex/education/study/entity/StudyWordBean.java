/*
 * Holds a word id and its category id as a pair of strings; both stay null until set through the
 * two-argument constructor or the setters.
 */
package com.fenrorex.education.study.entity;

public class StudyWordBean {

    private String sid; //单词id

    private String classtid; //单词分类id

    public StudyWordBean() {
    }

    public StudyWordBean(String sid, String classtid) {
        this.sid = sid;
        this.classtid = classtid;
    }

    public String getSid() {

        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getClasstid() {
        return classtid;
    }

    public void setClasstid(String classtid) {
        this.classtid = classtid;
    }
}
