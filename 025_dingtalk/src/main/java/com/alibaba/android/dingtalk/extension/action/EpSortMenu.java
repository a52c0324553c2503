/*
 * Abstract base that joins sortable action behaviour with the menu contract.
 */
package com.alibaba.android.dingtalk.extension.action;

public abstract class EpSortMenu<T> extends EpSortableAction implements EpMenu<T>{

}
