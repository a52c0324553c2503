/*
 * Runs one outgoing call screen. onCreate reads the login info, sets the layout and turns on the
 * speaker; initView then builds both lists and calls init(), which dials the "number" extra
 * through CallCenter and starts the one-second timer. A CallPresenter reports results back through
 * the CallContract.View methods. timing() drives the elapsed-time display, the periodic requests,
 * recharge polling and the remaining-time countdown that ends the call. After hang-up the screen
 * shows star ratings, writes them into the presenter's evList, and sends them with the submit
 * button. A network receiver, registered in onResume and removed in onPause, hangs up when
 * connectivity is lost.
 */
package com.fenrorex.callcenterui.activity.call;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrorex.bridge.arouterservice.information.InformationArouterService;
import com.fenrorex.callcenter.gtcom.CallModel;
import com.fenrorex.callcentercommon.entity.analysisbody.CallStateBody;
import com.fenrorex.callcentercommon.entity.analysisbody.CodeBody;
import com.fenrorex.callcentercommon.entity.analysisbody.PayState;
import com.fenrorex.callcentercommon.entity.postbody.GetEvaluationBody;
import com.fenrorex.callcentercommon.main.CallCenter;
import com.fenrorex.callcenterui.R;
import com.fenrorex.callcenterui.activity.base.TitleBarActivity;
import com.fenrorex.callcenterui.adapter.QuickAdapter;
import com.fenrorex.callcenterui.broadcast.CommonedBroadcastReceiver;
import com.fenrorex.callcenterui.util.NetWorkUtil;
import com.fenrorex.callcenterui.util.UiCommon;
import com.fenrorex.callcenterui.util.Utils;
import com.fenrorex.callcenterui.view.FlexibleRatingBar;
import com.fenrorex.logger.Logger;
import com.lqr.recyclerview.LQRRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CallActivity extends TitleBarActivity implements CallContract.View, View.OnClickListener, QuickAdapter.ItemClickListeners<String> {

    private LQRRecyclerView call_pay_up_rv;
    private LQRRecyclerView call_evaluation_rv;
    public QuickAdapter mQuickAdapter;
    /**
     * uptime counts seconds since answer() for call_tv_time; retime holds the remaining seconds
     * from the server and is counted down once stateBoll turns false.
     */
    private int uptime = 0, retime = 0;
    /**
     * True while a payment QR code is out and the recharge state should be polled.
     */
    boolean payState = false;
    /**
     * Stays true until the first callState with state "2"; after that the countdown is armed and
     * later "2" states no longer reset retime.
     */
    private boolean stateBoll = true;
    LinearLayout call_ll_include_call_pay_up;
    RelativeLayout call_pay_up_ll;
    TextView call_tv_state;
    TextView call_tv_time;
    TextView call_tv_remtime;
    TextView call_tv_xf_amount;
    ImageView call_iv_hend;
    ImageView call_pay_up_iv;
    List<String> myList = new ArrayList<>();
    List<String> enList = new ArrayList<>();
    String number;
    Button call_bt_submit_evaluate;
    ImageView call_bt_hang_up;
    CodeBody codeBody;
    CallStateBody callState;
    /**
     * 0 before answer() and 1 after it; timing() branches on this.
     */
    int state = 0;
    LinearLayout call_evaluation_ll;
    CallPresenter mPresenter;
    /**
     * -1 until onCreate stores what openSpeaker returns; onDestroy maps -1 to 0 before calling
     * closeSpeaker.
     */
    private int audioMode = -1;
    private ImageView mImageViewCall;
    private AnimationDrawable mImageViewAnimotor;
    private View mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before setContentView(int) so the base class's login() sees the login info.
        mILogin = InformationArouterService.getLoginInfo();
        setContentView(R.layout.activity_call);
        audioMode = UiCommon.openSpeaker(this);

    }

    @Override
    public void initView() {
        super.initView();
        call_iv_hend = findViewById(R.id.call_iv_hend);
        call_tv_state = findViewById(R.id.call_tv_state);
        call_tv_time = findViewById(R.id.call_tv_time);
        call_tv_remtime = findViewById(R.id.call_tv_remtime);
        call_bt_hang_up = findViewById(R.id.call_bt_hang_up);
        call_pay_up_iv = findViewById(R.id.call_pay_up_iv);
        call_tv_xf_amount = findViewById(R.id.call_tv_xf_amount);
        call_bt_submit_evaluate = findViewById(R.id.call_bt_submit_evaluate);
        call_evaluation_ll = findViewById(R.id.call_evaluation_ll);
        call_ll_include_call_pay_up = findViewById(R.id.call_ll_include_call_pay_up);
        call_pay_up_ll = findViewById(R.id.call_pay_up_ll);
        mImageViewCall = findViewById(R.id.callcenter_module_call_imageview);
        mBack = findViewById(R.id.tv_back);


        mBack.setOnClickListener(this);
        call_bt_hang_up.setOnClickListener(this);
        call_bt_submit_evaluate.setOnClickListener(this);
        listviewInit();
        // Runs from initView, which runs inside setContentView, so dialing starts as soon as the
        // layout is set.
        init();
    }

    public void listviewInit() {
        call_pay_up_rv = (LQRRecyclerView) findViewById(R.id.call_pay_up_rv);
        // Each entry of this resource array is later parsed with Integer.parseInt in onItemClick,
        // so it must be a plain integer.
        myList = Arrays.asList(getResources().getStringArray(R.array.money));
        call_pay_up_rv.setAdapter(mQuickAdapter = new QuickAdapter<String>(this, R.layout.list_item_call_pay_s, myList, this) {
            @Override
            public void convert(ViewHolder h, String item, int position) {
                h.setText(R.id.list_item_call_pay_tv_money, item);
            }
        });

        call_evaluation_rv = (LQRRecyclerView) findViewById(R.id.call_evaluation_rv);

        enList = Arrays.asList(getResources().getStringArray(R.array.evaluation));

        // The ratings list gets no item click listener; each row's rating bar reports changes
        // itself.
        call_evaluation_rv.setAdapter(new QuickAdapter<String>(this, R.layout.lsit_item_evaluation, enList, null) {
            @Override
            public void convert(ViewHolder h, String item, final int position) {
                h.setText(R.id.lsit_item_evaluation_tv_name, item);
                FlexibleRatingBar rb = (FlexibleRatingBar) h.getView(R.id.rb_star);
                rb.setSelected(true);
                rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // The listener is replaced each time the row is bound, so it carries the
                        // position of the row it is bound to.
                        settEvaluation(position, rating);
                    }
                });
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        registNetWorkBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with registNetWorkBroadcast in onResume, so a fresh receiver exists only while
        // the screen is in the foreground.
        unregisterReceiver(mNetWorkBroadCastReciver);
    }

    private IntentFilter mNetWorkFilter;
    private CommonedBroadcastReceiver mNetWorkBroadCastReciver;
    private boolean mNetwork = true;
    /**
     * Last Wi-Fi signal level, -1 before any reading; used to show the bad-signal toast only when
     * the level changes.
     */
    private int mOriginStrngth = -1;

    private void registNetWorkBroadcast() {
        mNetWorkFilter = new IntentFilter();
        mNetWorkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mNetWorkFilter.addAction("android.net.wifi.STATE_CHANGE");
        mNetWorkFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        mNetWorkFilter.addAction("android.net.wifi.RSSI_CHANGED");
        mNetWorkBroadCastReciver = new CommonedBroadcastReceiver(new CommonedBroadcastReceiver.CommonedBroadcastReceiverCallBack() {
            @Override
            public void onReceiver(Context context, Intent intent) {
                updateNetWork(context, intent);
            }
        });
        registerReceiver(mNetWorkBroadCastReciver, mNetWorkFilter);
    }

    public void updateNetWork(Context context, Intent intent) {
        // Type 0 reads the Wi-Fi signal, type 1 always shows the bad-network toast, and -1 shows
        // the no-network toast and hangs up; any other value does nothing.
        int type = NetWorkUtil.getNetworkType(context);
        switch (type) {
            case 0:
                mNetwork = true;

                WifiManager wifiManager = (WifiManager) getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifiManager.getConnectionInfo();
                // calculateSignalLevel maps the RSSI to a level from 0 to 4, and only level 0
                // counts as bad. For example, readings of 2, 0, 0, 1, 0 give a toast on the first
                // 0 and on the last 0 only.
                int strength = WifiManager.calculateSignalLevel(info.getRssi(), 5);
                // 只在信号强度变化时提示网络差，避免重复Toast
                if (strength < 1 && mOriginStrngth != strength) {
                    UiCommon.showToast(this, getString(R.string.callcenter_module_current_network_bad));
                }
                mOriginStrngth = strength;
                break;
            case 1:
                mNetwork = true;
                UiCommon.showToast(this, getString(R.string.callcenter_module_current_network_bad));
                break;
            case -1:
                // mNetwork makes a burst of offline broadcasts toast and hang up once; any later
                // type 0 or 1 broadcast re-arms it.
                if (mNetwork) {
                    UiCommon.showToast(this, getString(R.string.callcenter_module_no_network));
                    callHangUp();
                    mNetwork = false;
                }
                break;
        }
    }

    protected void init() {
        number = getIntent().getStringExtra("number");
        mPresenter = new CallPresenter(this, this);
        mPresenter.setCallCenter(4);
        CallCenter.getCr().callUp(number);
        // Starts the base timer, so timing() runs every second from here on.
        start();
        // The call image's background must be an AnimationDrawable, or this cast throws.
        mImageViewAnimotor = (AnimationDrawable) mImageViewCall.getBackground();
        mImageViewAnimotor.start();
    }


    /**
     * id is the row position, used both as the tid and as the index into evList, so evList must
     * already hold at least id + 1 entries. The float rating is truncated, so 3.5 stars becomes
     * grade 3.
     */
    public void settEvaluation(int id, float rating) {
        GetEvaluationBody.Item item = new GetEvaluationBody.Item();
        item.setTid("" + id);
        item.setGrade((int) rating);
        mPresenter.evList.set(id, item);


    }

    /**
     * Hides the amount list, shows the pay panel and requests a pay code for the tapped amount;
     * the result arrives through getCode.
     */
    public void onItemClick(View view, String item, int position) {
        call_pay_up_rv.setVisibility(View.GONE);
        call_pay_up_ll.setVisibility(View.VISIBLE);
        CallCenter.getCr().getPayCode(Integer.parseInt(item), 1);
    }

    public void answer() {
        state = 1;
        mImageViewAnimotor.stop();
        call_tv_state.setText(R.string.lost_in_translation);
        mPresenter.setCallCenter(2);
    }

    public void callState(CallStateBody body) {
        callState = body;
        if (callState == null) {
            return;
        }
        // Arms the countdown once: retime takes the server remainder truncated to int, and the
        // pay-up section appears.
        if (callState.getState().equals("2") && stateBoll) {

            stateBoll = false;
            retime = (int) callState.getRemainder();
            Logger.i("======服务器返回倒计时时间" + retime);
            call_ll_include_call_pay_up.setVisibility(View.VISIBLE);
        }
        // The consumption amount text is refreshed on every callState whose requestState is "3".
        if (callState.getRequestState().equals("3")) {
            call_tv_xf_amount.setText(getString(R.string.consumption) + callState.getMonetary());
        }
    }

    public void hangUp() {
        stop();
        CallModel.call = false;
        CallCenter.getCr().hangUp();
        // setCallCenter(3) is sent only when the last callState had requestState "2".
        if (callState != null && callState.getRequestState().equals("2")) {
            mPresenter.setCallCenter(3);
        }
        mImageViewAnimotor.stop();
        call_tv_state.setText(R.string.end_of_the_call);
        // Swaps the hang-up button for the rating panel; the back branch of onClick uses this
        // button's visibility to tell whether the call is still live.
        call_evaluation_ll.setVisibility(View.VISIBLE);
        call_bt_hang_up.setVisibility(View.GONE);

    }

    @Override
    public void timing() {
        // Since the counter starts at 1, successive ticks see 2, 3, 4 and so on.
        mlCount++;
        if (0 == state && mlCount % 60 == 0) {// 未接通时每60次计时提示呼叫正忙
            UiCommon.showCustomToast(this, getString(R.string.At_busy));
        }

        if (1 == state) {
            // The value is shown and then incremented, so the first tick after answering shows 0.
            call_tv_time.setText(Utils.showTimeCount(uptime++));
        }
        // Every third tick while payState is true, the recharge order is polled; getCode sets
        // codeBody before it sets payState.
        if (mlCount % 3 == 0 && payState) {
            CallCenter.getCr().getRechargeState(codeBody.getOrder_no());
        }
        // Every tenth tick after answer(), sends setCallCenter("2").
        if (mlCount % 10 == 0 && state == 1) {
            CallCenter.getCr().setCallCenter("2");
        }
        // Once armed, each tick removes one second. A remainder of 3 shows 2, 1, 0 and hangs up on
        // the third tick, and a remainder of 0 or less hangs up on the next tick. hangUp() calls
        // stop(), which ends the ticking.
        if (!stateBoll) {
            if (retime > 0) {
                retime--;
                call_tv_remtime.setText(Utils.showTimeCount(retime));
                if (retime == 0)
                    hangUp();
            } else {
                hangUp();
            }
        }
    }


    /**
     * Shows the returned code URL as a QR image and turns recharge polling on.
     */
    public void getCode(CodeBody body) {
        codeBody = body;
        Utils.setQcode(call_pay_up_iv, body.getCode_url());
        payState = true;
    }

    /**
     * Any state other than 1 ends polling and hides the pay panel; state 2 also hides the pay-up
     * section with a success toast, and state 3 shows a failure toast.
     */
    public void getPayState(PayState mPayState) {
        if (mPayState.getState() != 1) {
            payState = false;
            call_pay_up_ll.setVisibility(View.GONE);
        }
        if (mPayState.getState() == 2) {
            UiCommon.showToast(this, getString(R.string.payment_success));
            call_ll_include_call_pay_up.setVisibility(View.GONE);

        }
        if (mPayState.getState() == 3) {
            UiCommon.showToast(this, getString(R.string.payment_failure));
        }
    }

    @Override
    public void callHangUp() {
        hangUp();
    }

    @Override
    public void getEvaluateState(int code) {
        // Closes the waiting dialog from the submit click whatever the result; code 8000 counts as
        // success and closes the screen.
        cancelProgress();
        if (code == 8000) {
            UiCommon.showToast(this, "提交成功");
            finish();
        } else {
            UiCommon.showToast(this, "提交失败");
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.call_bt_hang_up) {
            hangUp();
        } else if (v.getId() == R.id.call_bt_submit_evaluate) {
            showDialog();
            // The presenter sends the ratings, and the answer comes back through getEvaluateState.
            mPresenter.setEvaluations();
        } else if (v.getId() == R.id.tv_back) {
            // Leaving mid-call hangs up first; after hang-up the button is gone, so back only
            // finishes.
            if (call_bt_hang_up.getVisibility() == View.VISIBLE) {
                hangUp();
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
        // An unset audio mode falls back to 0 before the speaker state is restored.
        if (-1 == audioMode) {
            audioMode = 0;
        }
        UiCommon.closeSpeaker(this, audioMode);
        mPresenter.unregisterReceiver();
        // Clears the presenter's reference to this activity after its receiver has been removed.
        mPresenter.view = null;

    }
}
