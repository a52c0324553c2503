package com.alibaba.android.dingtalk.openapi.user.service;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.service.IService;
import com.alibaba.android.dingtalk.openapi.user.model.AccountInfoObject;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

import java.util.List;

/**
 * 该模块主要提供钉钉账号相关的基础信息查询能力
 */
@RegisterPlugin("account_service")
public interface AccountService extends IService {
    /**
     * 检查用户是否已经登录
     *
     * @return true，用户处于登录状态; false，用户处于退登状态
     */
    boolean isLogined();

    /**
     * 获取当前用户账号信息
     */
    void getCurrentAccountInfo(ApiCallback<AccountInfoObject> callback);

    /**
     * 根据“钉钉uid”获取“钉钉用户”信息
     *
     * @param uid      ：钉钉uid，全局唯一，不同于工号，可通过获取联系人或组织成员接口拿到
     */
    void getAccountInfoByUid(String uid, ApiCallback<AccountInfoObject> callback);

    /**
     * 根据“钉钉uid”获取“钉钉用户”信息
     *
     * @param uids     ：钉钉uid列表，全局唯一，不同于工号，可通过获取联系人或组织成员接口拿到
     */
    void getAccountInfoByUids(List<String> uids, int pageSize, ApiCallback<List<AccountInfoObject>> callback);

}
