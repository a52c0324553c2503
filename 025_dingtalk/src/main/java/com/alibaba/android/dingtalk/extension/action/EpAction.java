/*
 * Marker interface with no methods, shared by extension point actions.
 */
package com.alibaba.android.dingtalk.extension.action;

public interface EpAction {
}
