// Host stand-in (live-streaming host).
package com.yy.mobile.ui.publicchat.model.dispatcher;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.ui.publicchat.model.queue.ChannelMessageQueue;
import com.yymobile.core.channel.ChannelMessage;

import java.util.Collection;
import java.util.List;

/** Hands the parsed messages to the chat view in batches, every INTERVAL ms on the main thread, while there are any. */
public class DeliveryDispatcher implements IDispatcher {
    public static final long INTERVAL = 100;

    public interface DeliveryCallback {
        void timeToUpdateData(Collection<ChannelMessage> messageList);
    }

    private final ChannelMessageQueue queue;
    private final DeliveryCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean working;
    private final Runnable deliver = new Runnable() {
        public void run() {
            List<ChannelMessage> batch = queue.drain();
            if (batch.isEmpty()) {
                working = false;
                return;
            }
            callback.timeToUpdateData(batch);
            handler.postDelayed(this, INTERVAL);
        }
    };

    public DeliveryDispatcher(ChannelMessageQueue queue, DeliveryCallback callback) {
        this.queue = queue;
        this.callback = callback;
    }

    public void startWork() {
        if (working) return;
        working = true;
        handler.postDelayed(deliver, INTERVAL);
    }

    public void stopWork() {
        working = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isWorking() {
        return working;
    }
}
