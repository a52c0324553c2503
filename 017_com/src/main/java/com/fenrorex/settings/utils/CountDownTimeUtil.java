package com.fenrorex.settings.utils;

import android.os.CountDownTimer;

/**
 * A count-down that runs one callback each interval and another at the end, and carries the id of
 * the card it waits for.
 */
public class CountDownTimeUtil {

    private final CountDownTimer timer;
    private Runnable onTick;
    private Runnable onFinish;
    private int targert = -1;

    public CountDownTimeUtil(long millisInFuture, long countDownInterval) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (onTick != null) onTick.run();
            }

            @Override
            public void onFinish() {
                if (onFinish != null) onFinish.run();
            }
        };
    }

    public CountDownTimeUtil setOnTickCallBack(Runnable onTick) {
        this.onTick = onTick;
        return this;
    }

    public CountDownTimeUtil setOnFinishCallBack(Runnable onFinish) {
        this.onFinish = onFinish;
        return this;
    }

    public CountDownTimeUtil setTargert(int targert) {
        this.targert = targert;
        return this;
    }

    public int getTargert() {
        return targert;
    }

    public CountDownTimeUtil start() {
        timer.start();
        return this;
    }

    public void cancel() {
        timer.cancel();
    }
}
