/*
 * Shows a four-second countdown, one tick per second, then opens the language selection screen.
 * The timer is created with the activity but started only in initData, after the text view it
 * writes to is found. onDestroy cancels it so that leaving early does not trigger the screen
 * change.
 */
package com.fenrorex.globalsurf.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.base.HeaderActivity;

public class CountDownActivity extends HeaderActivity {


    /**
     * 倒计时
     */
    private TextView mTv_count_down;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_count_down;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //倒计时文本
        mTv_count_down = (TextView) findViewById(R.id.tv_count_down);

        //开始计时
        mCountDownTimer.start();
    }

    /**
     * 倒计时
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 2999 ms shows as 2.
            mTv_count_down.setText(millisUntilFinished / 1000 + "");

        }

        @Override
        public void onFinish() {
            //跳转至选择语言
            startNewActivity(SelectAppLanguageActivity.class, true);
        }
    };

    @Override
    protected void onDestroy() {
        // Without cancel, onFinish could still run after the activity is gone and start
        // SelectAppLanguageActivity.
        super.onDestroy();
        //销毁计时器
        mCountDownTimer.cancel();
    }
}
