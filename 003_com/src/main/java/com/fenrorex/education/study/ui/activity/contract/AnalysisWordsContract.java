/*
 * Defines the MVP contract for the word-analysis screen. The Model fetches a device id, matches
 * learning words and requests a study process, and each request returns a cancellable Disposable,
 * while the View either shows the matched words or opens a course.
 */
package com.fenrorex.education.study.ui.activity.contract;

import com.fenrorex.education.common.entity.curriculum.ClassInfoBean;
import com.fenrorex.education.common.http.ApiCallback;
import com.fenrorex.education.common.ui.mvp.IModel;
import com.fenrorex.education.common.ui.mvp.IPresenter;
import com.fenrorex.education.common.ui.mvp.IView;
import com.fenrorex.education.study.entity.StudyWordBean;
import com.fenrorex.education.study.entity.TextWordsBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface AnalysisWordsContract {
    interface View extends IView{
        void refreshData(List<TextWordsBean> data);

        void openCourse(ClassInfoBean classInfoBean);
    }

    interface Model extends IModel{
        Disposable getMonoId(String userId, ApiCallback<Integer> callback);

        /**
         * Returns the locally cached id, or -1 when none is stored or the stored text is not an
         * integer.
         */
        int getLocalMonoId();

        Disposable getLearnWords(long monoId, String wordIds, int classLanguage, ApiCallback<List<TextWordsBean>> callback);

        Disposable getStudyWordProcess(long monoId, String picture, int mSelectTheme, int classLanguage, List<StudyWordBean> mcheckedData, ApiCallback callback);
    }

    interface Presenter extends IPresenter {
        void onStudy(List<TextWordsBean> checkedData);

        void createData(String picture);
    }
}
