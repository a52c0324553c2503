/*
 * Shows a recharge QR code for the amount passed in the "money" extra and reports whether the
 * payment succeeded. initView reads the amount, creates CallPayQCodeP and requests the code. The
 * presenter calls getCode, which draws the image from the code URL and calls start(), after which
 * timing() polls the recharge state by order number. getState stops polling once a final state
 * arrives, and onDestroy stops polling and detaches the view from the presenter.
 */
package com.fenrorex.callcenterui.activity.callpayqcode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrorex.bridge.arouterservice.information.InformationArouterService;
import com.fenrorex.callcentercommon.entity.analysisbody.CodeBody;
import com.fenrorex.callcentercommon.entity.analysisbody.PayState;
import com.fenrorex.callcentercommon.main.CallCenter;
import com.custom.common.utils.LogUtils;
import com.fenrorex.callcenterui.R;
import com.fenrorex.callcenterui.activity.base.TitleBarActivity;
import com.fenrorex.callcenterui.util.Utils;

/**
 * 充值二维码
 */
public class CallPayQCode extends TitleBarActivity implements CallPayQCodeC.View{
    private ProgressBar call_pay_qcode_pb_qcode;
    private TextView call_pay_qcode_tv_money;
    private ImageView call_pay_qcode_iv_qcode;
    private int money;
    RelativeLayout call_pay_qcode_pb_code_rl;
    LinearLayout call_pay_qcode_pb_rl;
    TextView call_pay_qcode_pb_tv_state;
    CallPayQCodeP mCallPayQCodeP;
    CodeBody codeBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mILogin = InformationArouterService.getLoginInfo();
        setContentView(R.layout.activity_call_pay_qcode);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(R.string.top_up);
        call_pay_qcode_pb_qcode = findViewById(R.id.call_pay_qcode_pb_qcode);
        call_pay_qcode_tv_money = findViewById(R.id.call_pay_qcode_tv_money);
        call_pay_qcode_iv_qcode = findViewById(R.id.call_pay_qcode_iv_qcode);
        call_pay_qcode_pb_rl = findViewById(R.id.call_pay_qcode_pb_rl);
        call_pay_qcode_pb_code_rl = findViewById(R.id.call_pay_qcode_pb_code_rl);
        call_pay_qcode_pb_tv_state = findViewById(R.id.call_pay_qcode_pb_tv_state);
        // The extra must be a decimal integer string; otherwise Integer.parseInt throws
        // NumberFormatException.
        money = Integer.parseInt(getIntent().getStringExtra("money"));
        call_pay_qcode_tv_money.setText(getString(R.string.yuan) + money);
        mCallPayQCodeP = new CallPayQCodeP(this, this);
        mCallPayQCodeP.getPayCode(money);
    }

    @Override
    public void getCode(CodeBody body) {
        // Kept so that timing() can read the order number.
        codeBody = body;
        LogUtils.INSTANCE.i("getCode"+codeBody.getCode_url());
        call_pay_qcode_pb_qcode.setVisibility(View.GONE);
        Utils.setQcode(call_pay_qcode_iv_qcode, codeBody.getCode_url());
        start();
    }

    @Override
    public void getState(PayState body) {
        PayState mPayState;
            mPayState = body;
            // State 1 leaves the code on screen and polling running; any other state stops polling
            // and swaps the code for the result panel, with text set only for 2 (success) and 3
            // (failure).
            if (mPayState.getState() !=1){
                stop();
                call_pay_qcode_pb_code_rl.setVisibility(View.GONE);
                call_pay_qcode_pb_rl.setVisibility(View.VISIBLE);
                if (mPayState.getState()==2){
                    call_pay_qcode_pb_tv_state.setText(R.string.payment_success);
                }
                if (mPayState.getState()==3){
                    call_pay_qcode_pb_tv_state.setText(R.string.payment_failure);
                }
            }
    }

    @Override
    public void timing() {
        mlCount++;
        // Queries only on even counts: of the counts 1, 2, 3 and 4, only 2 and 4 send a request,
        // so half as many requests go out.
        if (mlCount %2==0){
            CallCenter.getCr().getRechargeState(codeBody.getOrder_no());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
        // Clearing the presenter's view makes its onReceives drop any later packets.
        mCallPayQCodeP.view = null;
    }
}
