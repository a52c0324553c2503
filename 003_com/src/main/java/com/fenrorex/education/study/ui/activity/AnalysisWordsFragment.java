/*
 * Shows the words taken from a text as a horizontal card list that snaps to one card, with a dot
 * indicator; the user can delete cards or start a study session for the card in view. The text
 * comes in through newInstance arguments or updateWords and goes to the presenter's createData.
 * The presenter answers through refreshData with the word list, and through openCourse with the
 * course to open. mData is the one list shared by the adapter, the delete handler and the study
 * button, so it is changed in place and never replaced.
 */
package com.fenrorex.education.study.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrorex.education.common.entity.curriculum.ClassInfoBean;
import com.fenrorex.education.common.ui.BaseMvpFragment;
import com.fenrorex.education.common.util.ImageUtils;
import com.fenrorex.education.common.util.NetworkUtils;
import com.fenrorex.education.study.R;
import com.fenrorex.education.study.entity.TextWordsBean;
import com.fenrorex.education.study.ui.activity.contract.AnalysisWordsContract;
import com.fenrorex.education.study.ui.activity.model.AnalysisWordsModel;
import com.fenrorex.education.study.ui.activity.presenter.AnalysisWordsPresenter;
import com.fenrorex.education.study.ui.widget.DotView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnalysisWordsFragment extends BaseMvpFragment<AnalysisWordsContract.Presenter> implements AnalysisWordsContract.View, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * 文本内容
     */
    private String mParam1;

    /**
     * Set from the host in onAttach and cleared in onDetach, so it is non-null only while the
     * fragment is attached.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * 适配器
     */
    private BaseQuickAdapter<TextWordsBean, BaseViewHolder> mAdapter;
    /**
     * 单词数据列表
     */
    private List<TextWordsBean> mData = new ArrayList<>();
    /**
     * 列表布局器
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Page indicator, always refreshed as (card count, selected index).
     */
    private DotView mDotView;
    private Button mBtnStudy;

    private final static String ARG_PARAM1 = "param1";

    public AnalysisWordsFragment() {
        // Required empty public constructor
    }


    /**
     * The text is stored in the arguments Bundle rather than a field, so it survives fragment
     * recreation; onCreate reads it back into mParam1.
     */
    public static AnalysisWordsFragment newInstance(String param1) {
        AnalysisWordsFragment fragment = new AnalysisWordsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener; any other host makes attaching
        // throw.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_study) {
            // Nothing to study with an empty list, and no request is made without a network
            // connection.
            if (mData == null || mData.isEmpty()) {
                return;
            }
            if (!NetworkUtils.hasNetwork(mContext)) {
                showMessage(R.string.network_not_to_force);
                return;
            }
            int size = mAdapter.getItemCount();
            if (size == 0) {
                return;
            }
            // Because the snap helper settles on one card, the first visible position is taken as
            // the card in view, and only that single word is sent to the presenter.
            int current = mLayoutManager.findFirstVisibleItemPosition();
            List<TextWordsBean> params = new ArrayList<>();
            params.add(mData.get(current));
            mPresenter.onStudy(params);
        }
    }

    @Override
    public void refreshData(List<TextWordsBean> words) {
        // The list is refilled in place because the adapter holds this same instance; the
        // indicator is reset to the first dot, and dots and button are hidden when there are no
        // words.
        mData.clear();
        mData.addAll(words);
        mAdapter.notifyDataSetChanged();
        mDotView.refreshDot(mAdapter.getItemCount(), 0);

        mDotView.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        mBtnStudy.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void openCourse(ClassInfoBean response) {
        // A null course only shows an error; otherwise the course is serialized to JSON and
        // passed, with two integer extras, to the routed screen.
        if (response == null) {
            showMessage(R.string.error_request_9000);
        } else {
            ARouter.getInstance().build("/education1/process")
                    .withString("params_word", JSON.toJSONString(response))
                    .withInt("params_from", 2)
                    .withInt("params_sid_type", 2)
                    .navigation();
        }
    }

    /**
     * Called after a card is removed, with the removed index and the remaining count. Example: 3
     * cards, delete index 0 → size 2, item 0 is removed and items 0 and 1 are rebound, and dot 0
     * is selected. Delete index 2 of 3 → size 2, the loop does not run, and since index equals
     * size the dot moves to 1. At size 0 the button is hidden and a full refresh lets the empty
     * view show.
     */
    private void updateData(int index, int size) {
        if (size == 0) {
            mBtnStudy.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        } else if (size == 1) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyItemRemoved(index);
            for (int i = index; i < size; i++) {
                mAdapter.notifyItemChanged(i);
            }
        }
        mDotView.refreshDot(size, index == size ? size - 1 : index);
    }

    @NotNull
    @Override
    public View initView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.study_fragment_analysis_words, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnStudy = view.findViewById(R.id.btn_study);
        mDotView = view.findViewById(R.id.dotView_word);
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        // Kept in a field because onClick and the scroll listener both read the first visible
        // position from it.
        mRecyclerView.setLayoutManager(mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mRecyclerView);
        // The adapter is built on mData itself, so removals from mData are seen by the adapter
        // once notified.
        mRecyclerView.setAdapter(mAdapter = new BaseQuickAdapter<TextWordsBean, BaseViewHolder>(R.layout.study_item_words_layout, mData) {

            @Override
            protected void convert(BaseViewHolder helper, TextWordsBean item) {
                // Null or empty texts are shown as blank; the delete button is registered as a
                // child click, which reaches onItemChildClick.
                helper.setText(R.id.tv_word_name, TextUtils.isEmpty(item.getWord()) ? "" : item.getWord())
                        .setText(R.id.tv_word_translate, TextUtils.isEmpty(item.getZhword()) ? "" : item.getZhword())
                        .addOnClickListener(R.id.btn_word_del);
                ImageUtils.INSTANCE.loadImage(mContext, item.getWordPicture(), helper.getView(R.id.iv_word_photo));

            }
        });
        // The empty view is shown by the adapter whenever mData has no items.
        setEmpty();
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The dots are updated only when scrolling stops, so they follow the card the snap
                // helper settled on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int current = mLayoutManager.findFirstVisibleItemPosition();
                    mDotView.refreshDot(mAdapter.getItemCount(), current);
                }
            }
        });
        mBtnStudy.setOnClickListener(this);
    }

    private void setEmpty() {
        View view = getLayoutInflater().inflate(R.layout.study_view_list_empty_layout, null);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void setupFragmentComponent() {
        // Presenter and model are created here; createData in initData and updateWords depends on
        // mPresenter being set.
        mPresenter = new AnalysisWordsPresenter(new AnalysisWordsModel(), this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.createData(mParam1);
    }

    /**
     * Replaces the text and asks for a new word list; the result arrives later through
     * refreshData.
     */
    public void updateWords(String content) {
        mParam1 = content;
        mPresenter.createData(mParam1);
    }

    /**
     * 列表点击事件监听器
     * @param adapter 适配器
     * @param view 视图
     * @param position 位置
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions past the end of the list, for example a second tap on a card that was
        // already removed.
        if (mData == null || mData.isEmpty() || position >= mData.size()) {
            return;
        }
        TextWordsBean bean = mData.remove(position);
        if (bean != null) {
            updateData(position, mData.size());
        }
    }

    /**
     * Callback the host must provide; onAttach enforces it.
     */
    public interface OnFragmentInteractionListener {
        void switchAnalysis();
    }
}
