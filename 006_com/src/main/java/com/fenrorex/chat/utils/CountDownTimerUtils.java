/*
 * Drives a CountDownDialog from an Android CountDownTimer: the dialog stays hidden until ten or
 * fewer seconds remain, then shows and has its seconds label updated on each tick. On finish it
 * shows a timeout text and notifies the listener. State is set by startCountDown and
 * cancelCountDown, and onTick and onFinish overwrite it as the timer runs.
 */
package com.fenrorex.chat.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.WindowManager;

import com.fenrorex.chat.R;
import com.fenrorex.logger.Logger;

public class CountDownTimerUtils extends CountDownTimer {
    private CountDownDialog view;
    private OnCountDownTimerListener listener;
    private Context context;

    private State state=State.NONE;
    public interface OnCountDownTimerListener{
        void onFinish();
        void onKeyUp();
    }
    public enum State{
        NONE,START,SHOW,CANCEL,PAUSE,FINISH
    }

    public CountDownTimerUtils(Context context, CountDownDialog view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.context = context;
        state=State.NONE;


    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Logs only when the whole seconds left are a multiple of ten: 20400 ms gives 20 and logs,
        // while 19400 ms gives 19 and does not.
        if(millisUntilFinished/1000%10==0){
            Logger.d("countdownTimer onTick:"+(millisUntilFinished/1000));
        }
       int second=Long.valueOf(millisUntilFinished/1000).intValue();
            if(view!=null&&second<=10  ){
                // The first qualifying tick shows the dialog and sets SHOW; later ticks only
                // update the label and set START.
                if(!view.isShowing()){
                    Logger.i(" onTick state show:");
                    view.getmSecondTv().setText(String.valueOf(second));

                    view.show();
                    state=State.SHOW;
                    // Window size and opacity are set after show(): 200 by 120 dp at alpha 0.3.
                    WindowManager.LayoutParams params = view.getWindow().getAttributes();
                    params.width = dip2Px(200);
                    params.height = dip2Px(120);
                    params.alpha=0.3f;
                    view.getWindow().setAttributes(params);
                }else{
                    view.getmSecondTv().setText(String.valueOf(second));
                    state=State.START;
                }
                view.getmDescTv().setText(context.getResources().getString(R.string.cd_desc));

            }






    }
    public int dip2Px(int dip) {

        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 120 dp at density 1.5 gives
        // 180.5, which is cast to 180.
        int px = (int) (dip * density + 0.5f);

        return px;

    }

    @Override
    public void onFinish() {
        state=State.FINISH;
        // The labels change only when a listener is set; otherwise finishing just records FINISH.
        if (listener!=null){
            view.getmSecondTv().setText(String.valueOf(0));
            view.getmDescTv().setText(context.getResources().getString(R.string.cd_timeout));
            listener.onFinish();
        }

    }
    public void dismissDialog(){
        // The timer is cancelled before the dialog is dismissed; otherwise the next tick would
        // find the dialog hidden and show it again.
        cancelCountDown();
        if(view!=null&&view.isShowing()){
            view.dismiss();
        }
    }

    public OnCountDownTimerListener getListener() {
        return listener;
    }

    public void setListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void cancelCountDown(){
        cancel();
        state=State.CANCEL;
    }

    public void startCountDown(){
        if(state==State.START){
            throw new IllegalStateException("state has start");
        }
         start();
         state=State.START;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }
}
