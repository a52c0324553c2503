/*
 * Declares the organisation queries registered under the plugin name "org_service". They cover the
 * current user's premium org and employee records, lookups by corpId combined with a staffId, a
 * staffId list or a mobile number, and every org the current user belongs to. Each method returns
 * void and delivers its result only through the ApiCallback it receives.
 */
package com.alibaba.android.dingtalk.openapi.user.service;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.service.IService;
import com.alibaba.android.dingtalk.openapi.user.model.OrgEmployeeInfoObject;
import com.alibaba.android.dingtalk.openapi.user.model.OrgInfoObject;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

import java.util.List;

/**
 * The batch and all-orgs methods hand back a List of OrgEmployeeInfoObject, and the other lookups
 * hand back a single object.
 */
@RegisterPlugin("org_service")
public interface OrgService extends IService {

    /**
     * 获取当前主界面用户的高级版信息
     */
    void getPremiumOrgInfo(ApiCallback<OrgInfoObject> callback);

    /**
     * 获取当前主界面用户的高级版员工信息
     */
    void getPremiumEmployeeInfo(ApiCallback<OrgEmployeeInfoObject> callback);

    /**
     * 获取指定corpId的高级版信息
     */
    void getOrgInfo(String corpId, ApiCallback<OrgInfoObject> callback);

    /**
     * 获取指定corpId和staffId的高级版员工信息
     */
    void getUserEmployeeInfo(String staffId, String corpId, ApiCallback<OrgEmployeeInfoObject> callback);

    /**
     * 批量获取指定corpId和staffId的高级版员工信息
     *
     * 备注:staffId必须是当前corp下的人，指定corpId获取其它corp的员工信息是无权限的
     */
    void getUserEmployeesInfo(List<String> staffId, String corpId, ApiCallback<List<OrgEmployeeInfoObject>> callback);

    /**
     * 获取指定corpId和手机号的高级版员工信息
     */
    void getUserEmployeesInfoByMobile(String mobile, String corpId, ApiCallback<OrgEmployeeInfoObject> callback);

    /**
     * 获取当前用户所有组织信息，以及用户在各自组织下的员工信息
     */
    void getCurrentUserOrgList(ApiCallback<List<OrgEmployeeInfoObject>> callback);

}
