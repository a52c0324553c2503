/*
 * Shows the detail page of one picture book and drives its read and buy actions. Each resume asks
 * the presenter for the book detail and a comment list, and bindPicBookDetailInfo fills the cover,
 * prices, tags, preview and recommend lists, credit rows and the two action buttons from the
 * result. The read and shop buttons first ask BizReader.bookStatus whether the book is still on
 * sale, then open the reader, start or pause a download, route to login or show a buy fragment.
 * Main-thread EventBus subscribers relabel the read button from download events, reload coin
 * config and refresh after a pay result. Every action and download event returns early until a
 * detail result has been stored in mHttpPicBookDetailInfo.
 */
package obdeto.detail;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ellabook.netwrok.MapOrderCommonDialog;
import com.ellabook.netwrok.bean.order.HttpOrderResponse;
import com.ellabook.netwrok.bean.profile.HttpJuge;
import com.ellabook.netwrok.http.HttpServiceCallBack;
import com.ellabook.netwrok.recharge.EllaRechargeEvent;
import com.ellabook.project.base.ApplicationHolder;
import com.ellabook.project.base.HttpUserInfo;
import com.ellabook.project.base.event.RayResultEvent;
import com.ellabook.project.base.img.BookDefaultDrawable;
import com.ellabook.project.base.img.ImageLoader;
import com.ellabook.project.base.log.EllaLog;
import com.ellabook.project.base.mvp.EllaBaseActivity;
import com.ellabook.project.base.orderpay.EllaPayHelper;
import com.ellabook.project.base.storage.SPConstantConfig;
import com.ellabook.project.base.trade.HttpCoin;
import com.ellabook.project.base.ui.export.preview.PhotoBrowseView;
import com.ellabook.project.base.ui.theme.widget.ExpandableTextView;
import com.ellabook.project.base.user.UserInfoProvider;
import com.ellabook.project.base.util.ToastUtils;
import com.ellabook.project.ellareader.biz.BizReader;
import com.ellabook.project.ellareader.book.BookManager;
import com.ellabook.project.ellareader.book.download.BookDownloadHelper;
import com.ellabook.project.ellareader.ui.read.BookOffShelvesDialog;
import com.ellabook.project.ellareader.ui.read.BookReader;

import obdeto.CenterAlignImageSpan;
import obdeto.OffsetItemDecoration;
import obdeto.PicRouteConfig;
import obdeto.data.HttpPicBookDetailInfo;
import obdeto.detail.banner.PreBannerEntity;
import obdeto.detail.banner.PreBannerQuickAdapter;
import obdeto.detail.banner.RecommendBannerQuickAdapter;
import obdeto.picbook.R;

import ellax.base.helper.AppExecutors;
import ellax.base.transition.TransitionHelper;
import ellax.base.transition.TransitionStateListener;
import ellax.bookmanager.BookEvent;
import ellax.log.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Routed at "/picbook/detail" and opened with "goodsCode" and "picBookCode" extras; the presenter
 * reports results back through the IView callbacks, and TransitionStateListener lets a transition
 * tint the back button.
 */
@Route(path = "/picbook/detail")
public class PicBookDetailActivity extends EllaBaseActivity<PicBookDetailContract.IPresent> implements PicBookDetailContract.IView,TransitionStateListener {

    /**
     * Static accessor, so the default preview drawable can be read without an activity instance.
     */
    public static @DrawableRes
    int getDetailPreBannerDefault() {
        return R.drawable.ic_en_book_detail_pre_banner_default;
    }

    /**
     * These views are bound once in injectView, after the content view is set; only vBack is
     * null-checked before use.
     */
    ImageView vBack;
    TextView vVipTag;
    TextView tvGuidePrice;
    TextView tvReadPicBook;
    TextView tvShopPicBook;
    TextView tvRecommendTitle;
    TextView tvBuyVip;


    NestedScrollView scrollView;
    ImageView ivBookImg;
    TextView tvLexileLevel;
    TextView tvBookName;
    TextView tvBookAuther;
    TagContainerLayout tagContainer;
    TextView tvBookPrice;
    ExpandableTextView expandBookDes;
    View vPreView;
    RecyclerView preRecyclerView;
    RecyclerView recommendRecyclerView;
    ViewGroup vMoreInfo;
    PhotoBrowseView picPhotoBrowseView;
    View vPhotoGone;
    View mapAllView;


    /**
     * Dismissed and cleared after a successful pay result; while it is null, coin-config results
     * and pay failures are not shown in any dialog.
     */
    private MapOrderCommonDialog orderDialog = null;
    /**
     * Holds the total reported by the last comment-list result.
     */
    private int count = 0;
    private PreBannerQuickAdapter mPreBannerQuickAdapter;
    private RecommendBannerQuickAdapter mRecommendBannerQuickAdapter;
    private String goodsCode;
    private String picBookCode;
    private String bookName;
    private boolean mAllReadFinish;
    /**
     * Chooses the branch in showEllaPaySucess: 2 updates the cached wallet balance locally, 0
     * packs the order fields into JSON, any other value passes only the order number.
     */
    private int indexType;

    /**
     * Download events arrive for every book, so only type -12 is handled before the book-code
     * filter; it relabels the button and may show the low-space toast even when the event is for
     * another book.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(BookEvent event) {
        if (mHttpPicBookDetailInfo == null) {
            return;
        }
        if (event.eventType == -12) {
            setTextForRead("暂停");
            if (event.noEnoughSpace()) {
                ToastUtils.showToast("请检查设备剩余空间");
            }
            return;
        } else if (!TextUtils.equals(mHttpPicBookDetailInfo.bookCode, event.bookCode)) {
            //判断是不是当前page的book
            return;
        }
        // Maps the event type to the read button label; types not listed leave the label
        // unchanged.
        switch (event.eventType) {
            case -11:
            case -10:
            case -9:
            case -8:
            case -1:
                setTextForRead("阅读");
                break;
            case -7:
                setTextForRead("解压中");
                break;
            // For -6 and -2 the progress is forced to 100 and control falls into the next cases,
            // so the label set here is immediately replaced and the button ends up reading "100%".
            case -6:
            case -2:
                event.progress = 100;
                setTextForRead("阅读");
            // fall through: show the progress text as well
            case -5:
            case -3:
                setTextForRead(event.progress + "%");
                break;
            case -4:
                setTextForRead("暂停");
                break;
        }
        // A successful event opens the reader at once, whatever its type, and resets the label
        // afterwards.
        if (event.success) {
            // The second argument is true when the book is not bought; the third is forced to true
            // when the pic_book_type string resource is "LESSON", otherwise it is the server's
            // isReadFinish flag.
            BookReader.bookRead(this, mHttpPicBookDetailInfo, !mHttpPicBookDetailInfo.isBuy, "LESSON".equals(getString(R.string.pic_book_type)) ? true : mHttpPicBookDetailInfo.isReadFinish);
            setTextForRead("阅读");
        }
    }

    @Override
    public void showGetCoinConfigFail(String msg) {
        stopProgress();
    }

    @Override
    public void showGetCoinConfigSuc(List<HttpCoin> httpCoins) {
        // Progress is stopped on both coin-config outcomes, but the dialog is only filled when one
        // is open.
        stopProgress();
        if (orderDialog != null) {
            HttpUserInfo userInfo = SPConstantConfig.getHttpUserInfo(this);
            EllaRechargeEvent event = new EllaRechargeEvent();
            // The cached balance is turned into text by string concatenation before it goes into
            // the recharge event.
            event.balance = userInfo.accountDto.balance + "";
            event.list = httpCoins;
            orderDialog.showEllaConfig(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeLoadingEvent(EllaRechargeEvent event) {
        ((PicBookDetailContract.IPresent) getPresenter()).loadEllaConfig(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRechargeEvent(RayResultEvent resultEvent) {
        EllaLog.i("CM TAG", "=======handleRechargeEvent=========");
        // Only a payResultType of 1 closes the order dialog and reloads the detail, so the buy
        // state and prices shown afterwards come from the server.
        if (resultEvent.payResultType == 1) {
            if (orderDialog != null) {
                orderDialog.dismiss();
                orderDialog = null;
            }
            getPicBookDetailInfo(goodsCode, picBookCode);
        }
    }

    @Override
    protected PicBookDetailContract.IPresent createPresenter() {
        return new PicBookDetailPresent(this);
    }

    /**
     * Must run after the content view is set, and before init, which configures the two
     * RecyclerViews found here.
     */
    private void injectView() {
        vBack = (ImageView) findViewById(R.id.vBack);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        ivBookImg = (ImageView) findViewById(R.id.ivBookImg);
        tvLexileLevel = (TextView) findViewById(R.id.tvLexileLevel);
        tvBookName = (TextView) findViewById(R.id.tvBookName);
        tvBookAuther = (TextView) findViewById(R.id.tvBookAuther);
        tagContainer = (TagContainerLayout) findViewById(R.id.tagContainer);
        tvBookPrice = (TextView) findViewById(R.id.tvBookStone);
        tvRecommendTitle = (TextView) findViewById(R.id.tvRecommendTitle);
        expandBookDes = (ExpandableTextView) findViewById(R.id.expandBookDes);
        vPreView = findViewById(R.id.vPreView);
        preRecyclerView = (RecyclerView) findViewById(R.id.preRecyclerView);
        recommendRecyclerView = (RecyclerView) findViewById(R.id.recommendRecyclerView);
        vMoreInfo = (ViewGroup) findViewById(R.id.vMoreInfo);
        picPhotoBrowseView = (PhotoBrowseView) findViewById(R.id.picPhotoBrowseView);
        // vPhotoGone is looked up inside the photo browser, since it belongs to that overlay.
        vPhotoGone = picPhotoBrowseView.findViewById(R.id.vPhotoGone);
        mapAllView = findViewById(R.id.mapAllView);
        tvReadPicBook = (TextView) findViewById(R.id.tvReadPicBook);
        tvShopPicBook = (TextView) findViewById(R.id.tvShopPicBook);
        vVipTag = (TextView) findViewById(R.id.vPriceVip);
        tvGuidePrice = (TextView) findViewById(R.id.tvOriginPrice);
        tvBuyVip = (TextView) findViewById(R.id.tvBuyVip);
        // The read button does not read directly; doDownload first checks that the book is still
        // on sale.
        findViewById(R.id.tvReadPicBook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDownload();
            }
        });
        findViewById(R.id.tvShopPicBook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShop();
            }
        });
        findViewById(R.id.vBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.vPhotoGone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picPhotoBrowseView.setVisibility(View.GONE);
            }
        });
        //开通会员
        tvBuyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The profile screen is started by class name, with extras asking for its member
                // page.
                intent.setComponent(new ComponentName(PicBookDetailActivity.this, "com.ellamix.profile.ProfileActivity"));
                intent.putExtra("ProfileActivity.TYPE", "ProfileActivity.TYPE_MEMBER");
                intent.putExtra("ProfileActivity.ZH", false);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set through TransitionHelper, which is also given the back button's id.
        TransitionHelper.setContentView(this,R.layout.picbook_details,R.id.vBack);
        injectView();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for a user-info refresh with no callback, so VIP state read later in binding may
        // still be the previously cached one.
        UserInfoProvider.requestUpdateUserInfo(null);
        // onResume runs many times while unregister only happens in onDestroy, so the isRegistered
        // check keeps the activity from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloading on every resume means returning from login, payment or the member page shows
        // fresh buy and price state.
        getPicBookDetailInfo(goodsCode, picBookCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open photo browser and only finishes the activity when the browser
        // is hidden.
        if (picPhotoBrowseView.getVisibility() == View.VISIBLE) {
            picPhotoBrowseView.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void showGetBookDetailInfoSuc(HttpPicBookDetailInfo httpPicBookDetailInfo) {
        stopProgress();
        // The name is stored before binding; this line dereferences the result, so a null detail
        // would throw here.
        bookName = httpPicBookDetailInfo.bookName;
        bindPicBookDetailInfo(httpPicBookDetailInfo);
    }

    @Override
    public void showGetBokkDetailInfoFail(String msg) {
        stopProgress();
        showNetworkError();
        // If tvError is not in the current view hierarchy, findViewById returns null and setText
        // throws; the exception is caught and only logged.
        try {
            TextView tv = (TextView) findViewById(R.id.tvError);
            tv.setText(msg);
        } catch (Exception e) {
            Log.e("omg", "tv error not found", e);
        }
    }

    @Override
    public void showGetCommentListSuc(HttpJuge result) {
        count = result.total;
    }

    @Override
    public void showGetCommentListFail(String msg) {
        //错了，就不管
    }

    @Override
    public void showCommentSuccess() {
        // A posted comment reloads both the detail and the comment list.
        getPicBookDetailInfo(goodsCode, picBookCode);
    }


    private void init() {

        // Without extras both codes stay null and are passed to the presenter as they are.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                goodsCode = getIntent().getExtras().getString("goodsCode");
                picBookCode = getIntent().getExtras().getString("picBookCode");
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mPreBannerQuickAdapter = new PreBannerQuickAdapter(this);
        LinearLayoutManager linearLayoutManagerPre = new LinearLayoutManager(this);
        linearLayoutManagerPre.setOrientation(LinearLayoutManager.HORIZONTAL);
        preRecyclerView.setLayoutManager(linearLayoutManagerPre);
        preRecyclerView.setAdapter(mPreBannerQuickAdapter);
        preRecyclerView.setHasFixedSize(true);
        preRecyclerView.setNestedScrollingEnabled(false);

        // Both lists are horizontal, do not nested-scroll inside the NestedScrollView and get
        // spacing from OffsetItemDecoration.
        preRecyclerView.addItemDecoration(new OffsetItemDecoration(32,13));

        //推荐列表
        mRecommendBannerQuickAdapter = new RecommendBannerQuickAdapter(null);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        recommendRecyclerView.addItemDecoration(new OffsetItemDecoration(32,30));
        recommendRecyclerView.setHasFixedSize(true);
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendRecyclerView.setAdapter(mRecommendBannerQuickAdapter);

        // Default labels shown until the first detail result picks the final ones.
        setTextForShop("购买/兑换");
        setTextForRead("试读");


    }


    /**
     * Set by markRefreshAndRead and read at the end of the next non-null bind, which starts
     * reading if the book is bought; every such bind resets it to false.
     */
    boolean directReadMark = false;
    public void markRefreshAndRead(){
        directReadMark = true;
        getPicBookDetailInfo(goodsCode, picBookCode);
    }
    public void refreshPage(){
        getPicBookDetailInfo(goodsCode, picBookCode);
    }

    private void showBookOffShelvesDialog() {
        new BookOffShelvesDialog().show(getSupportFragmentManager(), "offshelves");
    }

    /**
     * A true status goes on to _doDownload; false or null shows the off-shelves dialog; a request
     * error shows the server message or a fallback toast.
     */
    private void doDownload() {
        if (mHttpPicBookDetailInfo == null) {
            return;
        }
        //下架判断
        BizReader.getInstance().bookStatus(null, mHttpPicBookDetailInfo.bookCode, null, new HttpServiceCallBack<Boolean>() {
            @Override
            public void onHttpServiceFinished(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    _doDownload();
                } else {
                    showBookOffShelvesDialog();
                }
            }

            @Override
            public void onHttpServiceError(int code, String message) {
                ToastUtils.showCenterToast(message == null ? "服务器返回异常" : message);
            }
        });
    }

    /**
     * Acts as a toggle: a running download is paused, an installed and up-to-date copy is opened,
     * anything else goes through download().
     */
    private void _doDownload() {
        if (BookManager.isDownloading(mHttpPicBookDetailInfo)) {
            BookManager.pause(mHttpPicBookDetailInfo);
        } else {
            boolean isCurrentVersionInstall = false;
            if (BookManager.isBookInstalled(mHttpPicBookDetailInfo.getBookCode())
                    && BookManager.isBookUp2Date(mHttpPicBookDetailInfo.getBookCode(), mHttpPicBookDetailInfo.version, mHttpPicBookDetailInfo.isPublicResource())) {
                isCurrentVersionInstall = true;
            }

            if (isCurrentVersionInstall) {//已经安装了并且是最新的
                // Records the try-read event before opening the installed copy.
                Logger.record("en_introduce_try");
                BookReader.bookRead(this, mHttpPicBookDetailInfo, !mHttpPicBookDetailInfo.isBuy, "LESSON".equals(getString(R.string.pic_book_type)) ? true : mHttpPicBookDetailInfo.isReadFinish);
            } else {
                download();
            }
        }
    }

    /**
     * Checks the shelf status a second time before downloading, and assumes the detail has already
     * been loaded because it dereferences it without a null check.
     */
    public void download() {
        //下架判断
        BizReader.getInstance().bookStatus(null, mHttpPicBookDetailInfo.bookCode, null, new HttpServiceCallBack<Boolean>() {
            @Override
            public void onHttpServiceFinished(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    new BookDownloadHelper(mHttpPicBookDetailInfo).start(PicBookDetailActivity.this);
                } else {
                    // Unlike doDownload, an off-shelf result here shows a toast rather than the
                    // dialog.
                    ToastUtils.showCenterToast(ApplicationHolder.getContext().getString(R.string.book_offshelves_please_get_out));
                }
            }

            @Override
            public void onHttpServiceError(int code, String message) {
                ToastUtils.showCenterToast(message == null ? "服务器返回异常" : message);
            }
        });
    }

    /**
     * Same status gate as doDownload, leading to _doShop instead.
     */
    void doShop() {
        if (mHttpPicBookDetailInfo == null) {
            return;
        }
        BizReader.getInstance().bookStatus(null, mHttpPicBookDetailInfo.bookCode, null, new HttpServiceCallBack<Boolean>() {
            @Override
            public void onHttpServiceFinished(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    _doShop();
                } else {
                    showBookOffShelvesDialog();
                }
            }

            @Override
            public void onHttpServiceError(int code, String message) {
                ToastUtils.showCenterToast(message == null ? "服务器返回异常" : message);
            }
        });
    }

    void _doShop() {
        // A logged-out user is sent to login and no buy fragment is shown.
        if (!UserInfoProvider.isLogin()) {//未登录
            PicRouteConfig.getInstance().getRouter().routerLogin(this);
            return;
        }
        Logger.record("en_introduce_buy");
        BookBuyFragment orderFragment = BookBuyFragment.buildInstance(mHttpPicBookDetailInfo, null);
        // The buy fragment is shown with the platform fragment manager, not the support one used
        // for the off-shelves dialog.
        orderFragment.show(getFragmentManager(), "buy");
    }

    @Override
    public void showEllaPaySucess(HttpOrderResponse response) {
        // For type 2 the cached wallet balance is reduced locally instead of being refetched:
        // goodsPrice 12.5 and balance 30.0 become 1250 and 3000 cents, 3000 - 1250 = 1750, stored
        // back as 17.5; the int casts truncate instead of rounding.
        if (indexType == 2) {
            stopProgress();
            if (orderDialog != null) {
                orderDialog.dismiss();
            }
            orderDialog = null;
            HttpUserInfo httpUserInfo = SPConstantConfig.getHttpUserInfo(this);
            int goodsPrice = (int) (mHttpPicBookDetailInfo.goodsPrice * 100.0);
            int balance = (int) (httpUserInfo.accountDto.balance * 100);
            balance -= goodsPrice;
            float daa = balance / 100f;
            httpUserInfo.accountDto.balance = daa;
            SPConstantConfig.saveHttpUserInfo(this, httpUserInfo);
            ToastUtils.showCenterToast("支付成功");
            // The detail is still reloaded so the bought state comes from the server.
            getPicBookDetailInfo(goodsCode, picBookCode);
        } else if (indexType == 0) {
            // For type 0 the order response fields are packed into a JSON string for the pay
            // helper; any exception is only printed, so the payment silently does not start.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("appid", response.getAppid());
                jsonObject.put("sign", response.getSign());
                jsonObject.put("partnerid", response.getPartnerid());
                jsonObject.put("prepayid", response.getPrepayid());
                jsonObject.put("noncestr", response.getNoncestr());
                jsonObject.put("timestamp", response.getTimestamp());
                EllaPayHelper.getInstance().doPayAction(indexType, jsonObject.toString(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Every other type hands the pay helper only the order number.
            EllaPayHelper.getInstance().doPayAction(indexType, response.getOrderNo(), this);
        }

    }

    @Override
    public void showEllaPayFail(String response) {
        stopProgress();
        ToastUtils.showToast(response);
        if (orderDialog != null) {
            // A failed payment reopens the batch view of the order dialog when one exists.
            orderDialog.showBatchViewAgain();
        }
    }


    private void getPicBookDetailInfo(String goodsCode, String picBookCode) {
        // Progress is stopped only by the detail callbacks; the comment-list callbacks do not
        // touch it.
        showProgress();
        ((PicBookDetailContract.IPresent) getPresenter()).doGetBookDetailInfoAction(this, goodsCode, picBookCode);
        ((PicBookDetailContract.IPresent) getPresenter()).doGetCommentListAction(this, picBookCode, "1", "3");
    }


    /**
     * The detail the whole page acts on; set by bindPicBookDetailInfo, including when that is
     * given null.
     */
    private HttpPicBookDetailInfo mHttpPicBookDetailInfo;

    /**
     * The field is replaced even with null, but views are only updated for a non-null detail, so a
     * null result leaves the old content on screen.
     */
    private void bindPicBookDetailInfo(final HttpPicBookDetailInfo httpPicBookDetailInfo) {
        mHttpPicBookDetailInfo = httpPicBookDetailInfo;
        if (httpPicBookDetailInfo != null) {

            // An installed copy that is not up to date is removed on the disk IO executor, keeping
            // file deletion off the UI thread; the Runnable reads the field when it runs.
            if (BookManager.isBookInstalled(mHttpPicBookDetailInfo.getBookCode()) && !BookManager.isBookUp2Date(mHttpPicBookDetailInfo.getBookCode(), mHttpPicBookDetailInfo.version, mHttpPicBookDetailInfo.isPublicResource())) {
                //如果存在老版本，删除老版本文件夹
                AppExecutors.diskIO(new Runnable() {
                    @Override
                    public void run() {
                        BookManager.uninstallSync(mHttpPicBookDetailInfo);
                    }
                });
            }

            ImageLoader.getInstance().loadCircleRoundedCornersTransformation(this, httpPicBookDetailInfo.coverUrl, ivBookImg,new BookDefaultDrawable());
            if (TextUtils.isEmpty(httpPicBookDetailInfo.lexileLevelCode)) {
                tvLexileLevel.setVisibility(View.GONE);
            } else {
                tvLexileLevel.setVisibility(View.VISIBLE);
                tvLexileLevel.setText(httpPicBookDetailInfo.lexileLevelCode);
            }
            tvBookName.setText(httpPicBookDetailInfo.bookName);

            // VIP users see goodsPrice formatted "#0.00" (5.5 becomes "5.50") with the original
            // price struck through; others see the original price and, in the guide line, the VIP
            // price from String.valueOf (5.5 stays "5.5").
            if (UserInfoProvider.isVipAvailable()) {
                DecimalFormat df = new DecimalFormat("#0.00");
                tvBookPrice.setText(df.format(httpPicBookDetailInfo.goodsPrice));
                vVipTag.setVisibility(View.VISIBLE);
                tvGuidePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvGuidePrice.setText(getString(R.string.book_detail_goods_origin_price, httpPicBookDetailInfo.originalGoodsPrice));
                tvBuyVip.setVisibility(View.GONE);
            } else {
                tvBookPrice.setText(httpPicBookDetailInfo.originalGoodsPrice);
                vVipTag.setVisibility(View.GONE);
                tvGuidePrice.setText(getString(R.string.book_detail_vip_price, String.valueOf(httpPicBookDetailInfo.goodsPrice)));
                tvBuyVip.setVisibility(View.VISIBLE);
            }
            tvRecommendTitle.setText(getString(R.string.en_book_detail_recommend_title_with_level, httpPicBookDetailInfo.levelCode));

            if (!TextUtils.isEmpty(httpPicBookDetailInfo.tags)) {
                tagContainer.setVisibility(View.VISIBLE);
                // Tags are split on commas with no trimming, so "a, b" yields "a" and " b".
                String[] tagArrays = httpPicBookDetailInfo.tags.split(",");
                List<String> tags = Arrays.asList(tagArrays);
                tagContainer.setTags(tags);
            } else {
                tagContainer.setVisibility(View.GONE);
            }


            // The publisher is coloured only when an author follows, and then a separator is
            // added: publisher "P" and author "A" give "P   |   A" with only "P" coloured.
            SpannableStringBuilder ssb = new SpannableStringBuilder("");
            if (!TextUtils.isEmpty(httpPicBookDetailInfo.publishName)) {
                ssb.append(httpPicBookDetailInfo.publishName);
                if (!TextUtils.isEmpty(httpPicBookDetailInfo.authorText)) {
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#8478F5")), 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.append("   |   ");
                }
            }

            if (!TextUtils.isEmpty(httpPicBookDetailInfo.authorText)) {
                ssb.append(httpPicBookDetailInfo.authorText);
            }
            // When both names are empty the placeholder text is shown.
            if (ssb.length() <= 0){
                tvBookAuther.setText("空");
            }else {
                tvBookAuther.setText(ssb);
            }
            expandBookDes.setText(httpPicBookDetailInfo.description);
            // The preview list holds the video first, with an empty image URL, then each preview
            // image with an empty video URL; the section is hidden when both are missing.
            List<PreBannerEntity> bannerList = new ArrayList<>();
            if (!TextUtils.isEmpty(httpPicBookDetailInfo.videoUrl)) {
                PreBannerEntity preBannerEntity = new PreBannerEntity("", httpPicBookDetailInfo.videoUrl);
                bannerList.add(preBannerEntity);
            }

            List<PreBannerEntity> bannerImageList = new ArrayList<>();
            if (httpPicBookDetailInfo.preImage != null && httpPicBookDetailInfo.preImage.size() > 0) {
                for (String coverUrl : httpPicBookDetailInfo.preImage) {
                    PreBannerEntity preBannerEntity = new PreBannerEntity(coverUrl, "");
                    bannerImageList.add(preBannerEntity);
                }
            }
            bannerList.addAll(bannerImageList);
            if (bannerList.size() > 0) {
                vPreView.setVisibility(View.VISIBLE);
                preRecyclerView.setVisibility(View.VISIBLE);
                // The photo browser is handed to the adapter together with the list.
                mPreBannerQuickAdapter.replaceData(bannerList,picPhotoBrowseView);
            } else {
                vPreView.setVisibility(View.GONE);
                preRecyclerView.setVisibility(View.GONE);
            }
            // The recommend title and list are shown or hidden together, depending on whether
            // levelRecommend has items.
            if (httpPicBookDetailInfo.levelRecommend != null && httpPicBookDetailInfo.levelRecommend.size() > 0) {
                tvRecommendTitle.setVisibility(View.VISIBLE);
                recommendRecyclerView.setVisibility(View.VISIBLE);
                mRecommendBannerQuickAdapter.replaceData(httpPicBookDetailInfo.levelRecommend);
            } else {
                tvRecommendTitle.setVisibility(View.GONE);
                recommendRecyclerView.setVisibility(View.GONE);
            }


            // The order of these getters must match the rows inside vMoreInfo, because the loop
            // below pairs them by index.
            ValueGetter[] valueGetters = new ValueGetter[]{
                    new ValueGetter("上架时间") {
                        @Override
                        public String getValue() {
                            // The sale date is cut at its first space, so "X Y" shows as "X"; a
                            // value without a space is shown whole.
                            if(!TextUtils.isEmpty(httpPicBookDetailInfo.salingDate) && httpPicBookDetailInfo.salingDate.contains(" "))
                                return httpPicBookDetailInfo.salingDate.substring(0,httpPicBookDetailInfo.salingDate.indexOf(" "));
                            return httpPicBookDetailInfo.salingDate;
                        }
                    },
                    new ValueGetter("版权方") {
                        @Override
                        public String getValue() {
                            return httpPicBookDetailInfo.bookPressName;
                        }
                    },
                    new ValueGetter("作者") {
                        @Override
                        public String getValue() {
                            return httpPicBookDetailInfo.authorText;
                        }
                    },
                    new ValueGetter("绘者") {
                        @Override
                        public String getValue() {
                            return httpPicBookDetailInfo.painting;
                        }
                    },
                    new ValueGetter("剧本") {
                        @Override
                        public String getValue() {
                            return httpPicBookDetailInfo.script;
                        }
                    },
                    new ValueGetter("美术") {
                        @Override
                        public String getValue() {
                            return httpPicBookDetailInfo.picHandle;
                        }
                    },
                    new ValueGetter("动画设计") {
                        @Override
                        public String getValue() {
                            return httpPicBookDetailInfo.interactionEffect;
                        }
                    },
                    new ValueGetter("音频") {
                        @Override
                        public String getValue() {
                            return httpPicBookDetailInfo.radioMan;
                        }
                    },
                    new ValueGetter("审校") {
                        @Override
                        public String getValue() {
                            return httpPicBookDetailInfo.reviewerMan;
                        }
                    }
            };

            View childView = null;
            ValueGetter getter = null;
            // Fills min(child count, 9) rows; extra rows keep their layout text and extra getters
            // are ignored.
            for(int i = 0;i < vMoreInfo.getChildCount() && i < valueGetters.length;++i){
                childView = vMoreInfo.getChildAt(i);
                getter = valueGetters[i];
                ((TextView)childView.findViewById(R.id.header)).setText(getter.name);
                String value = getter.getValue();
                if(TextUtils.isEmpty(value))
                    ((TextView)childView.findViewById(R.id.content)).setText("");
                else
                    ((TextView)childView.findViewById(R.id.content)).setText(value);
            }

            // A bought book hides the shop button, labels the read button and starts reading at
            // once when directReadMark was set.
            if (httpPicBookDetailInfo.isBuy) {
                //已经购买
                tvShopPicBook.setVisibility(View.GONE);
                setTextForRead("阅读");
                if(directReadMark){
                    doDownload();
                }
            } else {
               // Only a lone "STONE" gives the exchange label and a lone "CASH_PAY" the buy label;
               // two types or any other value give the combined label, and a null value keeps the
               // previous label.
               if (httpPicBookDetailInfo.supportPayType != null) {
                    String[] pays = httpPicBookDetailInfo.supportPayType.split(",");
                    boolean firstPay = true;
                    if (pays != null && pays.length == 1 && TextUtils.equals(pays[0], "STONE")) {
                        setTextForShop("兑换");
                    } else if (pays != null && pays.length == 1 && TextUtils.equals(pays[0], "CASH_PAY")) {
                        setTextForShop("购买");
                    } else if (pays != null && pays.length == 2) {
                        setTextForShop("购买/兑换");
                    } else {
                        setTextForShop("购买/兑换");
                    }
                }
                tvShopPicBook.setVisibility(View.VISIBLE);
                setTextForRead("试读");
            }

            // Cleared after every non-null bind, so a mark survives only one refresh.
            directReadMark = false;
        }
    }

    private void setTextForRead(String text){
        setTextWithImage(R.drawable.ic_en_book_detail_read, text, tvReadPicBook);
    }
    private void setTextForShop(String text){
        setTextWithImage(R.drawable.ic_en_book_detail_buy, text, tvShopPicBook);
    }
    /**
     * Builds "[icon] text": the seven-character placeholder is covered by a centred image span
     * sized to the view's line height, then a space and the label are appended.
     */
    private void setTextWithImage(@DrawableRes int resId,String text,TextView textView) {
        String imageReplace = " image ";
        SpannableStringBuilder ssb = new SpannableStringBuilder(imageReplace);
        Drawable fuDrawable = getResources().getDrawable(resId);
        fuDrawable.setBounds(0, 0, textView.getLineHeight(), textView.getLineHeight());
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(fuDrawable);
        ssb.setSpan(imageSpan, 0, imageReplace.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(" ");
        ssb.append(text);
        textView.setText(ssb);
    }

    @Override
    public void onViewStateChanged(int changeState,View target) {
        if (vBack != null) {
            if(changeState != Integer.MAX_VALUE){
                vBack.setColorFilter(new LightingColorFilter(0x000000,0xA292FF));
            }else{
                vBack.setColorFilter(new LightingColorFilter(0xFFFFFF,0x000000));
            }
        }
    }

    /**
     * Non-static inner class pairing a credit row header with a value that is read only when the
     * row is filled; the anonymous subclasses read the detail passed to bindPicBookDetailInfo.
     */
    public abstract class ValueGetter{
        public String name;
        public ValueGetter(String name){
            this.name = name;
        }
        public abstract String getValue();
    }
}
