/*
 * Callback invoked once per item during the traversals in VisitUtils.
 */
package com.alibaba.android.dingtalk.scan.utils;

public interface VisitUtils$Visitor<T> {
   void onVisit(T item);
}
