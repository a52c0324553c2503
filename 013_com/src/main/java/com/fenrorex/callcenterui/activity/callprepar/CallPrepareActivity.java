/*
 * Prepares an outgoing call: the user picks a target language, sees its tariff list and the
 * balance, then starts the call. Requests go out through CallPreparePresenter and
 * CallCenter.getCr(). Replies come back later through the CallPreparContract.View callbacks, and
 * the phone number arrives through callInfoBack. The selected index, myList, the last balance and
 * the chosen Languages are shared state that callOut reads. mPresenter must exist before onStart
 * uses it, and onDestroy detaches the view so that late replies are dropped.
 */
package com.fenrorex.callcenterui.activity.callprepar;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorex.bridge.arouterservice.information.InformationArouterService;
import com.fenrorex.callcentercommon.entity.analysisbody.Balamce;
import com.fenrorex.callcentercommon.entity.analysisbody.CallInfoBody;
import com.fenrorex.callcentercommon.entity.analysisbody.Languages;
import com.fenrorex.callcentercommon.entity.analysisbody.TariffBody;
import com.fenrorex.callcentercommon.interfaces.CallInfoBack;
import com.fenrorex.callcentercommon.main.CallCenter;
import com.fenrorex.callcentercommon.util.CallState;
import com.fenrorex.callcenterui.R;
import com.fenrorex.callcenterui.activity.CallExplain;
import com.fenrorex.callcenterui.activity.CallLanguage;
import com.fenrorex.callcenterui.activity.CallPay;
import com.fenrorex.callcenterui.activity.base.TitleBarActivity;
import com.fenrorex.callcenterui.activity.call.CallActivity;
import com.fenrorex.callcenterui.adapter.QuickAdapter;
import com.fenrorex.callcenterui.util.DialogUtil;
import com.fenrorex.callcenterui.util.IntentUtil;
import com.fenrorex.callcenterui.util.UiCommon;
import com.fenrorex.callcenterui.util.Utils;
import com.fenrorex.callcenterui.view.CircleImageView;
import com.fenrorex.moui.common.utils.BroadcastsUtil;
import com.lqr.recyclerview.LQRRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 出话前准备
 */

public class CallPrepareActivity extends TitleBarActivity implements CallPreparContract.View, CallInfoBack,View.OnClickListener, QuickAdapter.ItemClickListeners<TariffBody.ItemsBean> {

    CircleImageView call_prepare_iv_ic;
    TextView call_prepare_tv_ft, call_prepare_tv_le, call_prepare_tv_money, call_prepare_tv_call_thresho;
    Button call_prepare_bt_pay, call_prepare_bt_call;
    private LinearLayout mCall_prepare_ll;
    private LQRRecyclerView mCall_prepare_rv;
    public QuickAdapter mQuickAdapter;
    /**
     * Copy of the latest non-empty tariff list. The adapter holds this same list object, so it is
     * changed in place with clear and addAll and then followed by notifyDataSetChanged.
     */
    List<TariffBody.ItemsBean> myList = new ArrayList<>();
    /**
     * Position of the selected tariff row. It is 0 until the user taps a row and survives tariff
     * reloads, so it is range-checked against myList before use.
     */
    private int index;

    /**
     * Last balance reply. It stays null until getBalanceSucceed runs, and callOut refuses to dial
     * while it is null.
     */
    Balamce balamce;

    /**
     * Starts as an empty instance so that callOut can detect that no language was chosen from a
     * null name. It is replaced by the object returned from the language picker.
     */
    Languages mlanguages = new Languages();
    CallPreparePresenter mPresenter;
    private Dialog mTranslationDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mILogin = InformationArouterService.getLoginInfo();
        setContentView(R.layout.activity_call_prepare);
        BroadcastsUtil.sendStopTourPlayBroadcast(CallPrepareActivity.this);
        BroadcastsUtil.sendStopTalkbackBoastcasts(this);
    }


    @Override
    public void initView() {
        super.initView();
        bindViews();
        listviewInit();
        initDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers this screen as CallCenter's callback on every start so that callInfoBack
        // receives the number. The balance is refreshed on each start as well.
        CallCenter.getCr().setCallInfoBack(this);
        //用于话务实时获取余额
        mPresenter.getBalance();
    }

    @SuppressLint("HandlerLeak")
    private void bindViews() {
        setTitleText(R.string.warm_prompt);
        call_prepare_iv_ic = (CircleImageView) findViewById(R.id.call_prepare_iv_ic);
        call_prepare_tv_ft = (TextView) findViewById(R.id.call_prepare_tv_ft);
        call_prepare_tv_le = (TextView) findViewById(R.id.call_prepare_tv_le);
        call_prepare_tv_money = (TextView) findViewById(R.id.call_prepare_tv_money);
        call_prepare_bt_pay = (Button) findViewById(R.id.call_prepare_bt_pay);
        call_prepare_bt_call = (Button) findViewById(R.id.call_prepare_bt_call);
        mCall_prepare_ll = (LinearLayout) findViewById(R.id.call_prepare_ll);
        call_prepare_tv_call_thresho = (TextView) findViewById(R.id.call_prepare_tv_call_thresho);
        call_prepare_bt_call.setOnClickListener(this);
        call_prepare_bt_pay.setOnClickListener(this);
        mCall_prepare_ll.setOnClickListener(this);
        // The presenter is created here, so onStart and the adapter's convert depend on bindViews
        // having run first.
        mPresenter = new CallPreparePresenter(this, this);
    }

    public void listviewInit() {
        mCall_prepare_rv = (LQRRecyclerView) findViewById(R.id.call_prepare_rv);
        mCall_prepare_rv.setLayoutManager(new LinearLayoutManager(this));
        mCall_prepare_rv.setAdapter(mQuickAdapter = new QuickAdapter<TariffBody.ItemsBean>(CallPrepareActivity.this, R.layout.list_item_call_prepare, myList, this) {


            @Override
            public void convert(ViewHolder h, final TariffBody.ItemsBean item, int position) {
                // Only the row at index gets the check icon and all others get a transparent
                // background, which is why onItemClick redraws the whole list.
                h.setBackgroundRes(R.id.list_item_call_prepare_iv_img, position == index ? R.mipmap.icon_right : R.drawable.bg_transparent);
                // The presenter maps the tariff sort to a label, for example sort 2 gives the
                // intermediate string.
                h.setText(R.id.list_item_call_prepare_tv_name, mPresenter.getStringName((int) item.getSort()));
                h.setText(R.id.list_item_call_prepare_rv_price, getString(R.string.yuan) + item.getAmountdesc() + getString(R.string.the_price));
                // The prompt is visible only for sort 1, the same tier for which callOut asks for
                // confirmation before dialling.
                h.setVisibility(R.id.list_item_call_prepare_tv_prompt, item.getSort() == 1);
                ImageView iv = (ImageView) h.getView(R.id.list_item_call_prepare_iv_say);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtil.startActivity(CallPrepareActivity.this, CallExplain.class, "name", mPresenter.getStringName((int) item.getSort()),
                                "text", mPresenter.getExplainText((int) item.getSort()));
                    }
                });
            }

        });
    }

    @Override
    public void onItemClick(View view, TariffBody.ItemsBean item, int position) {
        // Tapping a row stores its position, redraws the check marks, hands the tariff id to
        // CallCenter and shows that tariff's threshold, which callOut later compares with the
        // balance.
        index = position;
        mQuickAdapter.notifyDataSetChanged();
        CallCenter.getCr().setTid(item.getTid());
        call_prepare_tv_call_thresho.setText(item.getThreshold());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one onClick uses to open CallLanguage, so only that picker's
        // result is handled here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    mlanguages = (Languages) data.getSerializableExtra("language");
                    call_prepare_tv_le.setText(mPresenter.getLaText(mlanguages));
                    call_prepare_iv_ic.setImageDrawable(getResources().getDrawable(Utils.getCs(mlanguages.getIndex())));
                    call_prepare_tv_ft.setText(mlanguages.getSubname_zh().substring(0, 1));
                    // The new language loads its own tariff list, and the reply arrives later
                    // through getTariffSucceed.
                    mPresenter.getTariffInfo(mlanguages);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.call_prepare_ll) {
            IntentUtil.startActivityForResult(CallPrepareActivity.this, CallLanguage.class, 0);
        } else if (v.getId() == R.id.call_prepare_bt_pay) {
            IntentUtil.startActivity(CallPrepareActivity.this, CallPay.class);
        } else if (v.getId() == R.id.call_prepare_bt_call) {
            callOut();
        } else if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: a language is chosen,
     * tariffs are loaded, a balance and a threshold are present, and the balance is not below the
     * threshold. Only after all of them pass is the call-parameter request sent, possibly behind a
     * confirmation dialog.
     */
    public void callOut() {
        /**
         * 1、判断是否登陆
         * 2、调用核心层的呼出
         */
        login();
        // 假如语言为空，提示选择语言
        if (mlanguages.getName() == null) {
            UiCommon.showToast(CallPrepareActivity.this, getString(R.string.please_select_language));
            return;
        }

        //资费列表为空，拨号失败
        if (myList.size() == 0) {
            UiCommon.showToast(CallPrepareActivity.this, getString(R.string.the_acquisition_cost_failed));
            return;
        }

        // The threshold is read back from the text view, so it is whatever onItemClick or
        // getTariffSucceed last wrote there.
        String thresho = call_prepare_tv_call_thresho.getText().toString();
        //判断金额是否大于阈值,余额为空 或者 阈值为空， 提示失败
        if ((balamce == null) || (TextUtils.isEmpty(thresho))) {
            UiCommon.showToast(CallPrepareActivity.this, getString(R.string.failed_to_obtain_the_balance));
            return;
        }

        String be = balamce.getBalance();
        if ((null != thresho) && (null != be))

            if (Float.parseFloat(be) < Float.parseFloat(thresho)) {
                UiCommon.showToast(CallPrepareActivity.this, getString(R.string.not_sufficient_funds));
                return;
            }

        // For a sort-1 tariff the request is deferred to the dialog's click handler. That handler
        // dismisses the dialog and then does the same steps as the else branch.
        if (myList != null && index < myList.size() && myList.get(index).getSort() == 1) {
            //此处判断 弹出提示框语句
            mTranslationDialog = DialogUtil.createNormalDialog(CallPrepareActivity.this, R.layout.callcenter_module_translation_dialog_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTranslationDialog.dismiss();
                    showDialog();
                    CallState.callState = CallState.REGISTERED;
                    CallCenter.getCr().getCallInfo();
                }
            });
        } else {
            showDialog();
            //更改核心层状态
            CallState.callState = CallState.REGISTERED;
            CallCenter.getCr().getCallInfo();
        }
    }


    @Override
    public void getTariffSucceed(List<TariffBody.ItemsBean> list) {
        // An empty list only hides the tariff view. It leaves myList, index and the threshold text
        // as they were.
        if (list.size() > 0) {
            myList.clear();
            myList.addAll(list);
            mCall_prepare_rv.setVisibility(View.VISIBLE);
            // The previous index is kept across reloads. For example, index 2 with a new
            // three-item list selects the third item, replacing the tid the presenter set from the
            // first item. If the new list is shorter than index + 1, neither the tid nor the
            // threshold is updated.
            if (index < myList.size()) {
                CallCenter.getCr().setTid(myList.get(index).getTid());
                call_prepare_tv_call_thresho.setText(myList.get(index).getThreshold());
            }
            mQuickAdapter.notifyDataSetChanged();
        } else {
            mCall_prepare_rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBalanceSucceed(Balamce mBalamce) {
        balamce = mBalamce;
        call_prepare_tv_money.setText(getString(R.string.yuan) + mBalamce.getBalance());
    }

    @Override
    public void getCallInfoSucceed(int code, CallInfoBody mCallInfoBody) {
        // For code 8000, the call parameters and the chosen language's tag go to CallCenter to
        // start the call. Any other code calls cancelProgress and shows a busy toast.
        if (code == 8000) {
            CallCenter.getCr().callprepare(CallPrepareActivity.this, mCallInfoBody, mlanguages.getTag());
        } else {
            cancelProgress();
            UiCommon.showToast(CallPrepareActivity.this, getString(R.string.at_a_busy));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's view makes onReceives ignore replies that arrive after this
        // screen is destroyed.
        mPresenter.view = null;
        BroadcastsUtil.sendRecoverTalkbackBoastcasts(this);
    }

    /**
     * 拨打电话的回调
     */
    @Override
    public void callInfoBack(String id, final String json) {
        // Only PHONE_NUMBER is handled. Its UI work is posted with runOnUiThread so it runs on the
        // main thread whatever thread delivers the callback. The json argument is passed to
        // CallActivity as the number, and then this screen finishes.
        switch (id) {
            case "PHONE_NUMBER":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cancelProgress();
                        IntentUtil.startActivity(CallPrepareActivity.this, CallActivity.class, "number", json);
                        CallPrepareActivity.this.finish();
                    }
                });
                break;
            default:
                break;
        }
    }

}
