/*
 * Shows a try-read end panel over the book reader, with buy, exit and close buttons and up to five
 * recommended books. show() puts the book container in the arguments, keeps the done listener in a
 * field, pauses the viewer and places the fragment in the reader's control area; dismiss() removes
 * it and resumes the viewer. A successful purchase dismisses the panel and forwards the result to
 * the listener, while exit or a recommendation tap finishes the reader activity.
 */
package obdeto;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cn.ellabook.EllaBookViewerHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ellabook.netwrok.http.HttpServiceCallBack;
import com.ellabook.project.base.user.UserInfoProvider;
import com.ellabook.project.ellareader.TryReadController;
import com.ellabook.project.ellareader.book.bean.BookContainer;
import com.ellabook.project.ellareader.ui.read.BookReaderActivity;

import obdeto.adapter.PicReadPassRecommendAdapter;
import obdeto.biz.BizPicbook;
import obdeto.data.HttpPicBookDetailInfo;
import obdeto.data.HttpPicBookInfo;
import obdeto.detail.BookBuyFragment;
import obdeto.picbook.R;
import obdeto.viewholder.PicReadPassRecommendViewHolder;

import java.util.List;

public class PicTryReadFragment extends Fragment {

    private View vClose;
    private View vTryReadBuy;
    private View vTryReadExit;
    private RecyclerView rcRecommend;

    private PicReadPassRecommendAdapter adapter;
    private TryReadController.onDoneListener listener;
    private BookContainer container;

    public static void show(BookReaderActivity activity, BookContainer container, TryReadController.onDoneListener
            listener) {
        PicTryReadFragment picTryReadFragment = new PicTryReadFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("container", container);
        picTryReadFragment.setArguments(bundle);
        // The listener is kept only in this field; the arguments carry just the container.
        picTryReadFragment.listener = listener;
        // The viewer is paused before the panel appears; dismiss() resumes it.
        EllaBookViewerHelper.pause();
        // replace() swaps whatever occupies llBookViewControll for this panel, and
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().replace(R.id.llBookViewControll,
                picTryReadFragment).commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_pic_book_try_read, container, false);
        return view;
    }

    private void injectView(View view) {
        vClose = view.findViewById(R.id.vClose);
        vTryReadBuy = view.findViewById(R.id.vTryReadBuy);
        vTryReadExit = view.findViewById(R.id.vTryReadExit);
        rcRecommend = view.findViewById(R.id.rcRecommend);
    }

    private void dismiss() {
        // Any exception, for example a null getActivity() once detached, is swallowed; since
        // resume follows the commit inside the try, the viewer then stays paused.
        try {
            getActivity().getFragmentManager().beginTransaction().remove(this)
                    .commitAllowingStateLoss();
            EllaBookViewerHelper.resume();
        } catch (Exception e) {
        }
    }

    private void initView() {
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        vTryReadBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryBuy();
            }
        });
        vTryReadExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit finishes the host activity directly, without dismissing the panel or
                // resuming the viewer.
                getActivity().finish();
            }
        });

        rcRecommend.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        rcRecommend.setAdapter(adapter = new PicReadPassRecommendAdapter(new PicReadPassRecommendViewHolder.OnClickBook() {
            @Override
            public void onClick(HttpPicBookInfo info) {
                jumper(info);
            }
        }));
        rcRecommend.addItemDecoration(new OffsetItemDecoration(22, 22, 22, 0));
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rcRecommend);
    }

    private void tryBuy() {
        // The container is cast to HttpPicBookDetailInfo, so show() has to receive that subtype or
        // this throws ClassCastException.
        BookBuyFragment orderFragment = BookBuyFragment.buildInstance((HttpPicBookDetailInfo)
                container, new TryReadController.onDoneListener() {
            @Override
            public void onResult(boolean isDone) {
                // Only a completed purchase closes the panel and reaches the outer listener;
                // isDone false leaves the panel open.
                if (isDone) {
                    dismiss();
                    if (listener != null) {
                        listener.onResult(isDone);
                    }
                }
            }
        });
        orderFragment.show(getFragmentManager(), "buy");
    }

    private void initParams() {
        // Reads back the container that show() stored; the recommendation callback compares
        // against its book code.
        container = (BookContainer) getArguments().getSerializable("container");
    }

    public void jumper(HttpPicBookInfo info) {
        // Finishes the reader activity first, then opens the detail route with the tapped book's
        // goodsCode and picBookCode and a fade transition.
        getActivity().finish();
        ARouter.getInstance()
                .build(Uri.parse(PicRouteConfig.PICBOOK_DETAIL))
                .withString("goodsCode", info.goodsCode)
                .withString("picBookCode", info.picBookCode)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initParams comes first so container is set; injectView precedes initView, which sets
        // listeners on the views it found.
        initParams();
        injectView(view);
        initView();

        // Unlike the read-pass screen, this request passes null instead of a lifecycle binding.
        BizPicbook.getInstance().getPicBookList(null,
                UserInfoProvider.getUserLevel(), "COMMAND", new HttpServiceCallBack<List<HttpPicBookInfo>>() {
                    @Override
                    public void onHttpServiceFinished(List<HttpPicBookInfo> data) {
                        if (data != null) {
                            // Walks backwards so removal does not skip entries, dropping the book
                            // being read; at most the first five are then kept.
                            for (int i = data.size() - 1; i >= 0; i--) {
                                if (TextUtils.equals(container.getBookCode(), data.get(i).picBookCode))
                                    data.remove(i);
                            }
                            if (data.size() > 5) {
                                data = data.subList(0, 5);
                            }
                            adapter.setData(data);
                        }
                    }

                    @Override
                    public void onHttpServiceError(int errCode, String errMessage) {

                    }
                });
    }
}
