package com.fenrorex.moui.common.entity.pagerBean;

/**
 * Event for the home screen's message bubble: which module it concerns (modelType), its text, and
 * whether the bubble shows (unread messages).
 */
public class BubbleMessage {

    private String content;
    private int modelType;
    private boolean show;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
