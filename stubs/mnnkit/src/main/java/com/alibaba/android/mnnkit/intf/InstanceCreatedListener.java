// Stand-in for the vision engine core: outcome of an actor's createInstanceAsync.
package com.alibaba.android.mnnkit.intf;

public interface InstanceCreatedListener<T> {
    void onSucceeded(T instance);

    void onFailed(int code, Error error);
}
