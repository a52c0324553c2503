/*
 * Shows a full-screen, transparent dialog for buying one picture book, either by spending the
 * user's stone balance or by scanning a payment QR code. buildInstance puts the book detail into
 * the argument bundle and keeps the result listener on the instance. onCreateView reads the detail
 * back. onViewCreated then wires the two tabs, checks the balance, sets up the QR view and shows
 * only the pay methods listed in supportPayType. Both payment routes end in onBoughtSuccess, which
 * dismisses and then either reports to the listener or opens BookBuySuccessFragment.
 */
package obdeto.detail;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellabook.netwrok.http.HttpServiceCallBack;
import com.ellabook.project.base.user.UserInfoProvider;
import com.ellabook.project.ellareader.TryReadController;
import com.ellamix.common.pay.PayQrStringGeneratorEnBookBuilder;
import com.ellamix.common.pay.QrView;
import com.ellamix.network.pay.QrRepository;

import obdeto.PicBookModule;
import obdeto.data.HttpPicBookDetailInfo;
import obdeto.picbook.R;

import ellax.base.helper.ToastHelper;
import ellax.log.Logger;

import java.text.DecimalFormat;

/**
 * 绘本详情购买弹窗
 */
public class BookBuyFragment extends DialogFragment {
    /**
     * Argument key for the parcelable book detail that buildInstance writes and onCreateView reads
     * back.
     */
    public static final String BOOK_DETAIL = "BOOK_DETAIL";
    @Deprecated
    public static final String ELLA_PAY = "ELLA_PAY";
    /**
     * Tokens matched exactly against the comma-separated supportPayType: CASH_PAY shows the QR tab
     * and STONE shows the stone-balance tab.
     */
    public static final String CASH_PAY = "CASH_PAY";
    public static final String STONE = "STONE";

    /**
     * Makes the dialog window transparent and full-screen, and lets both the Back key and a tap
     * outside cancel it.
     */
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
     * View references stay null until injectView runs in onCreateView, so all listeners and setup
     * are done in onViewCreated.
     */
    QrView vQRCode;
    View vQrBuy;
    View vPowerBuy;
    View vQrWrapper;
    View vPriceVip;
    View vPowerWrapper;
    TextView tvMyPower;
    TextView tvMyPowerX;
    TextView tvCostPower;
    TextView tvCostPowerX;
    View vPowerBuyConfirm;

    TextView tvPayPrice;

    View vClose;

    /**
     * Copied from the detail in onCreateView; the stone pay call, the QR generator and the success
     * dialog all use it.
     */
    String bookCode;

    /**
     * Optional; when set, a successful purchase is reported here instead of opening the success
     * dialog. It is set only by buildInstance and is not stored in the arguments.
     */
    TryReadController.onDoneListener listener;

    /**
     * The detail goes into the argument bundle, while the listener, which may be null, is assigned
     * directly to the new instance.
     */
    public static BookBuyFragment buildInstance(@NonNull HttpPicBookDetailInfo picBookDetailInfo, TryReadController.onDoneListener listener) {
        BookBuyFragment orderFragment = new BookBuyFragment();
        Bundle args = new Bundle();
        args.putParcelable(BOOK_DETAIL, picBookDetailInfo);
        orderFragment.setArguments(args);
        orderFragment.listener = listener;
        return orderFragment;
    }

    /**
     * Looks up each view by id in the inflated layout; it must run before onViewCreated touches
     * any of these fields.
     */
    private void injectView(View view) {
        vQRCode = view.findViewById(R.id.vQRCode);
        vQrBuy = view.findViewById(R.id.vQrBuy);
        vPowerBuy = view.findViewById(R.id.vPowerBuy);
        vQrWrapper = view.findViewById(R.id.vQrWrapper);
        vPowerWrapper = view.findViewById(R.id.vPowerWrapper);
        tvMyPower = view.findViewById(R.id.tvMyPower);
        tvMyPowerX = view.findViewById(R.id.tvMyPowerX);
        tvCostPower = view.findViewById(R.id.tvCostPower);
        tvCostPowerX = view.findViewById(R.id.tvCostPowerX);

        vPriceVip = view.findViewById(R.id.vPriceVip);
        vPowerBuyConfirm = view.findViewById(R.id.vPowerBuyConfirm);
        tvPayPrice = view.findViewById(R.id.tvPayPrice);
        vClose = view.findViewById(R.id.vClose);
    }

    /**
     * Parsed from the arguments; its price fields and supportPayType decide what onViewCreated
     * shows.
     */
    HttpPicBookDetailInfo mBookDetailInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_pic_book_buy, container, false);
        injectView(view);
        // The argument bundle must hold a non-null BOOK_DETAIL, because picBookCode is read from
        // it on the next line.
        mBookDetailInfo = getArguments().getParcelable(BOOK_DETAIL);
        bookCode = mBookDetailInfo.picBookCode;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Selecting one tab deselects the other and swaps the panels; INVISIBLE rather than GONE
        // keeps the hidden panel's space in the layout.
        vQrBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vPowerBuy.setSelected(false);
                vQrBuy.setSelected(true);
                vPowerWrapper.setVisibility(View.INVISIBLE);
                vQrWrapper.setVisibility(View.VISIBLE);
            }
        });
        vPowerBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vPowerBuy.setSelected(true);
                vQrBuy.setSelected(false);
                vPowerWrapper.setVisibility(View.VISIBLE);
                vQrWrapper.setVisibility(View.INVISIBLE);
            }
        });
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The VIP badge shows only while VIP is active, which is the same condition that selects
        // the VIP prices in getCostPower and getBookPrice.
        vPriceVip.setVisibility(UserInfoProvider.isVipAvailable() ? View.VISIBLE : View.INVISIBLE);

        tvMyPower.setText(String.valueOf(getMyPower()));

        // The test is strictly less-than. For example, a balance of 30 against a cost of 50
        // colours both balance labels, disables confirm and attaches no click listener. A balance
        // of 50 against a cost of 50 enables confirm.
        if (getMyPower() < getCostPower()) {
            tvMyPowerX.setTextColor(Color.parseColor("#FF5F73"));
            tvMyPower.setTextColor(Color.parseColor("#FF5F73"));
            vPowerBuyConfirm.setEnabled(false);
        } else {
            tvMyPower.setTextColor(Color.parseColor("#ff8478f5"));
            tvMyPowerX.setTextColor(Color.parseColor("#ff8478f5"));
            vPowerBuyConfirm.setEnabled(true);
            vPowerBuyConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.record("en_bugbook_stone");
                    // The pay handler comes from the module singleton; when none is registered,
                    // the user only sees a toast.
                    if (PicBookModule.getInstance().getPay() != null) {
                        PicBookModule.getInstance().getPay().pay(bookCode, new HttpServiceCallBack<Boolean>() {
                            @Override
                            public void onHttpServiceFinished(Boolean aBoolean) {
                                // A null or false result counts as failure. Only true leads to
                                // onBoughtSuccess(true), which marks the purchase as paid with
                                // stones.
                                if (aBoolean != null && aBoolean) {
                                    Logger.record("en_exchangebooksuccess");
                                    onBoughtSuccess(true);
                                } else {
                                    ToastHelper.showToast("兑换失败");
                                }
                            }

                            @Override
                            public void onHttpServiceError(int errorCode, String message) {
                                ToastHelper.showToast("兑换失败,请检查网络");
                            }
                        });
                    } else {
                        ToastHelper.showToast("程序初始化异常");
                    }
                }
            });
        }

        tvCostPower.setText(String.valueOf(getCostPower()));

        // The QR content is built from the current user id and book code. Its success callback
        // passes false, so the success dialog shows purchase wording rather than exchange wording.
        vQRCode.setUp(new QrRepository(new PayQrStringGeneratorEnBookBuilder(UserInfoProvider.getUserId(), bookCode)), new QrView.PaySuccessCallback() {
            @Override
            public void onPaySuccess(String vipEndDate) {
                onBoughtSuccess(false);
                Logger.record("en_buybooksuccesss");
            }

            @Override
            public void onQrCodeScaned() {
                Logger.record("en_buybook_qrcode");
            }
        });

        tvPayPrice.setText(getBookPrice());

        // Both panels and both tabs are hidden first and reopened only for the listed pay types.
        // If supportPayType is null, everything stays hidden.
        vQrWrapper.setVisibility(View.GONE);
        vPowerWrapper.setVisibility(View.GONE);

        vQrBuy.setVisibility(View.GONE);
        vPowerBuy.setVisibility(View.GONE);
        String supportType = mBookDetailInfo.supportPayType;
        if (supportType != null) {
            // For example, "CASH_PAY,STONE" shows both tabs and selects the stone tab, because
            // STONE is checked first and clears firstPay. "CASH_PAY" alone selects the QR tab. A
            // token with a stray space such as " STONE" matches nothing.
            String[] pays = supportType.split(",");
            boolean firstPay = true;
            if (contains(pays, STONE)) {
                vPowerBuy.setVisibility(View.VISIBLE);
                if (firstPay) {
                    vPowerBuy.performClick();
                    firstPay = false;
                }
            }
            if (contains(pays, CASH_PAY)) {
                vQrBuy.setVisibility(View.VISIBLE);
                if (firstPay) {
                    vQrBuy.performClick();
                    firstPay = false;
                }
            }
        }
    }

    /**
     * VIP users pay goodsPriceStone; everyone else pays originalGoodsPriceStone.
     */
    private int getCostPower() {
        if (UserInfoProvider.isVipAvailable()) {
            return mBookDetailInfo.goodsPriceStone;
        } else {
            return mBookDetailInfo.originalGoodsPriceStone;
        }
    }

    /**
     * An empty, null or non-integer balance such as "12.5" yields 0, so confirm stays disabled
     * unless the cost is 0 or less.
     */
    private int getMyPower() {
        String myPower = UserInfoProvider.getUserStone();
        if (TextUtils.isEmpty(myPower)) {
            return 0;
        }
        try {
            return Integer.parseInt(myPower);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * VIP users see goodsPrice formatted to two decimals, e.g. 9.9 becomes "9.90"; others see
     * originalGoodsPrice exactly as stored.
     */
    private String getBookPrice() {
        if (UserInfoProvider.isVipAvailable()) {
            DecimalFormat df = new DecimalFormat("#0.00");
            return df.format(mBookDetailInfo.goodsPrice);
        } else {
            return mBookDetailInfo.originalGoodsPrice;
        }
    }

    /**
     * Null-safe linear search; TextUtils.equals also counts two nulls as equal.
     */
    public boolean contains(String[] array, String dest) {
        if (array != null) {
            for (String temp : array) {
                if (TextUtils.equals(temp, dest)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Dismisses first, then either calls the listener with true or shows the success dialog
     * through the fragment manager. The success dialog is skipped when no manager is attached.
     * powerBought tells it whether stones were spent.
     */
    private void onBoughtSuccess(boolean powerBought) {
        dismiss();
        if (listener != null) {
            listener.onResult(true);
        } else {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                BookBuySuccessFragment bookBuySuccessFragment = BookBuySuccessFragment.buildInstance(bookCode, powerBought);
                bookBuySuccessFragment.show(fm, "success");
            }
        }
    }

    /**
     * Runs on every dismissal, including the one made by onBoughtSuccess after a purchase.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.record("en_buybook_shut");
    }
}
