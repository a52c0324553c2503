/*
 * Plain data holder for a textbook word: two id strings, the word, a picture value and zhword,
 * each read and written only through its matching getter and setter.
 */
package com.fenrorex.education.study.entity;

/**
 * 课本生词对象
 */

public class TextWordsBean {

    /**
     * No setter checks its input, so every field stays null until assigned and keeps null or empty
     * strings exactly as given.
     */
    private String classtid;
    private String tid;
    private String word;
    private String wordPicture;
    private String zhword;

    public String getClasstid() {
        return classtid;
    }

    public void setClasstid(String classtid) {
        this.classtid = classtid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWordPicture() {
        return wordPicture;
    }

    public void setWordPicture(String wordPicture) {
        this.wordPicture = wordPicture;
    }

    public String getZhword() {
        return zhword;
    }

    public void setZhword(String zhword) {
        this.zhword = zhword;
    }
}
