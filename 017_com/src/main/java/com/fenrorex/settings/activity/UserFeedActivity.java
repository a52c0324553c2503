/*
 * Collects feedback text and an optional contact, then posts both with fixed metadata to
 * UrlConstant.COMFIRM_FEED. initData wires the screen in order: bindView finds the views,
 * bindListener attaches handlers that need those views, and bindData opens the keyboard. The
 * submit button is enabled only while the content holds at least 15 characters. The request
 * callbacks show loading before the call, report success or failure by toast, and hide loading
 * afterwards.
 */
package com.fenrorex.settings.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenrorex.asmack.entity.model.LoginRes;
import com.fenrorex.asmack.utils.ALoginResUtil;
import com.fenrorex.model.common.http.callback.decorate.HttpCallBackDecorate;
import com.fenrorex.model.common.http.client.HttpRequestClient;
import com.fenrorex.moui.common.acitivity.MVPActivity;
import com.fenrorex.moui.common.mvp.IPresenter;
import com.fenrorex.moui.common.utils.HttpUtils;
import com.fenrorex.moui.common.utils.KeyBoardUtils;
import com.fenrorex.moui.common.utils.NetUtils;
import com.fenrorex.moui.common.utils.UIUtils;
import com.fenrorex.settings.R;
import com.fenrorex.settings.constant.UrlConstant;

import java.util.Map;

public class UserFeedActivity extends MVPActivity<IPresenter> implements View.OnClickListener {

    /**
     * 反馈内容
     */
    private EditText mFeed_content;
    /**
     * 联系方式
     */
    private EditText mInput_contract;
    /**
     * 提交按钮
     */
    private Button mFeed_confirm;

    private LinearLayout mRoot_view;

    private LoginRes mLoginRes;

    /**
     * Layout resource for this screen.
     */
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_user_feed;
    }

    public void setupActivityComponent() {

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initHeader(getString(R.string.feed));
        bindView();
        bindListener();
        bindData();
    }

    /**
     * Must run before bindListener, since that method dereferences each field found here.
     */
    private void bindView() {
        mRoot_view = (LinearLayout) findViewById(R.id.ll_feed_root_view);
        mFeed_content = (EditText) findViewById(R.id.et_feed_content);
        mInput_contract = (EditText) findViewById(R.id.et_input_contract);
        mFeed_confirm = (Button) findViewById(R.id.btn_feed_confirm);
    }

    private void bindListener() {
        mRoot_view.setOnClickListener(this);
        mFeed_confirm.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        mFeed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the untrimmed length, e.g. 14 characters disable the button and 15 enable
                // it; submitFeed later trims, so leading or trailing spaces count toward this
                // threshold.
                if (s.length() >= 15) {
                    mFeed_confirm.setEnabled(true);
                    mFeed_confirm.setBackgroundResource(R.drawable.setting_module_btn_blue_selector);
                } else {
                    mFeed_confirm.setEnabled(false);
                    mFeed_confirm.setBackgroundResource(R.drawable.setting_module_information_btn_gray);
                }
            }
        });

        // Together with the next two calls, lets the feedback wrap over several lines instead of
        // scrolling on one line.
        mFeed_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mFeed_content.setSingleLine(false);
        mFeed_content.setHorizontallyScrolling(false);
    }

    private void bindData() {
        mLoginRes =  ALoginResUtil.getLoginRes();
        KeyBoardUtils.openKeybord(mFeed_content, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on the background container dismisses the keyboard.
        if (id == R.id.ll_feed_root_view) {
            KeyBoardUtils.closeKeybord(mFeed_content, this);
        } else if (id == R.id.btn_feed_confirm) {
            submitFeed();
        } else if (id == R.id.back) {
            KeyBoardUtils.closeKeybord(mFeed_content, mContext);
            finish();
        }
    }

    private void submitFeed() {
        // Returns without sending when isConnectedAndToast reports no connection.
        if (!NetUtils.isConnectedAndToast(mContext)) return;
        String content = mFeed_content.getText().toString().trim();
        String number = mInput_contract.getText().toString().trim();
        // Every metadata field except content and contact is a fixed constant, and username is
        // always sent empty.
        Map<String, Object> map = new ArrayMap<>();
        map.put("username", "");
        map.put("content", content);
        map.put("contact", number);
        map.put("feedbackType", "1");
        map.put("feedbackFrom", "2");
        map.put("module", "2");
        map.put("firmwareVersion", "1.0.0");

        HttpRequestClient.getInstance().httpPost(mContext, UrlConstant.COMFIRM_FEED, map, new HttpCallBackDecorate() {

            @Override
            public void onBefore() {
                super.onBefore();
                showLoading();
            }

            @Override
            public void onSuccess(String httpResponse) {
                // An empty body counts as failure even though the request itself succeeded.
                if (TextUtils.isEmpty(httpResponse)) {
                    UIUtils.showToastSafely(getString(R.string.setting_module_commit_faile));
                    return;
                }
                // HttpUtils.checkHttp decides success; only then is the screen closed, so after a
                // failure the typed text stays for a retry.
                boolean hasResult = HttpUtils.checkHttp(httpResponse, 8000);
                if (hasResult) {
                    UIUtils.showToastSafely(getString(R.string.commit_success));
                    finish();
                } else {
                    UIUtils.showToastSafely(getString(R.string.setting_module_commit_faile));
                }
            }

            @Override
            public void onError(String error) {
                // Checks connectivity again after the failure to choose between a generic failure
                // toast and a no-network toast; onFail below does the same.
                if (NetUtils.isConnected(mContext)) {
                    UIUtils.showToastSafely(getString(R.string.setting_module_commit_faile));
                } else {
                    UIUtils.showToastSafely(getString(R.string.setting_module_no_network));
                }
            }

            @Override
            public void onFail(String failMsg) {
                if (NetUtils.isConnected(mContext)) {
                    UIUtils.showToastSafely(getString(R.string.setting_module_commit_faile));
                } else {
                    UIUtils.showToastSafely(getString(R.string.setting_module_no_network));
                }
            }

            @Override
            public void onAfter(String resultCode) {
                super.onAfter(resultCode);
                // Pairs with showLoading in onBefore so the indicator is cleared after every
                // outcome.
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the keyboard opened in bindData if the screen is destroyed while it is still
        // showing.
        KeyBoardUtils.closeKeybord(mFeed_content, mContext);
    }
}
