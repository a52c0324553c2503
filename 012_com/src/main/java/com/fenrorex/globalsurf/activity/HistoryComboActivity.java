/*
 * Shows the purchased-combo screen and acts as the view side of HistoryComboPresenter. Building
 * the layout first injects the routed fields. initData then sets up the title bar, views and buy
 * button, and creates the presenter last, which reads the list, refresh layout and login state
 * back through the getters. The isBackable flag works both ways: it decides what the title back
 * action does, and it is forwarded to SelectComboActivity when the buy button is pressed.
 */
package com.fenrorex.globalsurf.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.ILogin;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.base.HeaderActivity;
import com.fenrorex.globalsurf.mvp.contract.HistotyComboContract;
import com.fenrorex.globalsurf.mvp.presenter.HistoryComboPresenter;

/**
 * desc   : 套餐详情(购买的套餐)
 */
@Route(path = "/globalsurf/main")
public class HistoryComboActivity extends HeaderActivity<HistoryComboPresenter> implements HistotyComboContract.HistoryComboView, View.OnClickListener {

    /**
     * Null until injection runs; the login getters treat a null service as logged out with an
     * empty token.
     */
    @Autowired(name = "/information/login/info")
    ILogin mILogin = null;

    /**
     * Defaults to true; an isBackable intent extra replaces it during injection.
     */
    @Autowired
    boolean isBackable = true;

    private RecyclerView mRecyclerView;
    private Button mCombo_buy;
    private BGARefreshLayout mRefreshLayout;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        // Injection happens while the layout id is requested, so the routed fields are filled by
        // the time this method returns.
        ARouter.getInstance().inject(this);
        return R.layout.activity_history_combo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.combo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When going back is allowed the screen just closes. Otherwise it starts the
                // launcher action through an implicit intent and does not finish, so this screen
                // stays in the back stack.
                if (isBackable) {
                    finish();
                } else {
                    Intent intent = new Intent("com.fenrorex.moui.action.MAIN_LAUNCHER");
                    startActivity(intent);
                }
            }
        });
        setTitleRightText(getString(R.string.lattice_point), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActivity(ReturnPointActivity.class, false);
            }
        });
        mRecyclerView = findViewById(R.id.rc_history_combo_recyclerView);
        mCombo_buy = findViewById(R.id.btn_history_combo_buy);
        mRefreshLayout = findViewById(R.id.refreshLayout);

        mCombo_buy.setOnClickListener(this);
        // Created only after every view field is assigned, so any getter the presenter calls
        // returns the found view rather than null.
        mPresenter = new HistoryComboPresenter(this);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Activity getActivity() {
        return HistoryComboActivity.this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public BGARefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public boolean getIsLogin() {
        // Without an injected login service the user is reported as not logged in.
        if (null != mILogin) {
            return mILogin.isLogin();
        }
        return false;
    }

    @Override
    public String getMonoid() {
        if (null != mILogin) {
            return mILogin.getToken();
        }
        return "";
    }

    @Override
    public void finishWithParam() {
        // Forwards the current isBackable flag as the isBackable extra of the combo selection
        // screen, then closes this one.
        Intent intent = new Intent(HistoryComboActivity.this, SelectComboActivity.class);
        intent.putExtra("isBackable", isBackable);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the buy button is registered with this listener; any other id is ignored.
            case R.id.btn_history_combo_buy:
                finishWithParam();
                break;
            default:
                break;
        }
    }
}
