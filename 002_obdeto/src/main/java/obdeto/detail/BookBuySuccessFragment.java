/*
 * Shows a full-screen dialog confirming a finished purchase, using exchange or purchase wording
 * depending on the flag it receives. buildInstance stores the book code and flag in the arguments,
 * onCreateView reads them back, and onViewCreated sets the tip text and buttons. Both buttons
 * dismiss the dialog. When the host is PicBookDetailActivity, the read button first calls
 * markRefreshAndRead and the close button first calls refreshPage.
 */
package obdeto.detail;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import obdeto.picbook.R;

import ellax.log.Logger;

/**
 * 绘本购买成功弹窗
 */
public class BookBuySuccessFragment extends DialogFragment {

    /**
     * Argument keys written by buildInstance and read in onCreateView.
     */
    public static final String BOOK_CODE = "BOOK_CODE";
    public static final String IS_POWER_BOUGHT = "IS_POWER_BOUGHT";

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

    View vReader;

    View vClose;

    String bookCode;

    /**
     * True when stones were spent; it chooses both the tip text and the analytics event logged by
     * the read button.
     */
    boolean powerBought;

    TextView tvSuccessTip;
    /**
     * Both values travel in the argument bundle, so they are read back in onCreateView.
     */
    public static BookBuySuccessFragment buildInstance(String bookCode, boolean powerBought) {
        BookBuySuccessFragment orderFragment = new BookBuySuccessFragment();
        Bundle args = new Bundle();
        args.putString(BOOK_CODE, bookCode);
        args.putBoolean(IS_POWER_BOUGHT, powerBought);
        orderFragment.setArguments(args);
        return orderFragment;
    }

    /**
     * Fragments need a public no-argument constructor for recreation; callers should use
     * buildInstance so the arguments exist.
     */
    @Deprecated
    public BookBuySuccessFragment() {
    }

    private void injectView(View view) {
        vReader = view.findViewById(R.id.vReader);
        vClose = view.findViewById(R.id.vClose);
        tvSuccessTip = view.findViewById(R.id.tvSuccessTip);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_pic_book_buy_success, container, false);
        injectView(view);
        bookCode = getArguments().getString(BOOK_CODE);
        // When the flag is missing, it defaults to false, which gives the purchase wording.
        powerBought = getArguments().getBoolean(IS_POWER_BOUGHT, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (powerBought) {
            tvSuccessTip.setText("兑换成功");
        } else {
            tvSuccessTip.setText("购买成功");

        }
        vReader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (powerBought) {
                    Logger.record("en_exchangebooksuccess_go");
                } else {
                    Logger.record("en_buybooksuccess_go");
                }

                // Only a PicBookDetailActivity host is told to refresh and open the book; under
                // any other host the button just closes the dialog.
                if (getActivity() != null && getActivity() instanceof PicBookDetailActivity) {
                    ((PicBookDetailActivity) getActivity()).markRefreshAndRead();
                }
                dismiss();
            }
        });
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing refreshes the detail page without opening the book, unlike the read
                // button.
                if (getActivity() != null && getActivity() instanceof PicBookDetailActivity) {
                    ((PicBookDetailActivity) getActivity()).refreshPage();
                }
                dismiss();
            }
        });

    }

}
