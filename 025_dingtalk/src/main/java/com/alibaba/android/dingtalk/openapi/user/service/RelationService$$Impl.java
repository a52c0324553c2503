/*
 * Gives a RelationService with no behaviour. isConcern and isFriend report false for any uid, null
 * included, isWorkmate leaves its callback uncalled, and isEmpty reports true. The RawConfig field
 * is only stored and returned.
 */
package com.alibaba.android.dingtalk.openapi.user.service;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

public class RelationService$$Impl
    implements RawConfigHolder, RelationService, EmptyImplMark {

  private RawConfig mRawConfig;

  public void setRawConfig(RawConfig rawConfig) {
    mRawConfig = rawConfig;
  }

  public RawConfig getRawConfig() {
    return mRawConfig;
  }

  /**
   * Here false means no relation was checked, not that none exists.
   */
  @Override public boolean isConcern(String uid) {
    return false;
  }

  @Override public boolean isFriend(String uid) {
    return false;
  }

  @Override public void isWorkmate(String uid, ApiCallback<Boolean> callback) {
  }

  public boolean isEmpty() {
    return true;
  }
}
