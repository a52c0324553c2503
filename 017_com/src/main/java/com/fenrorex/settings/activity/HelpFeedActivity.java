/*
 * Shows two entries, help and feedback, and opens a separate screen for each. The BaseActivity
 * hooks supply a PresenterHelper presenter, the layout, the title text from SkinManagerUtil and,
 * in initData, the click wiring.
 */
package com.fenrorex.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.settings.R;
import com.fenrorex.travel3.common.activity.BaseActivity;
import com.fenrorex.travel3.common.helper.PresenterHelper;
import com.fenrorex.travel3.common.mvp.IPresenter;
import com.fenrorex.travel3.common.utils.SkinManagerUtil;

public class HelpFeedActivity extends BaseActivity<IPresenter> implements View.OnClickListener {

    /**
     * Sent as the "flag" extra when the help entry opens HtmlActivity.
     */
    private final static int HTML_TYPE_HELP = 0x0c;//帮助
    private TextView mTv_help;
    private TextView mTv_feed;

    @Override
    public IPresenter initPresenter() {
        return new PresenterHelper();
    }

    @Override
    public int initContextView(Bundle bundle) {
        return R.layout.setting_module_activity_help_feed;
    }

    @Override
    public void initData(Bundle bundle) {
        mTv_help = (TextView) findViewById(R.id.tv_help);
        mTv_feed = (TextView) findViewById(R.id.tv_feed);
        mTv_help.setOnClickListener(this);
        mTv_feed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Matching by view id lets one listener serve both entries; any other id does nothing.
        if (id == R.id.tv_help) {
            Intent intent = new Intent(mContexts, HtmlActivity.class);
            intent.putExtra("flag", HTML_TYPE_HELP);
            startActivity(intent);
        } else if (id == R.id.tv_feed) {
            Intent intent = new Intent(mContexts, CustomFeedActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected String initTitle() {
        return SkinManagerUtil.INSTANCE.getString(R.string.mine_help_feed);
    }

}
