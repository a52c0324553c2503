/*
 * Plain mutable holder of image-clip settings whose public fields callers set directly after the
 * empty constructor.
 */
package com.yy.mobile.ui.mobilelive.clipimage;

public class ClipParaInfo {
    public int aspectX;//宽
    public int aspectY;//高
    public int maxWidth;//最大宽度
    public String tip;//提示
    public String inputPath;//剪切图片的位置

    public ClipParaInfo(){

    }

    /**
     * Numbers are quoted like strings, so an aspectX of 4 prints as aspectX='4'.
     */
    @Override
    public String toString() {
        return "clipParaInfo{" +
                "aspectX='" + aspectX + '\'' +
                ", aspectY='" + aspectY + '\'' +
                ", maxWidth='" + maxWidth + '\'' +
                ", tip='" + tip + '\'' +
                ", inputPath='" + inputPath + '\'' +
                '}';
    }
}
