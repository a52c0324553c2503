package com.fenrorex.education.common.util.audio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Wraps 16-bit mono PCM into a WAV file. */
public final class Pcm2WavUtil {

    private Pcm2WavUtil() {
    }

    /** Writes pcm as a WAV file at outPath with sampleRate; false when pcm is missing or unwritable. */
    public static boolean mergeFileToWAVFile(File pcm, String outPath, int sampleRate) {
        if (pcm == null || !pcm.isFile() || outPath == null) return false;
        long dataLength = pcm.length();
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(outPath)) {
            out.write(header(dataLength, sampleRate, 1, 16));
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static byte[] header(long dataLength, int sampleRate, int channels, int bits) {
        int byteRate = sampleRate * channels * bits / 8;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        int32(h, 4, dataLength + 36);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        int32(h, 16, 16);
        h[20] = 1;
        h[22] = (byte) channels;
        int32(h, 24, sampleRate);
        int32(h, 28, byteRate);
        h[32] = (byte) (channels * bits / 8);
        h[34] = (byte) bits;
        put(h, 36, "data");
        int32(h, 40, dataLength);
        return h;
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) s.charAt(i);
    }

    private static void int32(byte[] h, int at, long v) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) (v >> (8 * i));
    }
}
