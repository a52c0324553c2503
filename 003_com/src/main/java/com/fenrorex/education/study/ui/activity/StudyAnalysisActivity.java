/*
 * Takes recognized text, cleans it up, and hosts two fragments in one container: text analysis and
 * the word list, with only one shown at a time. initData reads the text, formats it, and closes if
 * nothing remains. Otherwise it reuses the fragments found by tag after recreation and shows the
 * analysis fragment. The fragments call back through switchWord and switchRepeat. The title's back
 * action returns from the words to the analysis, or closes the screen.
 */
package com.fenrorex.education.study.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenrorex.education.common.ui.BaseMvpActivity;
import com.fenrorex.education.common.ui.mvp.IPresenter;
import com.fenrorex.education.common.ui.mvp.IView;
import com.fenrorex.education.study.R;
import com.fenrorex.education.study.util.StringUtils;
import com.fenrorex.logger.Logger;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class StudyAnalysisActivity extends BaseMvpActivity<IPresenter> implements IView, AnalysisTextsFragment.OnFragmentInteractionListener, AnalysisWordsFragment.OnFragmentInteractionListener {

    private static final String PARAMS = "params";

    /**
     * fragment管理器
     */
    private FragmentManager fm;
    private Fragment mAnalysisTextsFragment;
    private Fragment mAnalysisWordsFragment;
    /**
     * 显示分析
     */
    private static final int INDEX_ANALYSIS = 0;
    /**
     * 单词
     */
    private static final int INDEX_WORD = 1;
    /**
     * 文本内容
     */
    private String content;

    /**
     * The text travels as an Intent extra; initData closes the screen if it is empty after
     * formatting.
     */
    public static void launch(Context context, String content) {
        Intent intent = new Intent(context, StudyAnalysisActivity.class);
        intent.putExtra(PARAMS, content);
        context.startActivity(intent);
    }

    /**
     * Chooses between the repeat and analysis titles; changed only through switchRepeat.
     */
    private boolean isRepeat;

    @Override
    public void setupActivityComponent() {

    }

    @Override
    public int initContextView(@Nullable Bundle bundle) {
        return R.layout.study_activity_study_analysis;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            content = intent.getStringExtra(PARAMS);
        }
        formatText();
        if (TextUtils.isEmpty(content)) {
            killMyself();
        } else {
            fm = getSupportFragmentManager();
            // After recreation the fragment manager has already restored both fragments, so they
            // are looked up by the same simple-class-name tags used when adding, which keeps them
            // from being added twice.
            if (bundle != null) { //页面重建
                //获得之前的Tag，找出原有Fragment
                mAnalysisTextsFragment = fm.findFragmentByTag(AnalysisTextsFragment.class.getSimpleName());
                mAnalysisWordsFragment = fm.findFragmentByTag(AnalysisWordsFragment.class.getSimpleName());
            }
            switchFragment(INDEX_ANALYSIS);
        }
    }

    /**
     * Each cleanup step can leave the text empty, in which case the later steps are skipped and
     * initData closes the screen.
     */
    private void formatText() {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        //转换标点符号
        content = StringUtils.convertEnglishPunctuation(content);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        //删除换行
        content = StringUtils.filtersNewLine(content);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        //截断句子
        List<String> textList = StringUtils.truncateSentence(content);
        StringBuilder sb = new StringBuilder();
        for (String item : textList) {
            sb.append(item);
        }
        content = sb.toString();
        //强制修正识别结果
        if (!TextUtils.isEmpty(content)) {
            try {
                content = content.replace("1'm", "I'm"); //修改I'm被识别成1'm
                content = content.replace("biq", "big"); //修改big被识别成biq
            } catch (Exception e) {
                Logger.d("I ’m被识别成1’m error:" + e.toString());
            }
        }
    }

    /**
     * 界面切换
     *
     * @param position 选择位置
     */
    private void switchFragment(int position) {
        // Both fragments are created with the same text and added on the first call; later calls
        // only toggle which one is shown.
        FragmentTransaction transaction = fm.beginTransaction();
        if (mAnalysisTextsFragment == null) {
            mAnalysisTextsFragment = AnalysisTextsFragment.newInstance(content);
        }
        if (!mAnalysisTextsFragment.isAdded()) {
            transaction.add(R.id.frameLayout, mAnalysisTextsFragment, AnalysisTextsFragment.class.getSimpleName());
        }
        if (mAnalysisWordsFragment == null) {
            mAnalysisWordsFragment = AnalysisWordsFragment.newInstance(content);
        }
        if (!mAnalysisWordsFragment.isAdded()) {
            transaction.add(R.id.frameLayout, mAnalysisWordsFragment, AnalysisWordsFragment.class.getSimpleName());
        }
        if (position == INDEX_ANALYSIS) {
            transaction.show(mAnalysisTextsFragment).hide(mAnalysisWordsFragment).commit();
        } else {
            transaction.show(mAnalysisWordsFragment).hide(mAnalysisTextsFragment).commit();
        }
        showTitle(position);
    }

    /**
     * 标题显示
     *
     * @param index 位置
     */
    private void showTitle(int index) {
        if (index == INDEX_ANALYSIS) {
            setTitleStr(isRepeat ? R.string.study_text_repeat_title : R.string.study_text_analysis_title);
        } else {
            setTitleStr(R.string.study_text_word_title);
        }
    }

    /**
     * 设置标题
     * @param res 标题
     * @param listener 监听器
     */
    @Override
    protected void setTitleStr(String res, View.OnClickListener listener) {
        // The passed listener is ignored: every title action goes back to the analysis when the
        // word list is visible, and otherwise closes the screen.
        super.setTitleStr(res, v -> {
            if (isWord()) {
                switchFragment(INDEX_ANALYSIS);
            } else {
                killMyself();
            }
        });
    }

    /**
     * 是否选择单词界面
     * @return true 或false
     */
    private boolean isWord() {
        // True only when the word fragment exists and is currently shown.
        return mAnalysisWordsFragment != null && mAnalysisWordsFragment.isVisible();
    }

    @Override
    public void switchAnalysis() {

    }

    @Override
    public void switchWord() {
        switchFragment(INDEX_WORD);
    }

    @Override
    public void switchRepeat(boolean mIsRepeat) {
        isRepeat = mIsRepeat;
        showTitle(INDEX_ANALYSIS);
    }

}
