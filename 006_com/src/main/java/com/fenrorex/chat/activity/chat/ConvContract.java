/*
 * Defines the MVP pair for the conversation screen. IConView is what the presenter drives on
 * screen. IConModel is what the presenter calls for recognition, translation, synthesis,
 * cached-audio playback and the stored A and B language choice. ConvModel implements IConModel in
 * this module.
 */
package com.fenrorex.chat.activity.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fenrorex.chat.entity.SynthRequestEntity;
import com.fenrorex.chat.service.ConvService;
import com.fenrorex.universal.entity.language.Language;
import com.fenrorex.universal.entity.translate.TransRequest;
import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IView;

public interface ConvContract {


    /**
     * getKeyStatu tells the presenter which on-screen key is pressed: none, A or B. getActivity
     * supplies the Context that ConvModel is built from.
     */
    interface IConView extends IView {

        /**
         * 添加Adapter
         */
        void setAdapter(RecyclerView.Adapter adapter);

        /**
         * 更新AdapterItem
         */
        void refresh();

        /**
         * 显示未录制时的A语言类型
         */
        void showALanguage(Language language);

        /**
         * 显示未录制时B语言类型
         */
        void showBLanguage(Language language);

        /***
         * 呼叫中心展示
         */
        void showCallCenter();


        void hideCallCenter();

        /**
         * 显示A语言无内容时的提示语
         */
        void showAMsg();

        /**
         * 显示录制的音量动画
         */
        void showRecordAnim();

        /**
         * 停止录制的音量动画
         */
        void stopRecordAnim();

        /***
         * 开始合成的动画
         */
        void startPlayAnim();

        /**
         * 停止合成的动画
         */
        void stopPlayAnim();

        /**
         * 获取当前屏幕上按下的是那个按键
         */
        ConvModel.Key_Statu getKeyStatu();

        /**
         * 让指定位置的条目获取焦点
         *
         * @param position
         */
        void requestFocusWithItem(int position);


        boolean isLoadingShow();

        Context getActivity();

    }


    /**
     * ConvModel implements this interface. It hands speech work to ConvService and keeps the
     * language choices in LangHistoryHelper, so the language getters read the stored id and fall
     * back to a default from resources.
     */
    interface IConModel extends IModel {

        /**
         * 初始化识别
         */
        void initASRAndTrans(Language language);

        /**
         * ConvModel throws NullPointerException for a null language. It picks the short or the
         * stream conversation mode from the language's recognition provider.
         */
        void startShortSTT(Language language);

        /**
         * ConvModel routes this call to ConvService.stopSynthesis.
         */
        void stopTTS();

        /**
         * 开始翻译
         */
        void startTrans(TransRequest request);


        /**
         * 开始进行合成
         *
         * @param size
         */
        void startSynthesis(SynthRequestEntity size);


        /**
         * 停止合成
         */
        void stopSynthesis();


        /**
         * 停止识别
         */
        void stopRecognition();


        /**
         * 获获取Language A
         */
        Language getALanguage();

        /**
         * 获获取Language B
         */
        Language getBLanguage();


        /**
         * 设置当前的ALanguage
         */
        void setALanguage(int id);

        /**
         * 设置当前BLanguage
         */
        void setBLanguage(int id);


        /***
         * 获取会话id
         * @return sessionId
         */
        int getSessionId();


        /***
         * 开始播放缓存的音频文件
         * @param file
         */
        void playCacheAudio(String file, int sessionId);


        /***
         * 停止播放缓存的音频文件
         */
        void stopPlayCacheAudio();


        /**
         * 获取识别的模式
         */
        ConvService.STTMode getSTTMode();


        /**
         * 重启对话的流式识别
         */
        void restartConvStreamASR();

    }

}
