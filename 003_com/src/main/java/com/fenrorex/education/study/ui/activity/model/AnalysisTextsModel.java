/*
 * Supplies sentence splitting, translation and speech synthesis for the text study presenter. The
 * constructor reads the source and target languages from configuration and checks whether the
 * system language is zh-TW. In that case translations are converted to Traditional Chinese, and
 * every result has its punctuation normalized and gains a trailing comma when the source ends with
 * one. One TranslateModel and one SynthesisAudioModel serve all calls, and once onDestroy releases
 * them later calls report failure code -1.
 */
package com.fenrorex.education.study.ui.activity.model;

import android.content.Context;
import android.text.TextUtils;

import com.fenrorex.education.common.http.ApiCallback;
import com.fenrorex.education.common.listener.ISynthesisAudioCallback;
import com.fenrorex.education.common.listener.ITranslateLangCallback;
import com.fenrorex.education.common.model.SynthesisAudioModel;
import com.fenrorex.education.common.model.TranslateModel;
import com.fenrorex.education.study.ui.activity.contract.AnalysisTextsContract;
import com.fenrorex.education.study.util.StringUtils;
import com.fenrorex.universal.entity.language.Language;
import com.fenrorex.universal.utils.ConfigUtils;
import com.fenrorex.universal.utils.Utils;
import com.hankcs.hanlp.HanLP;

import java.util.List;

public class AnalysisTextsModel implements AnalysisTextsContract.Model {

    private Language mSrcLanguage;
    private Language mDstLanguage;
    private TranslateModel mTranslate;
    private SynthesisAudioModel mSynthesisAudioModel;
    private boolean isTaiwan;

    public AnalysisTextsModel(Context context) {
        mTranslate = new TranslateModel(context);
        mSrcLanguage = ConfigUtils.INSTANCE.getLanguage(context, 3);
        String lang = Utils.INSTANCE.getSystemLanguage();
        // This is true only for an exact, case-insensitive "zh-TW" match, so a language of "zh-HK"
        // or plain "zh" leaves it false.
        isTaiwan = !TextUtils.isEmpty(lang) && ("zh-TW".equalsIgnoreCase(lang));//判断是否为中文繁体
        mDstLanguage = ConfigUtils.INSTANCE.getLanguage(context, 0);
        mSynthesisAudioModel = new SynthesisAudioModel(context);
    }

    @Override
    public List<String> getDataList(String content) {
        return StringUtils.truncateSentence(content);
    }

    @Override
    public void translateText(int session, String text, ApiCallback<String> callback) {
        //当是两个字符的时候，第一个字符不是英文时需要翻译
        if(!TextUtils.isEmpty(text) && text.length() == 2 && StringUtils.isEnglish(text.charAt(0) + "")){
            // Two-character text whose first character StringUtils counts as English, such as
            // "I,", is returned as its own translation without calling the translator.
            callback.onSuccess(text);
        }else if(mTranslate != null) {
            // Each call replaces the callback on the shared TranslateModel, so overlapping
            // sessions would all report to the latest callback; the presenter avoids this by
            // translating one sentence at a time.
            mTranslate.translate(session, mSrcLanguage, mDstLanguage, text);
            mTranslate.setCallback(new ITranslateLangCallback() {
                @Override
                public void onTranslateError(int errorCode, int session) {
                    callback.onFailed(errorCode);
                }

                @Override
                public void onTranslateResult(int session, String result) {
                    if (!TextUtils.isEmpty(result) && isTaiwan) {
                        result = HanLP.convertToTraditionalChinese(result);
                    }

                    result = StringUtils.convertChinesePunctuation(result);
                    result = addEndPunctuation(text, result);
                    // An empty result, including the "" that addEndPunctuation returns for empty
                    // input, is reported as a success with "" rather than as a failure.
                    callback.onSuccess(TextUtils.isEmpty(result) ? "" : result);
                }
            });
        }else{
            callback.onFailed(-1);
        }
    }

    /**
     * 当英文最后一个字符为","时，中文也要在最后加上"，"
     */
    private String addEndPunctuation(String src_text, String result) {
        // Empty input on either side yields "" instead of null.
        if(TextUtils.isEmpty(src_text) || TextUtils.isEmpty(result)){
            return "";
        }

        char temp = src_text.charAt(src_text.length()-1);
        char temp_result = result.charAt(result.length()-1);
        // For example, the source "Hello," with the result "你好" becomes "你好，", while a result
        // already ending in "，" or "," is left unchanged.
        if(temp == ',' && temp_result != '，' && temp_result != ','){
            result = result + "，";
        }

        return result;
    }

    @Override
    public void startSynthesisAudio(int session, String text, int audioLanguage, String savePath, boolean isAutoPlay, ISynthesisAudioCallback callback) {
        if(mSynthesisAudioModel != null) {
            mSynthesisAudioModel.start(session, text, audioLanguage, savePath, isAutoPlay);
            mSynthesisAudioModel.setCallback(callback);
        }else{
            // Once onDestroy has released the synthesis model, the callback gets error -1 with the
            // same session, so the caller can still complete that index.
            callback.onSynthesisError(-1, session);
        }
    }

    public void onDestroy(){
        if(mTranslate != null){
            mTranslate.onDestroy();
            mTranslate = null;
        }

        if(mSynthesisAudioModel != null){
            mSynthesisAudioModel.onDestroy();
            mSynthesisAudioModel = null;
        }
    }
}
