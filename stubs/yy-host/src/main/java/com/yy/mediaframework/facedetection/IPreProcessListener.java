// Host stand-in (live-streaming host media SDK stand-in).
package com.yy.mediaframework.facedetection;

public interface IPreProcessListener {
    void onPreProcessStatus(int status);

    void animationCallbackBlock(String textImage, int left, int top);
}
