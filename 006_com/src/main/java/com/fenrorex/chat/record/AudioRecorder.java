/*
 * Records microphone audio as 16-bit mono PCM through an Android AudioRecord. Each stretch from
 * start to pause is written to its own numbered PCM file on a background thread, and on stop those
 * files are either merged into one WAV file or deleted. A create method must run first: it builds
 * the AudioRecord, sets the base file name and sets status to READY. startRecord then starts
 * capture and spawns a writer thread that loops while the volatile status stays START, which is
 * the only signal shared between the caller and the writer. Progress, raw bytes and the final path
 * are reported to a RecordStreamListener.
 */
package com.fenrorex.chat.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.Log;

import com.fenrorex.chat.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 录音封装类
 */

public class AudioRecorder {
    private final String TAG = "AudioRecorder";
    private final boolean DEBUG = true;

    private static final int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
    /**
     * Default rate used by createDefaultAudio(String), and the initial value of sampleRate, which
     * is what the WAV merge writes into the final file.
     */
    private static final int AUDIO_SAMPLE_RATE = 16000;
    private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;     //单声道
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT; //脉冲代码调制编码

    /**
     * Set by every create method to the platform minimum for the chosen format. The writer reads
     * chunks of exactly this size, while the AudioRecord itself gets twice this size, so it can
     * hold two read chunks.
     */
    private int bufferSizeInBytes = 0;

    public enum Status {
        //未开始
        STATUS_NO_READY,
        //预备
        STATUS_READY,
        //录音
        STATUS_START,
        //暂停
        STATUS_PAUSE,
        //停止
        STATUS_STOP
    }

    //录音对象
    private static AudioRecorder audioRecorder;
    //录音对象
    private AudioRecord audioRecord;
    //录音文件
    private String fileName;
    //录音状态
    private volatile Status status = Status.STATUS_NO_READY;
    //采样率
    private int sampleRate = AUDIO_SAMPLE_RATE;
    //录音文件列表
    private List<String> filesName = Collections.synchronizedList(new ArrayList<String>());
    private RecordStreamListener listener;
    private Thread writeThread;

    private AudioRecorder() {
    }

    /**
     * Lazily creates one shared instance, so every caller shares the same AudioRecord, status,
     * listener and segment list.
     */
    public static AudioRecorder getInstance() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder();
        }
        return audioRecorder;
    }

    public void setRecordStreamListener(RecordStreamListener listener) {
        this.listener = listener;
    }

    /**
     * 创建录音对象
     */
    public void createAudio(String fileName, int audioSource, int sampleRateInHz, int channelConfig, int audioFormat) {
        // 获得缓冲区字节大小
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes * 2);
        this.fileName = fileName;
        status = Status.STATUS_READY;
    }

    /**
     * 创建默认的录音对象
     *
     * @param fileName 文件名
     */
    public void createDefaultAudio(String fileName) {
        // 获得缓冲区字节大小
        bufferSizeInBytes = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE,
                AUDIO_CHANNEL, AUDIO_ENCODING);
        audioRecord = new AudioRecord(AUDIO_INPUT, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING, bufferSizeInBytes * 2);
        this.fileName = fileName;
        status = Status.STATUS_READY;
    }

    /**
     * 创建默认的录音对象
     *
     * @param fileName   文件名
     * @param sampleRate 采样率
     */
    public void createDefaultAudio(String fileName, int sampleRate) {
        // 获得缓冲区字节大小
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRate,
                AUDIO_CHANNEL, AUDIO_ENCODING);
        audioRecord = new AudioRecord(AUDIO_INPUT, sampleRate, AUDIO_CHANNEL, AUDIO_ENCODING, bufferSizeInBytes * 2);
        this.fileName = fileName;
        this.sampleRate = sampleRate;
        status = Status.STATUS_READY;
    }

    /**
     * 开始录音
     */
    public void startRecord() {
        // startRecord needs a prior create call and a non-empty fileName. After cancel, or after a
        // saved stop finishes merging, fileName is null, so this throws until create runs again.
        // From PAUSE it is allowed: resuming starts a new writer thread and a new segment file.
        if (status == Status.STATUS_NO_READY || TextUtils.isEmpty(fileName)) {
            throw new IllegalStateException("AudioRecord is not initialized. You may need to check the permission.");
        } else if (status == Status.STATUS_START) {
            throw new IllegalStateException("It is alrealy recording.");
        }
        if (DEBUG) Log.d(TAG, "===startRecord===" + audioRecord.getState());
        audioRecord.startRecording();
        // Status must be START before the writer thread runs, otherwise its while loop would exit
        // at once and record nothing.
        status = Status.STATUS_START;
        listener.recordStarted();
        writeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeDataTOFile();
            }
        });
        writeThread.start();
    }

    /**
     * 暂停录音
     */
    public void pauseRecord() {
        if (DEBUG) Log.d(TAG, "===pauseRecord===" + status);
        if (status != Status.STATUS_START) {
            throw new IllegalStateException("It is not recording.");
        }
        audioRecord.stop();
        // Switching status away from START ends the writer loop. The join below waits until that
        // segment file is closed, so a later stop or start sees a complete file.
        status = Status.STATUS_PAUSE;
        waitForWriter();
        listener.recordPaused();
    }

    /**
     * 停止录音
     */
    public void stopRecord(boolean savefile) {
        if (DEBUG) Log.d(TAG, "===stopRecord=== status:" + status);
        if (status != Status.STATUS_START && status != Status.STATUS_PAUSE) {
            Log.e(TAG, "It doesn't start to record. No need to stop.");
        } else {
            // Status changes before capture stops so that the writer loop ends. waitForWriter then
            // guarantees the last segment is closed before it is merged or deleted.
            status = Status.STATUS_STOP;
            audioRecord.stop();
            waitForWriter();
            if (savefile) { // 保存合并文件
                generateFinalFile();
            } else { //删除所有文件
                deletePcmFile();
            }
        }
        // Called on every stopRecord call, including the branch that only logs because nothing was
        // recording.
        listener.recordFinished();
    }


    /**
     * Blocks until the writer thread ends. If the caller is interrupted, it restores the interrupt
     * flag and drops the thread reference without waiting further.
     */
    private void waitForWriter() {
        if (writeThread != null) {
            try {
                writeThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            writeThread = null;
        }
    }

    /**
     * 删除所有pcm文件
     */
    private void deletePcmFile() {
        // Deletes each segment's PCM file, empties the list and then reports a null final path to
        // the listener.
        for (String fileName : filesName) {
            File file = new File(FileUtils.getPcmFileAbsolutePath(fileName));
            if (file.exists()) {
                file.delete();
            }
        }
        filesName.clear();
        if (listener != null) {
            listener.recordFinalfile(null);
        }
    }

    /**
     * 将所有pcm文件合并为wav文件
     */
    private void generateFinalFile() {
        if (DEBUG) Log.d(TAG, "===generateFinalFile===");
        try {
            if (filesName.size() > 0) {
                // Paths are copied and the list is cleared before the merge, so the merge thread
                // works on its own list and the next recording numbers segments from 0 again. With
                // an empty list nothing is merged and recordFinalfile is not called.
                final List<String> filePaths = new ArrayList<>();
                for (String fileName : filesName) {
                    filePaths.add(FileUtils.getPcmFileAbsolutePath(fileName));
                }
                filesName.clear();
                mergePCMFilesToWAVFile(filePaths);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (DEBUG) Log.d(TAG, "===release===");
        // Unlike cancel, release keeps fileName. Status still drops to NO_READY, so a create call
        // is needed before startRecord.
        filesName.clear();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = Status.STATUS_NO_READY;
    }

    /**
     * 取消录音
     */
    public void cancel() {
        // Only the list of segments is cleared; PCM files already written stay on disk.
        filesName.clear();
        fileName = null;
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = Status.STATUS_NO_READY;
    }


    /**
     * 将数据写入到PCM文件中
     */
    private void writeDataTOFile() {
        byte[] audiodata = new byte[bufferSizeInBytes];
        FileOutputStream fos = null;
        int readsize = 0;
        try {
            // The segment name is the base name plus the current segment count. For fileName
            // "rec", the first segment is "rec0" and after a pause and resume it is "rec1".
            String currentFileName = fileName;
            //将文件名后面加个数字,防止重名文件内容被覆盖
            currentFileName += filesName.size();
            filesName.add(currentFileName);
            File file = new File(FileUtils.getPcmFileAbsolutePath(currentFileName));
            if (file.exists()) {
                file.delete();
            }
            // If the file cannot be opened, the FileNotFoundException is only logged and fos stays
            // null. The loop below still reads audio but writes nothing and sends no bytes to the
            // listener.
            fos = new FileOutputStream(file);// 建立一个可存取字节的文件
        } catch (IllegalStateException e) {
            Log.e(TAG, e.getMessage());
            throw new IllegalStateException(e.getMessage());
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
        while (status == Status.STATUS_START) {
            readsize = audioRecord.read(audiodata, 0, bufferSizeInBytes);
            // Reads that return no bytes or an error code are skipped.
            if (readsize > 0 && fos != null) {
                try {
                    fos.write(audiodata, 0, readsize);
                    if (listener != null) {
                        // The same array is refilled by the next read, so the listener must use or
                        // copy the bytes before returning.
                        listener.recordOfByte(audiodata, 0, readsize);
                    }
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }
        try {
            if (fos != null) {
                fos.close();// 关闭写入流
            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
    }


    /* 合并PCM文件 */
    private void mergePCMFilesToWAVFile(final List<String> filePaths) {
        // The output path is computed on the caller's thread before the merge thread starts,
        // because that thread may later set fileName to null.
        final String path = FileUtils.getRecordFileAbsolutePath(fileName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a new thread, so recordFinalfile (a path on success, null on failure)
                // arrives on that thread, after stopRecord has already returned and called
                // recordFinished.
                if (PcmToWav
                        .mergePCMFilesToWAVFile(filePaths, path, sampleRate)) {
                    if (listener != null) {
                        listener.recordFinalfile(path);
                    }
                } else {
                    if (listener != null) {
                        listener.recordFinalfile(null);
                    }
                    Log.e(TAG, "mergePCMFilesToWAVFile fail");
                }
                // Clearing fileName after the merge, unless a new recording was set up meanwhile,
                // means startRecord refuses to run until the next create call.
                if (status == Status.STATUS_STOP) {
                    AudioRecorder.this.fileName = null;
                }
            }
        }).start();
    }


    public Status getStatus() {
        return status;
    }


    /**
     * Counts segments since the list was last cleared by stop, release or cancel.
     */
    public int getPcmFilesCount() {
        return filesName.size();
    }


}
