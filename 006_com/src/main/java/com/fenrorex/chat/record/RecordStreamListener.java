package com.fenrorex.chat.record;

/**
 * 录音监听接口
 */
public interface RecordStreamListener {
    /**
     * 开始录音
     */
    public void recordStarted();

    /**
     * 暂停录音
     */
    public void recordPaused();

    /**
     * 录音过程获取byte数据
     *
     * @param buffer 音频byte数据
     * @param start  音频buffer开始位置
     * @param len    音频buffer有效长度
     */
    public void recordOfByte(byte[] buffer, int start, int len);

    /**
     * 录音结束文件存放位置
     *
     * @param path 录音文件的本地路径
     */
    public void recordFinalfile(String path);

    /**
     * 录音结束
     */
    public void recordFinished();
}
