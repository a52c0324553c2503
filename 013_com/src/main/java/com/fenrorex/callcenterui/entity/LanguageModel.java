package com.fenrorex.callcenterui.entity;

import java.util.List;

/**
 * The local language table (assets/callcenter_language.json): the languages this device can show,
 * each with its own name and its Chinese and English names.
 */
public class LanguageModel {

    private List<LanguageBean> language;

    public List<LanguageBean> getLanguage() {
        return language;
    }

    public void setLanguage(List<LanguageBean> language) {
        this.language = language;
    }

    public static class LanguageBean {
        private int id;
        private String name;
        private String subname_zh;
        private String subname_en;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubname_zh() {
            return subname_zh;
        }

        public void setSubname_zh(String subname_zh) {
            this.subname_zh = subname_zh;
        }

        public String getSubname_en() {
            return subname_en;
        }

        public void setSubname_en(String subname_en) {
            this.subname_en = subname_en;
        }
    }
}
