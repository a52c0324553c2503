/*
 * Offers a UserNavService whose methods return at once without opening any page or using the
 * Context. The chooser never calls its callback, so no ChooseResponseObject is delivered. isEmpty
 * reports true, and the RawConfig field is only kept for setRawConfig and getRawConfig.
 */
package com.alibaba.android.dingtalk.openapi.user.service;

import android.content.Context;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.openapi.user.model.ChooseRequestObject;
import com.alibaba.android.dingtalk.openapi.user.model.ChooseResponseObject;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

public class UserNavService$$Impl
    implements RawConfigHolder, UserNavService, EmptyImplMark {

  private RawConfig mRawConfig;

  public void setRawConfig(RawConfig rawConfig) {
    mRawConfig = rawConfig;
  }

  public RawConfig getRawConfig() {
    return mRawConfig;
  }

  @Override public void navToUserProfile(Context context, String uid) {
  }

  @Override public void navToUserProfile(Context context, String corpId,
      String staffId) {
  }

  /**
   * The chooser request is ignored, so a caller waiting for the selected users gets nothing back.
   */
  @Override
  public void navToChoosePage(Context context,
      ChooseRequestObject chooseRequest,
      ApiCallback<ChooseResponseObject> callback) {
  }

  @Override public void navToOrgContact(Context context, String corpId,
      long deptId) {
  }

  public boolean isEmpty() {
    return true;
  }
}
