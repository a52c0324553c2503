/*
 * Shows a reading summary after a picture book: avatar, name, age and VIP days, the minutes spent
 * this session, server totals and up to five recommended books. onCreate lays out the views, wires
 * clicks, reads bookCode and a start/end timestamp list from the Intent, then starts two requests
 * bound until PAUSE, one filling the stats and one filling the recommendation adapter. Result
 * codes tell the caller what to do next: 1001 from read-again, 1000 from exit, a recommendation
 * tap or a call to finish().
 */
package obdeto;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ellabook.netwrok.http.HttpServiceCallBack;
import com.ellabook.project.base.mvp.EllaBaseActivity;
import com.ellabook.project.base.user.UserInfoProvider;
import com.ellabook.project.base.util.Converter;
import com.ellabook.project.ellareader.ui.read.BookReaderActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import obdeto.adapter.PicReadPassRecommendAdapter;
import obdeto.biz.BizPicbook;
import obdeto.data.HttpPicBookInfo;
import obdeto.data.PicBookReadInfo;
import obdeto.picbook.R;
import obdeto.viewholder.PicReadPassRecommendViewHolder;

import ellax.base.transition.TransitionHelper;
import ellax.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class PicReadPassActivity extends EllaBaseActivity {

    private View vClose;
    private ImageView ivAvator;
    private TextView tvNameAndAge;
    private TextView tvVipRemineDays;
    private TextView tvReadDuration;
    private TextView tvReadBookNums;
    private TextView tvReadBookTotalTime;
    private View vReadAgain;
    private View vReadExit;
    private RecyclerView rcRecommend;

    private PicReadPassRecommendAdapter adapter;

    /**
     * Code of the book just read; sent with the stats request and used to drop that book from its
     * own recommendations.
     */
    private String bookCode;
    /**
     * Flat list of timestamps as strings, read two at a time as start/end pairs by
     * calcReadDuration.
     */
    private ArrayList<String> readStartEnds;

    private void injectView() {
        vClose = findViewById(R.id.vClose);
        ivAvator = findViewById(R.id.ivAvator);
        tvNameAndAge = findViewById(R.id.tvNameAndAge);
        tvVipRemineDays = findViewById(R.id.tvVipRemineDays);
        tvReadDuration = findViewById(R.id.tvReadDuration);
        tvReadBookNums = findViewById(R.id.tvReadBookNums);
        tvReadBookTotalTime = findViewById(R.id.tvReadBookTotalTime);
        vReadAgain = findViewById(R.id.vReadAgain);
        vReadExit = findViewById(R.id.vReadExit);
        rcRecommend = findViewById(R.id.rcRecommend);
    }

    /**
     * Finishes without the setResult(1000) that the finish() override adds, so a code set just
     * before stays in place.
     */
    private void superFinish() {
        super.finish();
    }

    @Override
    public void finish() {
        // Every caller of finish() gets result 1000 reported.
        setResult(1000);
        super.finish();
    }

    private void initView() {
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close sets no result code, so the last code set, or the activity default, is
                // returned.
                superFinish();
            }
        });
        vReadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.record("en_readlast_again");
                // 1001 survives because superFinish is used; going through finish() would
                // overwrite it with 1000.
                setResult(1001);
                superFinish();
            }
        });
        vReadExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setResult(1000);
                superFinish();
            }
        });

        // The avatar is loaded with Glide and cropped to a circle.
        Glide.with(ivAvator).load(UserInfoProvider.getAvator())
                .apply(RequestOptions.circleCropTransform()).into(ivAvator);

        StringBuilder builder = new StringBuilder();
        builder.append(UserInfoProvider.getUserEname()).append(" ").append(
                UserInfoProvider.getAge());
        tvNameAndAge.setText(builder);

        int remindDays = UserInfoProvider.getVipRemineDays();
        // Zero or negative remaining days are shown as expired.
        if (remindDays > 0) {
            tvVipRemineDays.setText("会员有效期剩余:" + remindDays + "天");
        } else {
            tvVipRemineDays.setText("会员有效期剩余:已过期");
        }

        rcRecommend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,
                false));
        // The adapter field is assigned here, before onCreate starts the request whose callback
        // calls adapter.setData.
        rcRecommend.setAdapter(adapter = new PicReadPassRecommendAdapter(new PicReadPassRecommendViewHolder.OnClickBook() {
            @Override
            public void onClick(HttpPicBookInfo info) {
                jumper(info);
            }
        }));
        //列表间距
        rcRecommend.addItemDecoration(new OffsetItemDecoration(22, 22, 22, 0));
        //推荐列表滑动对齐
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rcRecommend);
    }

    public void jumper(HttpPicBookInfo info) {
        Logger.record("en_readlast_guess");
        // Result 1000 and finishing happen right away; navigation to the detail page waits for the
        // listener handed to BookReaderActivity.add.
        setResult(1000);
        superFinish();
        BookReaderActivity.add(
                new PreferenceManager.OnActivityResultListener() {
                    @Override
                    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                        // Runs whenever that listener's onActivityResult is invoked, opening the
                        // detail route with the tapped book's goodsCode and picBookCode and a fade
                        // transition; requestCode, resultCode and data are ignored and true is
                        // returned.
                        ARouter.getInstance()
                                .build(Uri.parse(PicRouteConfig.PICBOOK_DETAIL))
                                .withString("goodsCode", info.goodsCode)
                                .withString("picBookCode", info.picBookCode)
                                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                                .navigation();
                        return true;
                    }
                }
        );
    }

    private void initParams() {
        // getStringExtra yields null when the extra is absent; getExtras() can be null, in which
        // case readStartEnds stays null.
        bookCode = getIntent().getStringExtra("bookCode");
        if (getIntent().getExtras() != null)
            readStartEnds = getIntent().getExtras().getStringArrayList("readStartEnds");
    }

    /**
     * 计算阅读时长
     */
    private int calcReadDuration() {
        // Sums end minus start for each pair, skipping pairs that fail to parse or whose end is
        // not after start, and ignoring a trailing unpaired entry.
        long durationInMillions = 0;
        if (readStartEnds != null && readStartEnds.size() > 0) {
            for (int i = 0; i < readStartEnds.size(); ) {
                // An odd leftover element has no end, so the loop stops there.
                if (i + 1 < readStartEnds.size()) {
                    try {
                        long start = Long.parseLong(readStartEnds.get(i));
                        long end = Long.parseLong(readStartEnds.get(i + 1));
                        if (end > start) {
                            durationInMillions += (end - start);
                        }
                    } catch (Exception e) {
                    }
                    // The index advances past the pair whether or not it parsed, so one bad pair
                    // does not shift later pairs out of alignment.
                    i += 2;
                } else {
                    break;
                }
            }
        }
        // Integer division truncates to whole minutes, and anything under one minute, including a
        // null or empty list, is reported as 1. Example: ["1000","181000","200000","150000"] adds
        // 180000 ms from the first pair, skips the second, and gives 3.
        int result = (int) ((durationInMillions / 1000) / 60);
        return result <= 0 ? 1 : result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TransitionHelper.setContentView(this, R.layout.activity_pic_book_pass, R.id.vClose);
        injectView();
        initView();
        // initParams runs before the requests below, whose callbacks read bookCode and
        // readStartEnds; the view setup above does not depend on them.
        initParams();
        showProgress();

        // Both requests receive a binding from bindUntilEvent that ends at the PAUSE event.
        BizPicbook.getInstance().getPickPassInfo(bookCode, bindUntilEvent(ActivityEvent
                .PAUSE), new HttpServiceCallBack<PicBookReadInfo>() {
            @Override
            public void onHttpServiceFinished(PicBookReadInfo data) {
                stopProgress();
                if (data != null) {
                    // The 50 dp value is converted to pixels and passed to AbsoluteSizeSpan with
                    // dip = false, so the size is in pixels; the same span object is attached to
                    // all three numbers.
                    int sp2Px = Converter.dip2px(50);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(sp2Px, false);
                    // The duration comes from calcReadDuration on readStartEnds, not from data.
                    builder.append(String.valueOf(calcReadDuration()), absoluteSizeSpan, Spanned
                            .SPAN_INCLUSIVE_EXCLUSIVE);
                    // The bold span is set before the unit is appended, and with
                    // INCLUSIVE_EXCLUSIVE the appended unit falls outside both spans, so only the
                    // number is large and bold.
                    builder.setSpan(new StyleSpan(Typeface
                                    .BOLD), 0,
                            builder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append("分");
                    tvReadDuration.setText(builder);

                    builder = new SpannableStringBuilder();
                    builder.append(String.valueOf(data.readTotalNum), absoluteSizeSpan, Spanned
                            .SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface
                                    .BOLD), 0,
                            builder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append("本");
                    tvReadBookNums.setText(builder);

                    builder = new SpannableStringBuilder();
                    builder.append(String.valueOf(data.readTotalTimes), absoluteSizeSpan, Spanned
                            .SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface
                                    .BOLD), 0,
                            builder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append("分");
                    tvReadBookTotalTime.setText(builder);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onHttpServiceError(int errCode, String errMessage) {
                showNetworkError();
                // tvError is looked up after showNetworkError; if it is absent or not a TextView,
                // the exception is logged and the error screen keeps its own text.
                try {
                    ((TextView) findViewById(R.id.tvError)).setText(errMessage);
                } catch (Exception e) {
                    Log.e("omg", "tv error not found", e);
                }
            }
        });

        BizPicbook.getInstance().getPicBookList(bindUntilEvent(ActivityEvent.PAUSE),
                UserInfoProvider.getUserLevel(), "COMMAND", new HttpServiceCallBack<List<HttpPicBookInfo>>() {
                    @Override
                    public void onHttpServiceFinished(List<HttpPicBookInfo> data) {
                        if (data != null) {
                            // Walks backwards so removing an entry does not shift indices still to
                            // be checked; this drops the book just read.
                            for (int i = data.size() - 1; i >= 0; i--) {
                                if (TextUtils.equals(bookCode, data.get(i).picBookCode))
                                    data.remove(i);
                            }
                            if (data.size() > 5) {
                                // subList keeps the first five as a view over the filtered list.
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
