/*
 * Tracks per-session timeouts. Each ConvRequest is stored by session id in a concurrent map
 * together with a RequestTask, which is scheduled on a single-thread executor. When a scheduled
 * task fires, it removes its session from the map and, if the entry was still there, calls the
 * ICallback with the session id. Removing a session first cancels its scheduled future, so a reply
 * that arrives before the deadline prevents the callback. mCallback is called without a null
 * check, so it has to be set before any task fires.
 */
package com.fenrorex.chat.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.fenrorex.chat.entity.ConvRequest;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.entity.language.Language;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 超时管理器
 */

public class TimeOutManager {
    private static final int NEW = 0;

    private ConcurrentHashMap<Integer, ConvRequest> queue = new ConcurrentHashMap<>();
    ScheduledExecutorService timeroutExecutor;
    private ICallback mCallback;

    private Context context;


    public TimeOutManager(Context context) {
        this.context = context;
        timeroutExecutor = new ScheduledThreadPoolExecutor(1);
    }

    public void addTask(ConvRequest timeoutTask) {
        // Attaches a task but schedules nothing; executeTask must be called to start the timer.
        RequestTask task = new RequestTask(timeoutTask.getSessionId(), new Callable() {
            @Override
            public Object call() throws Exception {
                return null;
            }
        });
        timeoutTask.setRequestTask(task);
        queue.put(timeoutTask.getSessionId(), timeoutTask);
    }

    public void executeTask(int sessionId, int timeOutSeconds) {
        ConvRequest timeoutTask = getConvRequest(sessionId);
        if (timeoutTask != null) {
            RequestTask task = timeoutTask.getRequestTask();
            if (task != null) {
                // The delay here is in seconds, unlike the millisecond delay of addTask(int,
                // Language, int).
                task.future = timeroutExecutor.schedule(task, timeOutSeconds, TimeUnit.SECONDS);
            }
        }

    }

    public void clear() {
        // Clears only the map; futures already scheduled still run but find no entry, so no
        // callback fires.
        queue.clear();
    }

    public void addTask(int sessionId, Language srcLanguage, int timeOut) {
        RequestTask task = new RequestTask(sessionId, new Callable() {
            @Override
            public Object call() throws Exception {
                return null;
            }
        });
        ConvRequest timeoutTask = new ConvRequest();
        timeoutTask.setSessionId(sessionId);
        timeoutTask.setSrcLanguage(srcLanguage);
        timeoutTask.setRequestTask(task);
        queue.put(sessionId, timeoutTask);
        // Scheduling after put means the task finds its entry when it runs, even with a zero
        // delay.
        task.future = timeroutExecutor.schedule(task, timeOut, TimeUnit.MILLISECONDS);
    }

    public boolean contains(int sessionId) {
        boolean result = queue.containsKey(sessionId);
        return result;
    }

    public ConvRequest getConvRequest(int sessionId) {
        if (queue.containsKey(sessionId)) {
            return queue.get(sessionId);
        }
        return null;
    }

    public void updateConvRequest(int sessionId, ConvRequest request) {
        queue.put(sessionId, request);
    }

    public void remove(int sessionId) {
        if (queue.containsKey(sessionId)) {
            ConvRequest request=queue.remove(sessionId);
            if(request!=null&&request.getRequestTask()!=null){
                Logger.i("remove session timeOut:"+sessionId);
                request.getRequestTask().remove();
            }

        }

    }

    public interface ICallback {
        void onTimeOut(int sessionId);
    }

    public class RequestTask extends FutureTask<Integer> {
        private int sessionId;
        Future future;
        public RequestTask(int sessionId, @NonNull Callable callable) {
            super(callable);
            this.sessionId = sessionId;
        }


        @Override
        public void run() {
            super.run();
            // remove returns null if the session was already removed or cleared, so the callback
            // fires at most once per stored entry.
            if (queue.remove(sessionId) != null) {
                mCallback.onTimeOut(sessionId);
            }

        }
        public void remove(){
           // cancel(true) returns false if the task already ran or was already cancelled; the null
           // check covers a task that was never scheduled.
           if( future!=null&& future.cancel(true)){
                Logger.d("cancel succ");
            }else{
               Logger.d("cancel fail");
            }
        }
    }

    public ICallback getmCallback() {
        return mCallback;
    }

    public void setmCallback(ICallback mCallback) {
        this.mCallback = mCallback;
    }
}
