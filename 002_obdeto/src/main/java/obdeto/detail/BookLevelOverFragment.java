/*
 * Warns that a book may be above the reader's level, with separate wording for readers who have
 * not yet been assessed. Each buildInstance overload puts either a detail object or a plain info
 * object into the arguments, together with the notRanked flag. onCreateView reads both keys, so
 * only the one that was supplied is non-null. Confirming opens the book if it is installed or
 * starts its download, clears that book's guide keys, and dismisses. The negative button dismisses
 * and, for unassessed readers, routes to the reading-ability assessment.
 */
package obdeto.detail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ellabook.project.base.ApplicationHolder;
import com.ellabook.project.base.user.UserInfoProvider;
import com.ellabook.project.ellareader.book.BookManager;
import com.ellabook.project.ellareader.book.download.BookDownloadHelper;
import com.ellabook.project.ellareader.ui.read.BookReader;

import obdeto.PicRouteConfig;
import obdeto.data.HttpPicBookDetailInfo;
import obdeto.data.HttpPicBookInfo;
import obdeto.picbook.R;

/**
 * 绘本等级超过弹窗
 */
public class BookLevelOverFragment extends DialogFragment {

    /**
     * Argument keys; only one of BOOK_DETAIL and BOOK_INFO is set, depending on the overload used.
     */
    public static final String BOOK_DETAIL = "BOOK_DETAIL";
    public static final String BOOK_INFO = "BOOK_INFO";
    public static final String NOT_RANKED = "NOT_RANKED";

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置点击返回键Dialog消失
        getDialog().setCancelable(true);
        // 设置点击屏幕外Dialog消失
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Filled by injectView; vNegative and vDesc are TextViews because their text depends on the
     * ranked flag.
     */
    View vPositive;

    View vClose;

    TextView vNegative;
    TextView vDesc;


    /**
     * Fragments need a public no-argument constructor for recreation; callers should use a
     * buildInstance overload.
     */
    @Deprecated
    public BookLevelOverFragment() {
    }

    /**
     * Overload for the detail object; the confirm handler prefers this object when it is present.
     */
    public static BookLevelOverFragment buildInstance(HttpPicBookDetailInfo httpPicBookDetailInfo, boolean notRanked) {
        BookLevelOverFragment orderFragment = new BookLevelOverFragment();
        Bundle args = new Bundle();
        args.putParcelable(BOOK_DETAIL, httpPicBookDetailInfo);
        args.putBoolean(NOT_RANKED, notRanked);
        orderFragment.setArguments(args);
        return orderFragment;
    }

    /**
     * Overload for the plain info object, used only when no detail object is present.
     */
    public static BookLevelOverFragment buildInstance(HttpPicBookInfo httpPicBookInfo, boolean notRanked) {
        BookLevelOverFragment orderFragment = new BookLevelOverFragment();
        Bundle args = new Bundle();
        args.putParcelable(BOOK_INFO, httpPicBookInfo);
        args.putBoolean(NOT_RANKED, notRanked);
        orderFragment.setArguments(args);
        return orderFragment;
    }

    private void injectView(View view) {
        vPositive = view.findViewById(R.id.vPositive);
        vClose = view.findViewById(R.id.vClose);
        vNegative = view.findViewById(R.id.vNegative);
        vDesc = view.findViewById(R.id.vDesc);

    }

    HttpPicBookInfo mHttpPicBookInfo;
    HttpPicBookDetailInfo mHttpPicBookDetailInfo;
    /**
     * The initial true is always replaced in onCreateView, where a missing key yields false.
     */
    boolean mNotRanked = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_pic_book_level_over, container, false);
        injectView(view);
        mHttpPicBookDetailInfo = getArguments().getParcelable(BOOK_DETAIL);
        mHttpPicBookInfo = getArguments().getParcelable(BOOK_INFO);
        mNotRanked = getArguments().getBoolean(NOT_RANKED, false);
        // Both the description and the negative button's label depend on the flag; they are set
        // here because the views exist by now.
        if (mNotRanked) {
            vDesc.setText("你还没有评测阅读能力，当前书籍难度可能高于你的阅读能力，是否继续阅读？");
            vNegative.setText("评测阅读能力");
        } else {
            vDesc.setText("当前书籍难度可能高于你的阅读能力，是否继续阅读？");
            vNegative.setText("稍后阅读");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail object takes precedence, so the info branch runs only when no detail
                // was supplied.
                if (mHttpPicBookDetailInfo != null) {
                    if (BookManager.isBookInstalled(mHttpPicBookDetailInfo.bookCode)) {
                        // The third argument is true when the book has not been bought. The fourth
                        // is forced to true when the pic_book_type string resource equals
                        // "LESSON", and otherwise is isReadFinish.
                        BookReader.bookRead(v.getContext(), mHttpPicBookDetailInfo, !mHttpPicBookDetailInfo.isBuy, "LESSON".equals(getString(R.string.pic_book_type)) ? true : mHttpPicBookDetailInfo.isReadFinish);
                    } else {
                        // A book that is not installed is downloaded through the host activity
                        // instead of being opened.
                        new BookDownloadHelper(mHttpPicBookDetailInfo).start(getActivity());
                    }

                    // Keys are a prefix plus the book code, e.g. "over_rank_" with "B1" gives
                    // "over_rank_B1". Unassessed readers clear both the not_rank_ and over_rank_
                    // keys; assessed readers clear only over_rank_.
                    if (mNotRanked) {
                        UserInfoProvider.setGuide("not_rank_" + mHttpPicBookDetailInfo.bookCode, false);
                        UserInfoProvider.setGuide("over_rank_" + mHttpPicBookDetailInfo.bookCode, false);
                    } else {
                        UserInfoProvider.setGuide("over_rank_" + mHttpPicBookDetailInfo.bookCode, false);
                    }
                } else if (mHttpPicBookInfo != null) {
                    if (BookManager.isBookInstalled(mHttpPicBookInfo.bookCode)) {
                        // This path always passes false as the third argument and reads the
                        // resource through the application context rather than the fragment's.
                        BookReader.bookRead(v.getContext(), mHttpPicBookInfo, false, "LESSON".equals(ApplicationHolder.getContext().getString(R.string.pic_book_type)));
                    } else {
                        new BookDownloadHelper(mHttpPicBookInfo).start(getActivity());
                    }

                    if (mNotRanked) {
                        UserInfoProvider.setGuide("not_rank_" + mHttpPicBookInfo.bookCode, false);
                        UserInfoProvider.setGuide("over_rank_" + mHttpPicBookInfo.bookCode, false);
                    } else {
                        UserInfoProvider.setGuide("over_rank_" + mHttpPicBookInfo.bookCode, false);
                    }
                }
                dismiss();
            }
        });
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // For an assessed reader this button only closes; the assessment route runs only when
        // mNotRanked is true.
        vNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mNotRanked) {
                    // 跳转阅读能力评测
                    PicRouteConfig.getInstance().getRouter().routerLexi(getActivity());
                }
            }
        });
    }

}
