/*
 * Runs a currency converter screen: the user picks a source and a target currency from drop-down
 * lists built from a JSON string resource, the rate for that pair is fetched over HTTP, and an
 * entered amount is converted with BigDecimal. The two choices live in mFromEntity and mToEntity,
 * and the last rate record received is kept in mCurrentExchangeSingEntityResultBean, so converting
 * again for the same pair needs no request. init, called from setupActivityComponent, binds the
 * views that initData then fills. initData restores saved choices, loads the list, requests the
 * rate and attaches the click listeners, and onDestroy saves the choices back as JSON. A long hold
 * of key 287 offers to open an AI recognition screen in another package.
 */
package com.fenrorex.mouitool.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrorex.logger.Logger;
import com.fenrorex.model.common.http.callback.decorate.HttpCallBackDecorate;
import com.fenrorex.model.common.http.client.HttpRequestClient;
import com.fenrorex.moui.common.acitivity.MVPActivity;
import com.fenrorex.moui.common.simpleListener.SimpleTextWatcher;
import com.fenrorex.moui.common.utils.KeyBoardUtils;
import com.fenrorex.moui.common.utils.NetUtils;
import com.fenrorex.moui.common.utils.UIUtils;
import com.fenrorex.mouitool.R;
import com.fenrorex.mouitool.entity.ExchangeEntity;
import com.fenrorex.mouitool.entity.ExchangeSignEntity;
import com.fenrorex.mouitool.model.MainToolExchangeNewModel;
import com.fenrorex.mouitool.retrofit.helper.RetrofitClient;
import com.fenrorex.mouitool.utils.PreferencesUtils;
import com.fenrorex.moui.common.helper.CenterDialog;
import com.fenrorex.travel3.common.helper.DialogHelper;
import com.fenrorex.moui.common.utils.BroadcastsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/exchange/main")
public class MainToolExchaneActivity extends MVPActivity implements View.OnClickListener {
    /**
     * Popup type codes passed to showPopuwindow and checked again inside its adapter and click
     * callbacks: 1 picks the source currency and 2 picks the target.
     */
    private static final int POPUWINDOW_FROM = 1;
    private static final int POPUWINDOW_TO = 2;
    private TextView mTextViewTo;
    private TextView mTextViewFrom;
    private Context mContext = this;
    private LinearLayout mLinearlayoutFrom;
    private LinearLayout mLinearlayoutTo;
    /**
     * Width shared by both popups. It stays 0 until the first popup is opened, then takes the
     * source container's width once laid out.
     */
    private int mPopuwindowWidth;
    /**
     * Backing list of the popup adapters, filled in initData from the bundled JSON. Item clicks
     * index into it by adapter position, so it must not change while a popup is open.
     */
    private ArrayList<ExchangeEntity.ResultBean.ListBean> mExchangeData = new ArrayList<>();
    /**
     * Current source and target choices. Either may be null until restored or defaulted, and equal
     * codes mean no conversion.
     */
    private ExchangeEntity.ResultBean.ListBean mFromEntity;
    private ExchangeEntity.ResultBean.ListBean mToEntity;
    /**
     * Live popup for each side. Set when it is shown, nulled after an item click dismisses it.
     */
    private PopupWindow mFromPopuwindow;
    private PopupWindow mToPopuwindow;
    /**
     * Read from the manifest meta-data and appended as the key query parameter of every rate
     * request.
     */
    private String mExchangeKey;
    private TextView mTextViewExchang;
    /**
     * Last rate record received. It is reused for a local conversion only while its from and to
     * codes still match the current pair.
     */
    private ExchangeSignEntity.ResultBean mCurrentExchangeSingEntityResultBean;
    private EditText mEditTextExchangData;
    private View mTextViewExchange;
    private MainToolExchangeNewModel newModel;

    private ArrayList<ExchangeSignEntity.ResultBean> data = new ArrayList<>();

    /**
     * Loads the request key from manifest meta-data, creates the model, binds the views and
     * installs an input filter on the amount field.
     */
    private void init() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            mExchangeKey = appInfo.metaData.getString("EXCHANGE_APP_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        newModel = new MainToolExchangeNewModel();

        mTextViewTo = (TextView) findViewById(R.id.tool_moldule_exchange_to);
        mTextViewFrom = (TextView) findViewById(R.id.tool_moldule_exchange_from);
        mLinearlayoutFrom = (LinearLayout) findViewById(R.id.tool_moldule_exchange_from_contains);
        mLinearlayoutTo = (LinearLayout) findViewById(R.id.tool_moldule_exchange_to_contains);
        mTextViewExchang = (TextView) findViewById(R.id.tool_modlule_excheng_biaozhun);
        mEditTextExchangData = (EditText) findViewById(R.id.tool_module_edittext_data);
        mTextViewExchange = findViewById(R.id.tool_modlule_textview_echange);
        // Puts the cursor after the first character of the field's starting text.
        mEditTextExchangData.setSelection(1);
        // Input that begins with "00" or "." is reset to "0". For example, typing ".5" leaves "0",
        // and typing a second 0 after "0" leaves "0". The reset text "0" matches neither test, so
        // the re-entrant callback fired by setText stops there.
        mEditTextExchangData.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String result = s.toString();
                if (result.startsWith("00")) {
                    mEditTextExchangData.setText("0");
                    mEditTextExchangData.setSelection(1);
                } else if (result.startsWith(".")) {
                    mEditTextExchangData.setText("0");
                    mEditTextExchangData.setSelection(1);
                }
            }
        });
    }

    /**
     * Attaches the click handlers. It runs at the end of initData, so clicks can only arrive after
     * the list and the choices are set up.
     */
    private void initListeners() {
        mLinearlayoutFrom.setOnClickListener(this);
        mLinearlayoutTo.setOnClickListener(this);
        mTextViewExchange.setOnClickListener(this);
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The two containers open their currency popups, and the exchange button converts the
        // entered amount.
        int id = v.getId();
        if (id == R.id.tool_moldule_exchange_from_contains) {
            // Closes the keyboard first, then shows the popup 100 ms later from a fresh Handler,
            // on a later message instead of inside this click.
            KeyBoardUtils.closeKeybord(mEditTextExchangData, mContext);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPopuwindow(POPUWINDOW_FROM, mLinearlayoutFrom);
                }
            }, 100);
        } else if (id == R.id.tool_moldule_exchange_to_contains) {
            KeyBoardUtils.closeKeybord(mEditTextExchangData, mContext);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPopuwindow(POPUWINDOW_TO, mLinearlayoutTo);
                }
            }, 100);
        } else if (id == R.id.tool_modlule_textview_echange) {
            // An empty amount defaults to "1", so the conversion below always has a number to
            // parse.
            if (TextUtils.isEmpty(mEditTextExchangData.getText().toString())) {
                mEditTextExchangData.setText("1");
                mEditTextExchangData.setSelection(1);
            }
            // Local path: the cached rate already belongs to this exact pair. Amount times rate is
            // truncated, not rounded, to 4 decimals; for example 100 × 6.8912345 = 689.12345 shows
            // as 689.1234.
            if (mCurrentExchangeSingEntityResultBean != null && mCurrentExchangeSingEntityResultBean.getCurrencyF().equals(mFromEntity.getCode()) && mCurrentExchangeSingEntityResultBean.getCurrencyT().equals(mToEntity.getCode())) {
                BigDecimal multiply = new BigDecimal(mEditTextExchangData.getText().toString()).multiply(new BigDecimal(mCurrentExchangeSingEntityResultBean.getResult()));
                String resultData = multiply.setScale(4, BigDecimal.ROUND_DOWN).toString();
                mTextViewExchang.setText(mEditTextExchangData.getText().toString() + mFromEntity.getName() + "=" + resultData + mToEntity.getName());
            } else {
                // Without a matching cached rate, a distinct pair triggers a request that converts
                // on arrival. An identical pair only shows a toast, and a missing side does
                // nothing.
                if (mFromEntity != null && mToEntity != null && !mFromEntity.getCode().equals(mToEntity.getCode())) {
                    toExchange();
                } else if (mFromEntity != null && mToEntity != null && mFromEntity.getCode().equals(mToEntity.getCode())) {
                    UIUtils.showToastSafely(getString(R.string.tool_module_exchange_no_same_currency));
                }
            }
        }
    }

    /**
     * Set once a long hold has opened the AI dialog, so holding the key longer does not open a
     * second one.
     */
    private boolean isHandler = false;

    @Override
    @SuppressLint("RestrictedApi")
    @TargetApi(21)
    public boolean dispatchKeyEvent(KeyEvent event) {

        int keyCode = event.getKeyCode();
        // Long press of the device AI key (key code 287) opens the AI dialog
        if (keyCode == 287 && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() >= 20 && !isHandler) {
            showAIDialog();
            isHandler = true;
            return true;
        }
        // The key-287 release or next fresh press clears the flag.
        if (keyCode == 287 && (event.getAction() == KeyEvent.ACTION_UP || event.getRepeatCount() == 0)) {
            isHandler = false;
        }
        // While the flag is set, events for other keys and key-287 repeats are also consumed, until
        // the key-287 release or next fresh press clears it.
        return isHandler || super.dispatchKeyEvent(event);
    }

    /**
     * Shows a confirm dialog. Only a click on the tv_delete_ok view stops tour playback and
     * talkback through broadcasts, then launches the recognition activity by explicit component;
     * every click dismisses the dialog.
     */
    private void showAIDialog() {
        new DialogHelper(MainToolExchaneActivity.this).createCommonHitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                Logger.i("=======按下AI快捷键");
                dialog.dismiss();
                if (view.getId() == R.id.tv_delete_ok) {
                    BroadcastsUtil.sendStopTourPlayBroadcast(MainToolExchaneActivity.this.getApplicationContext());
                    BroadcastsUtil.sendStopTalkbackBoastcasts(com.fenrorex.moui.common.utils.UIUtils.getContext());
                    ComponentName componentName = new ComponentName("com.fenrorex.travel5", "com.fenrorex.module.ai_recognition.AIRecognitionActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    startActivity(intent);

                }
            }
        }, getResources().getString(R.string.tool_module_go_ai), "", "").show();
    }

    @SuppressLint("WrongConstant")
    private void showPopuwindow(final int type, View view) {   // type: 1 = source currency list, 2 = target currency list; view: popup anchor
        // The width is measured here, at click time, because the container only has a real width
        // after layout; the cached value is then reused for both popups.
        if (mPopuwindowWidth == 0) {
            mPopuwindowWidth = mLinearlayoutFrom.getWidth();
        }
        PopupWindow popupWindow = null;
        // A new content view, list and adapter are built on every opening, so the highlight always
        // reflects the current choice.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.main_tool_exchange_activity_popuwindows, null, false);
        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.tool_module_exchange_popuwindow_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.tool_module_line));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<ExchangeEntity.ResultBean.ListBean, BaseViewHolder>(R.layout.tool_module_popuwindow_item, mExchangeData) {
            @Override
            @TargetApi(23)
            protected void convert(BaseViewHolder helper, ExchangeEntity.ResultBean.ListBean item) {
                // Highlights the row whose code matches this side's current choice and paints
                // every other row white. Rows are recycled, so both branches must set a colour.
                if (type == POPUWINDOW_FROM) {
                    if (mFromEntity != null && mFromEntity.getCode().equals(item.getCode())) {
                        helper.setBackgroundColor(R.id.tool_module_popuwindow_item_layout_contains, MainToolExchaneActivity.this.getColor(R.color.tool_module_blues));
                    } else {
                        helper.setBackgroundColor(R.id.tool_module_popuwindow_item_layout_contains, MainToolExchaneActivity.this.getColor(R.color.common_module_white));
                    }
                } else if (type == POPUWINDOW_TO) {
                    if (mToEntity != null && mToEntity.getCode().equals(item.getCode())) {
                        helper.setBackgroundColor(R.id.tool_module_popuwindow_item_layout_contains, MainToolExchaneActivity.this.getColor(R.color.tool_module_blues));
                    } else {
                        helper.setBackgroundColor(R.id.tool_module_popuwindow_item_layout_contains, MainToolExchaneActivity.this.getColor(R.color.common_module_white));
                    }
                }
                helper.setText(R.id.tool_module_popuwindow_text, item.getName());
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the picked item for this side, updates its label and dismisses this
                // side's popup.
                if (type == POPUWINDOW_FROM) {
                    mTextViewFrom.setText(mExchangeData.get(position).getName());
                    mFromEntity = mExchangeData.get(position);
                    mFromPopuwindow.dismiss();
                    mFromPopuwindow = null;
                } else if (type == POPUWINDOW_TO) {
                    mTextViewTo.setText(mExchangeData.get(position).getName());
                    mToEntity = mExchangeData.get(position);
                    if (null != mToPopuwindow) {
                        mToPopuwindow.dismiss();
                    }
                    mToPopuwindow = null;
                }
                // Once both sides are set and differ, fetches the new pair's rate. Choosing the
                // same currency twice only shows a toast.
                if (mFromEntity != null && mToEntity != null && !mFromEntity.getCode().equals(mToEntity.getCode())) {
                    getExchangeStandard();
                } else if (mFromEntity != null && mToEntity != null && mFromEntity.getCode().equals(mToEntity.getCode())) {
                    UIUtils.showToastSafely(getString(R.string.tool_module_exchange_no_same_currency));
                }
            }
        });
        mRecyclerView.setAdapter(baseQuickAdapter);
        if (type == POPUWINDOW_FROM) {
            // Popups are 300 pixels tall and focusable, so outside touches and back dismiss them.
            mFromPopuwindow = new PopupWindow(contentView, mPopuwindowWidth, 300, true);
            popupWindow = mFromPopuwindow;
        } else if (type == POPUWINDOW_TO) {
            mToPopuwindow = new PopupWindow(contentView, mPopuwindowWidth, 300, true);
            popupWindow = mToPopuwindow;
        }
        // A type other than 1 or 2 leaves popupWindow null and nothing is shown.
        if (popupWindow == null) {
            return;
        }
        popupWindow.setBackgroundDrawable(getDrawable(R.drawable.tool_module_bg));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The second setSoftInputMode call replaces the first, so the popup keeps the keyboard
        // always hidden.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Dropped directly below the tapped container, with no offset.
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * Fetches the rate for the current pair and shows it as "1 <from> = <rate> <to>", without
     * converting the typed amount. It returns at once if either side or its code is missing, as
     * happens in initData when nothing was saved yet.
     */
    private void getExchangeStandard() {
        if (mFromEntity == null || mToEntity == null || mFromEntity.getCode() == null || mToEntity.getCode() == null) {
            Logger.i("tool_module:请求的参数不完善");
            return;
        }
        // The pair and key travel as query parameters even though the request is sent with
        // httpPost.
        String url = RetrofitClient.baseUrl() + RetrofitClient.EXCHANGE_PATH + "?key=" + mExchangeKey + "&from=" + mFromEntity.getCode() + "&to=" + mToEntity.getCode();
        HttpRequestClient.getInstance().httpPost(mContext, url, new HttpCallBackDecorate() {
            @Override
            public void onBefore() {
                super.onBefore();
                // Loading is shown in onBefore and hidden in onAfter, bracketing every outcome of
                // the request.
                showLoading();
            }

            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    ExchangeSignEntity exchangeSignEntity = new Gson().fromJson(s, ExchangeSignEntity.class);
                    // An empty or missing result list means the service has no rate for this pair,
                    // and the user gets a toast.
                    if (exchangeSignEntity == null || exchangeSignEntity.getResult() == null || exchangeSignEntity.getResult().size() == 0) {
                        UIUtils.showToastSafely(getString(R.string.pay_module_no_exchange_info));
                        return;
                    }
                    // Takes the first record whose from-currency matches the source code and
                    // caches it for the local path in onClick. Its to-currency is not checked
                    // here.
                    for (ExchangeSignEntity.ResultBean resultBean : exchangeSignEntity.getResult()) {
                        if (resultBean.getCurrencyF().equals(mFromEntity.getCode())) {
                            mCurrentExchangeSingEntityResultBean = resultBean;
                            mTextViewExchang.setText("1" + mFromEntity.getName() + "=" + resultBean.getResult() + mToEntity.getName());
                            break;
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is logged when the network is stable and reported to the
                    // user as no network otherwise. The error and failure callbacks below follow
                    // the same rule.
                    if (NetUtils.isNetStable()) {
                        Logger.e("tool_module:数据转换发生错误");
                    } else {
                        UIUtils.showToastSafely(getString(R.string.tool_module_no_network));
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
                if (NetUtils.isNetStable()) {
                    Logger.e("tool_module:获取汇率发生错误");
                } else {
                    UIUtils.showToastSafely(getString(R.string.tool_module_no_network));
                }
            }

            @Override
            public void onFail(String errCode) {
                if (NetUtils.isNetStable()) {
                    Logger.e("tool_module:获取汇率失败");
                } else {
                    UIUtils.showToastSafely(getString(R.string.tool_module_no_network));
                }
            }

            @Override
            public void onAfter(String s) {
                super.onAfter(s);
                hideLoading();
            }
        });
    }

    /**
     * Same request as getExchangeStandard, but on success it multiplies the current amount by the
     * rate. onClick calls it only after checking that both sides are set and differ, since it has
     * no guard of its own.
     */
    private void toExchange() {
        String url = RetrofitClient.baseUrl() + RetrofitClient.EXCHANGE_PATH + "?key=" + mExchangeKey + "&from=" + mFromEntity.getCode() + "&to=" + mToEntity.getCode();
        HttpRequestClient.getInstance().httpPost(mContext, url, new HttpCallBackDecorate() {
            @Override
            public void onBefore() {
                super.onBefore();
                showLoading();
            }

            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    ExchangeSignEntity exchangeSignEntity = new Gson().fromJson(s, ExchangeSignEntity.class);
                    // Unlike getExchangeStandard, an empty result returns silently with no toast.
                    if (exchangeSignEntity == null || exchangeSignEntity.getResult() == null || exchangeSignEntity.getResult().size() == 0) {
                        return;
                    }
                    for (ExchangeSignEntity.ResultBean resultBean : exchangeSignEntity.getResult()) {
                        if (resultBean.getCurrencyF().equals(mFromEntity.getCode())) {
                            mCurrentExchangeSingEntityResultBean = resultBean;
                            // The amount is read when the response arrives, not when the button
                            // was pressed. An unparsable amount or rate throws
                            // NumberFormatException, which the catch below handles like bad JSON.
                            BigDecimal multiply = new BigDecimal(mEditTextExchangData.getText().toString()).multiply(new BigDecimal(resultBean.getResult()));
                            String doubleResult = multiply.setScale(4, BigDecimal.ROUND_DOWN).toString();
                            // The label uses the currency names from the response record, not the
                            // names of the selected list items.
                            mTextViewExchang.setText(mEditTextExchangData.getText().toString() + resultBean.getCurrencyF_Name() + "=" + doubleResult + resultBean.getCurrencyT_Name());
                            break;
                        }
                    }
                } catch (Exception e) {
                    if (NetUtils.isNetStable()) {
                        Logger.e("tool_module:数据转换发生错误");
                    } else {
                        UIUtils.showToastSafely(getString(R.string.tool_module_no_network));
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
                if (NetUtils.isNetStable()) {
                    Logger.e("tool_module:获取汇率发生错误");
                } else {
                    UIUtils.showToastSafely(getString(R.string.tool_module_no_network));
                }
            }

            @Override
            public void onFail(String errCode) {
                if (NetUtils.isNetStable()) {
                    Logger.e("tool_module:获取汇率失败");
                } else {
                    UIUtils.showToastSafely(getString(R.string.tool_module_no_network));
                }
            }

            @Override
            public void onAfter(String s) {
                super.onAfter(s);
                hideLoading();
            }
        });
    }

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.main_tool_exchange_activity_layout1;
    }

    @Override
    public void setupActivityComponent() {
        init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Saved choices are JSON strings. Because onDestroy writes Gson.toJson(null) as "null" for
        // an empty side, such a string is not empty but parses back to null, which the null checks
        // below handle.
        String fromEnttityString = PreferencesUtils.getInstances(mContext).getExchangeFromEntity();
        String toEntityString = PreferencesUtils.getInstances(mContext).getExchangeToEntity();
        String exchangeAllData = getString(R.string.tool_module_exchange_all_data);
        // Parses the bundled currency list once here, only so restored choices can be matched by
        // code.
        final List<ExchangeEntity.ResultBean.ListBean> exchangeBeens = new Gson().fromJson(exchangeAllData, new TypeToken<List<ExchangeEntity.ResultBean.ListBean>>() {
        }.getType());
        if (!TextUtils.isEmpty(fromEnttityString)) {
            mFromEntity = new Gson().fromJson(fromEnttityString, ExchangeEntity.ResultBean.ListBean.class);
            if (mFromEntity != null) {
                // Replaces the deserialized copy with the list entry that has the same code, so
                // the name shown comes from the current resource. An unmatched code keeps the
                // saved object.
                for (ExchangeEntity.ResultBean.ListBean listBean : exchangeBeens) {
                    if (mFromEntity.getCode().equals(listBean.getCode())) {
                        mFromEntity = listBean;
                        break;
                    }
                }
                mTextViewFrom.setText(mFromEntity.getName());
            }
        }
        if (!TextUtils.isEmpty(toEntityString)) {
            mToEntity = new Gson().fromJson(toEntityString, ExchangeEntity.ResultBean.ListBean.class);
            if (mToEntity != null) {
                for (ExchangeEntity.ResultBean.ListBean listBean : exchangeBeens) {
                    if (mToEntity.getCode().equals(listBean.getCode())) {
                        mToEntity = listBean;
                        break;
                    }
                }
                mTextViewTo.setText(mToEntity.getName());
            }
        }
        // Requests the rate for the restored pair. With no saved pair it returns early at its
        // guard.
        getExchangeStandard();
        if (!TextUtils.isEmpty(exchangeAllData)) {
            // Parses the same resource again to fill the shared popup list. A parse that yields
            // null or an empty list leaves the previous contents in place.
            List<ExchangeEntity.ResultBean.ListBean> listBeens = new Gson().fromJson(exchangeAllData, new TypeToken<List<ExchangeEntity.ResultBean.ListBean>>() {
            }.getType());
            if (listBeens != null && listBeens.size() != 0) {
                mExchangeData.clear();
                mExchangeData.addAll(listBeens);
            }
        }
        // No saved selection: default to USD -> CNY
        if (mExchangeData != null && mExchangeData.size() != 0 && mFromEntity == null && mToEntity == null) {
            // Both sides start null here, so the loop stops as soon as it has found both USD and
            // CNY, in either order.
            for (ExchangeEntity.ResultBean.ListBean listBean : mExchangeData) {
                if ("USD".equals(listBean.getCode())) {
                    mTextViewFrom.setText(listBean.getName());
                    mFromEntity = listBean;
                    if (mToEntity != null) {
                        break;
                    }
                } else if ("CNY".equals(listBean.getCode())) {
                    mTextViewTo.setText(listBean.getName());
                    mToEntity = listBean;
                    if (mFromEntity != null) {
                        break;
                    }
                }
            }
            // Fetches the rate for the default pair, which was not yet set when the earlier
            // request ran.
            getExchangeStandard();
        }
        // Listeners are attached last, after the list and the choices exist.
        initListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves both choices so the next visit restores them. A null choice is written as "null",
        // as initData expects.
        PreferencesUtils.getInstances(mContext).setExchangeFromEntity(new Gson().toJson(mFromEntity));
        PreferencesUtils.getInstances(mContext).setExchangeToEntity(new Gson().toJson(mToEntity));
    }
}
