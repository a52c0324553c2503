/*
 * Provides an AccountService with no behaviour. isLogined reports false, each query method returns
 * without calling its callback, and isEmpty reports true. The only state is the RawConfig.
 * setRawConfig stores it, getRawConfig returns it unchanged, and no other method reads it.
 */
package com.alibaba.android.dingtalk.openapi.user.service;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.openapi.user.model.AccountInfoObject;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

import java.util.List;

/**
 * 该模块主要提供钉钉账号相关的基础信息查询能力
 */
public class AccountService$$Impl
    implements RawConfigHolder, AccountService, EmptyImplMark {

  private RawConfig mRawConfig;

  public void setRawConfig(RawConfig rawConfig) {
    mRawConfig = rawConfig;
  }

  public RawConfig getRawConfig() {
    return mRawConfig;
  }

  @Override public boolean isLogined() {
    return false;
  }

  /**
   * The callback is dropped, so a caller that waits for the account info before continuing never
   * gets a success or a failure.
   */
  @Override public void getCurrentAccountInfo(ApiCallback<AccountInfoObject> callback) {
  }

  @Override public void getAccountInfoByUid(String uid,
      ApiCallback<AccountInfoObject> callback) {
  }

  @Override public void getAccountInfoByUids(List<String> uids, int pageSize,
      ApiCallback<List<AccountInfoObject>> callback) {
  }

  public boolean isEmpty() {
    return true;
  }
}
