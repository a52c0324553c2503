/*
 * Implements every OrgService query as an empty body, so no org record, employee record or error
 * ever reaches the supplied callback, whatever corpId, staffId or mobile is passed, including
 * null. isEmpty returns true. A RawConfig can be stored and read back through setRawConfig and
 * getRawConfig, and nothing else here reads it.
 */
package com.alibaba.android.dingtalk.openapi.user.service;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.openapi.user.model.OrgEmployeeInfoObject;
import com.alibaba.android.dingtalk.openapi.user.model.OrgInfoObject;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

import java.util.List;

public class OrgService$$Impl
    implements RawConfigHolder, OrgService, EmptyImplMark {

  private RawConfig mRawConfig;

  public void setRawConfig(RawConfig rawConfig) {
    mRawConfig = rawConfig;
  }

  public RawConfig getRawConfig() {
    return mRawConfig;
  }

  /**
   * A caller that chains its next step on this callback, or on any callback in this class, does
   * not proceed.
   */
  @Override public void getPremiumOrgInfo(ApiCallback<OrgInfoObject> callback) {
  }

  @Override public void getPremiumEmployeeInfo(ApiCallback<OrgEmployeeInfoObject> callback) {
  }

  @Override public void getOrgInfo(String corpId,
      ApiCallback<OrgInfoObject> callback) {
  }

  @Override public void getUserEmployeeInfo(String staffId, String corpId,
      ApiCallback<OrgEmployeeInfoObject> callback) {
  }

  @Override public void getUserEmployeesInfo(List<String> staffId, String corpId,
      ApiCallback<List<OrgEmployeeInfoObject>> callback) {
  }

  @Override public void getUserEmployeesInfoByMobile(String mobile,
      String corpId, ApiCallback<OrgEmployeeInfoObject> callback) {
  }

  @Override public void getCurrentUserOrgList(
      ApiCallback<List<OrgEmployeeInfoObject>> callback) {
  }

  /**
   * Returns true with no condition, so this object reports itself empty.
   */
  public boolean isEmpty() {
    return true;
  }
}
