/*
 * Implements the conversation model and also acts as the Dagger module that supplies ConPresenter.
 * Recognition, translation and synthesis calls go straight through to a ConvService built in the
 * constructor. Languages A and B are read from and written to LangHistoryHelper. Cached audio
 * replays through a lazily built AACPlayer or PCMPlayer, chosen by file type, whose callbacks post
 * start and stop events with the session id.
 */
package com.fenrorex.chat.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenrorex.chat.R;
import com.fenrorex.chat.database.LangHistoryHelper;
import com.fenrorex.chat.entity.SynthRequestEntity;
import com.fenrorex.chat.service.ConvService;
import com.fenrorex.chat.utils.EventBusHelper;
import com.fenrorex.chat.utils.LanguageUtils;
import com.fenrorex.langcommon.util.Intercom;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.entity.language.Language;
import com.fenrorex.universal.entity.translate.TransRequest;
import com.fenrorex.universal.player.AACPlayer;
import com.fenrorex.universal.player.AudioData;
import com.fenrorex.universal.player.IPlayerCallback;
import com.fenrorex.universal.player.PCMPlayer;
import com.fenrorex.universal.utils.FileUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class ConvModel implements ConvContract.IConModel {

    private ConvService convService;

    private Context mContext;

    private AACPlayer player;

    /**
     * This is the view this model serves, and it is also passed to each ConPresenter it provides.
     */
    private ConvContract.IConView iConView;

    private PCMPlayer pcmPlayer;

    /**
     * Tells which on-screen key is pressed; IConView.getKeyStatu returns it.
     */
    public enum Key_Statu {NONE, KEY_A, KEY_B}

    /**
     * getActivity must return a non-null Context here, because that Context builds ConvService and
     * sends the broadcast.
     */
    public ConvModel(ConvContract.IConView iContract) {
        this.iConView = iContract;
        mContext = iContract.getActivity();
        convService = new ConvService(mContext);

        // Intercom is marked not running here and again in onDestroy, and a broadcast with action
        // close_tour_audio is sent.
        Intercom.build().setRunning(false);
        mContext.sendBroadcast(new Intent()
                .setAction("close_tour_audio"));
    }

    /**
     * Each call builds a new ConPresenter from this model, the stored view and its Context;
     * ConvModel_ProvideConPresenterFactory calls this method.
     */
    @Provides
    public ConPresenter provideConPresenter() {
        return new ConPresenter(this, iConView, mContext);
    }


    /**
     * The language argument is not read here; the method only asks ConvService to create its
     * recognizer.
     */
    @Override
    public void initASRAndTrans(Language language) {
        if (convService != null)
            convService.createRecognitiong();
    }

    @Override
    public Language getALanguage() {
        LangHistoryHelper helper = LangHistoryHelper.getInstance(mContext);
        Language language = LanguageUtils.getLanguage(helper.getALanguageEntity().getLang_id(), mContext);
        // Falls back when the stored id maps to no Language. The resource chat_lang_zh_id must
        // hold a decimal integer, or parseInt throws NumberFormatException.
        if (language == null) {
            language = LanguageUtils.getLanguage(Integer.parseInt(mContext.getString(R.string.chat_lang_zh_id)), mContext);
        }
        return language;
    }

    @Override
    public void setALanguage(int id) {
        LangHistoryHelper.getInstance(mContext).insertALanguageHistory(id);
    }

    @Override
    public Language getBLanguage() {
        LangHistoryHelper helper = LangHistoryHelper.getInstance(mContext);
        Language language = LanguageUtils.getLanguage(helper.getBLanguageEntity().getLang_id(), mContext);
        // Uses the same fallback as getALanguage, but with chat_lang_en_id.
        if (language == null) {
            language = LanguageUtils.getLanguage(Integer.parseInt(mContext.getString(R.string.chat_lang_en_id)), mContext);
        }
        return language;
    }

    @Override
    public void setBLanguage(int id) {
        LangHistoryHelper.getInstance(mContext).insertBLanguageHistory(id);
    }

    @Override
    public ConvService.STTMode getSTTMode() {
        return convService.getMode();
    }

    @Override
    public void stopRecognition() {
        convService.stopRecognition();
    }

    @Override
    public void startShortSTT(Language language) {
        // A null language is rejected before ConvService is touched.
        if (language == null) throw new NullPointerException("start stt language is null");
        // Provider id 7 selects MODE_SHORT_CONV, and every other provider gets MODE_STREAM_CONV.
        if (language.getRecognition().getProvider() == 7) {
            convService.startRecognition(language, ConvService.STTMode.MODE_SHORT_CONV);
        } else {
            convService.startRecognition(language, ConvService.STTMode.MODE_STREAM_CONV);
        }
    }

    @Override
    public void restartConvStreamASR() {

    }

    @Override
    public void startTrans(TransRequest data) {
        convService.startTrans(data);
    }

    @Override
    public void startSynthesis(SynthRequestEntity size) {
        convService.startSynthesis(size);
    }

    @Override
    public void stopSynthesis() {

    }

    @Override
    public void playCacheAudio(String file, final int sessionId) {

        // The .mp3 test runs first, so a path containing both ".mp3" and ".pcm" plays as MP3. A
        // null or empty path, or any other path, plays nothing. Matching uses contains, so
        // "/c/a.mp3.bak" also goes to playMP3.
        if (!TextUtils.isEmpty(file) && file.contains(".mp3")) { //.mp3
            Logger.i("replay mp3 file:" + file);
            playMP3(file, sessionId);
        } else if (!TextUtils.isEmpty(file) && file.contains(".pcm")) { //.pcm
            Logger.i("replay pcm file:" + file);
            playPCM(file, sessionId);
        }
    }

    private void playPCM(final String file, final int sessionId) {

        // The player and its callback are built on first use and reused for every later PCM
        // replay. The callback posts msg_tts_speak_start and msg_tts_speak_stop with the session
        // id.
        if (pcmPlayer == null) {
            pcmPlayer = new PCMPlayer();
            pcmPlayer.callback(new IPlayerCallback() {
                @Override
                public void onPlayerStarted(int sessionId) {
                    EventBusHelper.post("msg_tts_speak_start", sessionId);
                }

                @Override
                public void onPlayerFinished(int sessionId) {
                    EventBusHelper.post("msg_tts_speak_stop", sessionId);
                }

                @Override
                public void onPlayerFailure(int sessionId, int code) {

                }
            });
        }

        pcmPlayer.startPlay();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread reads the whole file into memory and writes it as one
                // AudioData tagged with sessionId.
                byte[] bytes = FileUtils.fileToBytes(file);
                AudioData data = new AudioData(0, bytes);
                data.setSession(sessionId);
                pcmPlayer.writeAudio(data);
            }
        }).start();
    }

    private void playMP3(String mp3File, int sessionId) {
        // Built once and reused, and it posts the same start and stop events as the PCM path.
        if (player == null) {
            player = new AACPlayer();
            player.setCallback(new IPlayerCallback() {
                @Override
                public void onPlayerStarted(int sessionId) {
                    EventBusHelper.post("msg_tts_speak_start", sessionId);
                }

                @Override
                public void onPlayerFinished(int sessionId) {
                    EventBusHelper.post("msg_tts_speak_stop", sessionId);
                }

                @Override
                public void onPlayerFailure(int sessionId, int errorCode) {
                }
            });
        }
        player.playByFile(sessionId, mp3File);
    }

    @Override
    public void stopPlayCacheAudio() {
        // Each player stays null until its file type is first replayed, so each one is checked
        // separately.
        if (player != null) player.stopPlay();
        if (pcmPlayer != null) pcmPlayer.stopPlay();
    }

    @Override
    public void stopTTS() {
        // Stops synthesis in ConvService only, not the cached-audio players; stopPlayCacheAudio
        // handles those.
        convService.stopSynthesis();
    }

    @Override
    public int getSessionId() {
        return convService.getSessionId();
    }

    /**
     * 销毁方法，释放识别服务和播放器
     */
    public void onDestroy() {
        // If a release step throws, the steps after it are skipped, but the catch still lets the
        // Intercom reset below run.
        try {
            convService.onDestroy();
            if (pcmPlayer != null) pcmPlayer.destroy();
            if (player != null) player.stopPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intercom.build().setRunning(false);
    }
}
