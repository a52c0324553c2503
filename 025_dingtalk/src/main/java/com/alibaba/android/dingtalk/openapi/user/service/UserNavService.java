/*
 * Declares navigation entry points started from a caller's Context. They open a user's profile by
 * uid or by corpId plus staffId, a chooser page driven by a ChooseRequestObject whose outcome
 * returns through an ApiCallback, and an org contact page for a corpId and department id.
 */
package com.alibaba.android.dingtalk.openapi.user.service;

import android.content.Context;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.service.IService;
import com.alibaba.android.dingtalk.openapi.user.model.ChooseRequestObject;
import com.alibaba.android.dingtalk.openapi.user.model.ChooseResponseObject;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

@RegisterPlugin("user_nav_service")
public interface UserNavService extends IService {

    /**
     * 根据“钉钉uid”跳转个人资料页
     */
    void navToUserProfile(Context context, String uid);

    /**
     * 根据“企业corpId”&“员工staffId”跳转个人资料页
     */
    void navToUserProfile(Context context, String corpId, String staffId);

    /**
     * 根据参数，跳转到选人页面
     */
    void navToChoosePage(Context context, ChooseRequestObject chooseRequest, ApiCallback<ChooseResponseObject> callback);

    /**
     *  根据企业id / 部门id，跳转联系人二级部门列表页面
     */
    void navToOrgContact(Context context,String corpId,long deptId);

}
