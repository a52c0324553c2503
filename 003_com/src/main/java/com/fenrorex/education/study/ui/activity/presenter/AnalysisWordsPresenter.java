/*
 * Loads the words found in a piece of text for the view and, when the user starts studying them,
 * requests a course for those words and opens it. createData first resolves monoId, either from
 * local storage or, when that returns -1, from a server lookup by device ID. Only after that does
 * it call createLearnData. onStudy reads the same monoId field, so it depends on createData having
 * finished first. Every callback checks mRootView for null before touching the view.
 */
package com.fenrorex.education.study.ui.activity.presenter;

import com.fenrorex.education.common.entity.curriculum.ClassInfoBean;
import com.fenrorex.education.common.http.ApiCallback;
import com.fenrorex.education.common.ui.mvp.BasePresenter;
import com.fenrorex.education.study.entity.StudyWordBean;
import com.fenrorex.education.study.entity.TextWordsBean;
import com.fenrorex.education.study.ui.activity.contract.AnalysisWordsContract;
import com.fenrorex.universal.app.FenrorexApplication;
import com.fenrorex.universal.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AnalysisWordsPresenter extends BasePresenter<AnalysisWordsContract.Model, AnalysisWordsContract.View> implements AnalysisWordsContract.Presenter{

    /**
     * Shared by both requests; it stays at the int default 0 until createData resolves it.
     */
    private int monoId;
    private final int mLangId = 3;

    public AnalysisWordsPresenter(AnalysisWordsContract.Model model, AnalysisWordsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void createData(final String text) {
        if (null == mModel)
            return;
        // -1 from the local lookup means no stored id, which triggers the device-ID fetch below.
        monoId = mModel.getLocalMonoId();
        if (monoId != -1) {
            createLearnData(text);
        } else {
            final String deviceId = Utils.INSTANCE.getDeviceId(FenrorexApplication.getFenrorexContext());
            mModel.getMonoId(deviceId, new ApiCallback<Integer>() {

                @Override
                public void onSuccess(Integer result) {
                    monoId = result;
                    createLearnData(text);
                }

                @Override
                public void onFailed(int error) {
                    super.onFailed(error);
                    if (null != mRootView) {
                        // A failed id lookup still hands the view an empty list, so the view gets
                        // a result instead of none.
                        mRootView.refreshData(new ArrayList<>());
                    }
                }
            });
        }
    }

    private void createLearnData(final String text) {
        addDisposable(mModel.getLearnWords(monoId, text, mLangId, new ApiCallback<List<TextWordsBean>>() {
            @Override
            public void onSuccess(List<TextWordsBean> response) {
                // A null or empty word list returns without calling refreshData, so the view keeps
                // what it showed; only a failed request pushes an empty list.
                if (null == response || response.isEmpty()) {
                    return;
                }
                if (null != mRootView) {
                    mRootView.refreshData(response);
                }
            }

            @Override
            public void onFailed(int error) {
                if (null != mRootView) {
                    mRootView.refreshData(new ArrayList<>());
                }
            }
        }));
    }

    @Override
    public void onStudy(List<TextWordsBean> list) {
        mRootView.showLoading();
        List<StudyWordBean> data = new ArrayList<>();
        for(TextWordsBean bean : list) {
            // Only tid and classtid of each word are sent to the server.
            data.add(new StudyWordBean(bean.getTid(), bean.getClasstid()));
        }
        // mLangId fills two argument positions, with an empty string passed before them.
        addDisposable(mModel.getStudyWordProcess(monoId, "", mLangId, mLangId, data, new ApiCallback<ClassInfoBean>() {

            @Override
            public void onSuccess(ClassInfoBean response) {
                if (null != mRootView) {
                    mRootView.hideLoading();
                    mRootView.openCourse(response);
                }
            }

            @Override
            public void onFailed(int error) {
                super.onFailed(error);
                if (null != mRootView) {
                    mRootView.hideLoading();
                }
            }
        }));
    }
}
