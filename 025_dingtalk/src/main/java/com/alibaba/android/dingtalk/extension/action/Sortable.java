/*
 * Supplies an optional sort index, which may be null.
 */
package com.alibaba.android.dingtalk.extension.action;

public interface Sortable {
    Integer getSortIndex();
}
