/*
 * Shows a simple text page: the title comes from the "name" intent extra and the body from the
 * "text" extra. Only the back button is handled.
 */
package com.fenrorex.callcenterui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.bridge.arouterservice.information.InformationArouterService;
import com.fenrorex.callcenterui.R;
import com.fenrorex.callcenterui.activity.base.TitleBarActivity;

/**
 * 说明
 */
public class CallExplain extends TitleBarActivity implements View.OnClickListener {

    TextView call_explain_tv_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mILogin = InformationArouterService.getLoginInfo();
        setContentView(R.layout.activity_call_explain);
    }

    @Override
    public void initView() {
        super.initView();
        // The caller must supply both the "name" and "text" extras. Nothing here checks for them.
        setTitleText(getIntent().getStringExtra("name"));
        call_explain_tv_text = (TextView) findViewById(R.id.call_explain_tv_text);
        call_explain_tv_text.setText(getIntent().getStringExtra("text"));
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view is ignored.
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

}
