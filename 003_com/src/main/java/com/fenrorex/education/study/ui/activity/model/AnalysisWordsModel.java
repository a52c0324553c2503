/*
 * Sends the word-study network requests through the shared ApiClient, posting a map of fields and
 * handing each response to an ApiCallback. getMonoId chains two requests: it looks up a device id
 * for a user name and parses it as an integer, then queries the classroom settings for that id.
 * Only when that second call succeeds is the id cached in shared preferences and reported, and
 * getLocalMonoId reads that cached value back. The settings request is the only one held in a
 * field, which onDestroy disposes; the other requests return their Disposable to the caller.
 */
package com.fenrorex.education.study.ui.activity.model;

import android.text.TextUtils;

import com.fenrorex.education.common.entity.curriculum.MonoBean;
import com.fenrorex.education.common.http.ApiCallback;
import com.fenrorex.education.common.http.ApiClient;
import com.fenrorex.education.common.util.SharePreUtils;
import com.fenrorex.education.study.entity.StudyWordBean;
import com.fenrorex.education.study.entity.TextWordsBean;
import com.fenrorex.education.study.ui.activity.contract.AnalysisWordsContract;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.app.FenrorexApplication;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalysisWordsModel implements AnalysisWordsContract.Model {

    private Disposable disposable;

    @Override
    public Disposable getMonoId(String userId, ApiCallback<Integer> callback) {
        Map<String,Object> ob = new HashMap<>();
        ob.put("username", userId);
        // The Disposable returned here covers only this first request; the chained settings
        // request is tracked separately in the disposable field.
        return ApiClient.Companion.getInstance().post("https://api.example/mono-biz-app/eduUser/getDevId", ob, new ApiCallback<MonoBean>() {
            @Override
            public void onSuccess(MonoBean o) {
                if(o != null) {
                    String monoId = o.getMonoid();
                    if(!TextUtils.isEmpty(monoId)){
                        try{
                            // A non-numeric or out-of-range id such as "12a" throws here, is
                            // logged, and falls through to the 9000 failure below.
                            final int id = Integer.parseInt(monoId);
                            //获取设备id后，接着获取教室的setting信息
                            getSettingClass(id, new ApiCallback<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    //保存设备id
                                    SharePreUtils.INSTANCE.setMonoId(FenrorexApplication.getFenrorexContext(), monoId);
                                    callback.onSuccess(id);
                                }

                                @Override
                                public void onFailed(int errorCode) {
                                    callback.onFailed(errorCode);
                                }
                            });

                            // Returning here skips the 9000 failure, because the caller is
                            // answered later from the settings callback.
                            return;
                        }catch (Exception e){
                            Logger.e("getMonoId error:" + e.toString());
                        }
                    }
                }

                // Reached when the response is null, its id is empty, or parsing failed.
                callback.onFailed(9000);//未获取到monoid
            }

            @Override
            public void onFailed(int errorCode) {
                callback.onFailed(errorCode);
            }
        });
    }

    /**
     * 获取教室设备设置信息
     */
    private void getSettingClass(long monoId, ApiCallback<String> callback){
        Map<String,Object> ob = new HashMap<>();
        ob.put("monoid", monoId);
        // This overwrites any earlier settings Disposable, so onDestroy can only cancel the most
        // recent one.
        disposable = ApiClient.Companion.getInstance().post("https://api.example/mono-biz-app/educationclass/querySettingClass", ob, callback);
    }

    @Override
    public int getLocalMonoId() {
        String monoId = SharePreUtils.INSTANCE.getMonoId(FenrorexApplication.getFenrorexContext());
        if(!TextUtils.isEmpty(monoId)){
            try{
                return Integer.parseInt(monoId);
            }catch (Exception e){
                Logger.e("getMonoId error:" + e.toString());
            }
        }

        return -1;
    }

    @Override
    public Disposable getLearnWords(long monoId, String wordIds, int classLanguage, ApiCallback<List<TextWordsBean>> callback) {
        Map<String,Object> ob = new HashMap<>();
        ob.put("monoid", monoId);
        ob.put("wordId", wordIds);
        ob.put("classLanguage", classLanguage);
        return ApiClient.Companion.getInstance().post("https://api.example/mono-biz-app/educationclass/matchLearningWord", ob, callback);
    }

    /**
     * The contract's mSelectTheme argument is sent under the key "from", and the selected words go
     * in as the list itself.
     */
    @Override
    public Disposable getStudyWordProcess(long monoId, String picture, int from, int classLanguage, List<StudyWordBean> words, ApiCallback callback) {
        Map<String,Object> ob = new HashMap<>();
        ob.put("monoid", monoId);
        ob.put("picture", picture);
        ob.put("from", from);
        ob.put("classLanguage", classLanguage);
        ob.put("words", words);
        return ApiClient.Companion.getInstance().post("https://api.example/mono-biz-app/educationclass/queryLearningWordProcess", ob, callback);
    }

    public void onDestroy(){
        // Checking isDisposed first makes repeated onDestroy calls harmless, and the field is
        // cleared only when a live request was disposed.
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
            disposable = null;
        }
    }
}
