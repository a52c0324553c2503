package com.fenrorex.chat.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import com.fenrorex.chat.common.entity.TranslateResult;
import com.fenrorex.chat.online.ChatOnlineConstants;
import com.fenrorex.chat.online.utils.FileUtils;
import com.fenrorex.model.ai.recognizer.RecognizerModel;
import com.fenrorex.model.ai.recognizer.RecognizerReply;
import com.fenrorex.model.ai.synthesis.SynthesisModel;
import com.fenrorex.model.ai.synthesis.SynthesisReply;
import com.fenrorex.model.ai.translate.TranslateModel;
import com.fenrorex.model.ai.translate.TranslateReply;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The chat pipeline both chat models run: an utterance is recognised in its language, translated
 * into the other one and spoken; spoken audio can be played again. Everything is reported on the
 * main thread with the utterance's id (its session).
 */
public class ChatEngine {

    /** Error of a replay whose audio file is missing. */
    public static final int ERROR_NO_AUDIO_FILE = 2;

    public interface Listener {
        void onRecognized(RecognizerReply reply);

        void onRecognitionError(int code);

        void onEncodeFile(String path);

        void onTranslated(TranslateResult result);

        void onTranslateError(int code, int session);

        void onSpeakStart(int id);

        void onSpeakAudio(int id, SynthesisReply reply);

        void onSpeakFinish(int id);

        void onSpeakError(int id, int code);
    }

    private static final AtomicInteger SESSIONS = new AtomicInteger();

    private final Context context;
    private final Listener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private RecognizerModel recognizer;
    private SynthesisModel synthesis;
    private AudioTrack track;

    public ChatEngine(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        FileUtils.init(context);
    }

    /** Starts listening for an utterance in srcLang that is to be translated into dstLang. */
    public synchronized void startRecognition(final int srcLang, final int dstLang) {
        stopAllPlay();
        if (recognizer != null) recognizer.destroy();
        final int session = SESSIONS.incrementAndGet();
        recognizer = RecognizerModel.Companion.creator(context).langId(srcLang).session(session)
                .callback(new com.fenrorex.model.ai.recognizer.ICallback() {
                    @Override
                    public void onEncodeFile(String path) {
                        listener.onEncodeFile(path);
                    }

                    @Override
                    public void onResult(RecognizerReply reply) {
                        if (reply.getStream()) return;
                        listener.onRecognized(reply);
                        translate(session, srcLang, dstLang, reply.getText());
                    }

                    @Override
                    public void onError(int state) {
                        listener.onRecognitionError(state);
                    }
                }).build();
        recognizer.start();
    }

    /** Ends the utterance: its text then goes on through translation and speech. */
    public synchronized void stopRecognition() {
        if (recognizer == null) return;
        recognizer.stop();
        recognizer = null;
    }

    private void translate(final int session, int src, final int dst, String text) {
        TranslateModel.Companion.creator(context).srcLangId(src).dstLangId(dst).session(session).text(text)
                .callback(new com.fenrorex.model.ai.translate.ICallback() {
                    @Override
                    public void onResult(TranslateReply reply) {
                        listener.onTranslated(new TranslateResult(session, reply));
                        speak(session, FileUtils.getRootPath() + "/" + FileUtils.generateFileName() + "_"
                                + ChatOnlineConstants.audio_suffix, dst, reply.getResultText());
                    }

                    @Override
                    public void onError(int errorCode, int s) {
                        listener.onTranslateError(errorCode, s);
                    }
                }).build().start();
    }

    /** Speaks text in language lang as utterance id, keeping the audio at (next to) path. */
    public synchronized void speak(final int id, String path, int lang, String text) {
        stopAllPlay();
        synthesis = SynthesisModel.Companion.creator(context).audioPath(path).langId(lang).session(id).text(text)
                .callback(new com.fenrorex.model.ai.synthesis.ICallback() {
                    @Override
                    public void onAudio(SynthesisReply reply) {
                        listener.onSpeakAudio(id, reply);
                    }

                    @Override
                    public void onError(int errorCode, int session) {
                        listener.onSpeakError(id, errorCode);
                    }

                    @Override
                    public void onStarted(int session) {
                        listener.onSpeakStart(id);
                    }

                    @Override
                    public void onFinished(int session) {
                        listener.onSpeakFinish(id);
                    }
                }).build();
        synthesis.start();
    }

    /** Plays an utterance's saved audio (16 kHz mono 16-bit PCM) again. */
    public synchronized void replay(String path, final int id) {
        stopAllPlay();
        final byte[] pcm = path == null ? null : com.fenrorex.universal.utils.FileUtils.fileToBytes(path);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (pcm == null || pcm.length == 0) {
                    listener.onSpeakError(id, ERROR_NO_AUDIO_FILE);
                    return;
                }
                listener.onSpeakStart(id);
                synchronized (ChatEngine.this) {
                    play(pcm);
                    track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                        @Override
                        public void onMarkerReached(AudioTrack t) {
                            listener.onSpeakFinish(id);
                        }

                        @Override
                        public void onPeriodicNotification(AudioTrack t) {
                        }
                    }, main);
                    track.setNotificationMarkerPosition(pcm.length / 2);
                }
            }
        });
    }

    private synchronized void play(byte[] pcm) {
        track = new AudioTrack(AudioManager.STREAM_MUSIC, SynthesisModel.RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(pcm.length, 2), AudioTrack.MODE_STREAM);
        track.play();
        track.write(pcm, 0, pcm.length);
    }

    /** Stops what is being spoken or replayed. */
    public synchronized void stopAllPlay() {
        if (synthesis != null) {
            synthesis.stop();
            synthesis = null;
        }
        if (track != null) {
            track.stop();
            track.release();
            track = null;
        }
    }

    /** True when the folder of dir has fewer than minMb megabytes free. */
    public static boolean lacksStorage(int minMb) {
        return new File(FileUtils.getRootPath()).getUsableSpace() < minMb * 1024L * 1024L;
    }
}
