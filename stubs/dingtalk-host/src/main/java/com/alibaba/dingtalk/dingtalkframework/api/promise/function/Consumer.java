// Stand-in for the bundle host's framework: a callback taking one value.
package com.alibaba.dingtalk.dingtalkframework.api.promise.function;

public interface Consumer<T> {
    void accept(T t);
}
