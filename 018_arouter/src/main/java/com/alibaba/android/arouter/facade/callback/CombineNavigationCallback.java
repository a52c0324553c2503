/*
 * Fans one navigation event out to several NavigationCallback listeners, so a single callback slot
 * can notify more than one listener. Each constructor gathers up to two callbacks or callback
 * lists into one internal list, and each of the four event methods forwards its Postcard to every
 * gathered callback in that list's order.
 */
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个NavigationCallback组合
 */
public class CombineNavigationCallback implements NavigationCallback {
    /**
     * Filled only by the constructors and never changed afterwards, so the order in which
     * callbacks were added is the order in which they are notified.
     */
    private final List<NavigationCallback> mNavigationCallbacks = new ArrayList<>();

    /**
     * A null argument is skipped rather than stored, so passing one real callback and one null
     * gives a combination with one entry.
     */
    public CombineNavigationCallback(NavigationCallback c1, NavigationCallback c2) {
        if (null != c1) {
            mNavigationCallbacks.add(c1);
        }
        if (null != c2) {
            mNavigationCallbacks.add(c2);
        }
    }

    /**
     * The single callback c1 goes in first, so it is notified before any callback taken from the
     * list c2.
     */
    public CombineNavigationCallback(NavigationCallback c1, List<NavigationCallback> c2) {
        if (null != c1) {
            mNavigationCallbacks.add(c1);
        }
        if (null != c2) {
            mNavigationCallbacks.addAll(c2);
        }
    }

    public CombineNavigationCallback(List<NavigationCallback> c1, List<NavigationCallback> c2) {
        if (null != c1) {
            mNavigationCallbacks.addAll(c1);
        }
        if (null != c2) {
            mNavigationCallbacks.addAll(c2);
        }
    }

    @Override
    public void onFound(Postcard postcard) {
        // Every callback gets the same Postcard instance; an exception thrown by one stops the
        // loop, and later callbacks miss the event.
        for (NavigationCallback navigationCallback : mNavigationCallbacks) {
            navigationCallback.onFound(postcard);
        }
    }

    @Override
    public void onLost(Postcard postcard) {
        for (NavigationCallback navigationCallback : mNavigationCallbacks) {
            navigationCallback.onLost(postcard);
        }
    }

    @Override
    public void onArrival(Postcard postcard) {
        for (NavigationCallback navigationCallback : mNavigationCallbacks) {
            navigationCallback.onArrival(postcard);
        }
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        for (NavigationCallback navigationCallback : mNavigationCallbacks) {
            navigationCallback.onInterrupt(postcard);
        }
    }
}
