/*
 * Declares checks of the current user's relation to another user, identified by uid. The follow
 * and friend answers return synchronously as booleans, while the workmate answer arrives through
 * an ApiCallback.
 */
package com.alibaba.android.dingtalk.openapi.user.service;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.service.IService;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

@RegisterPlugin("relation_service")
public interface RelationService extends IService {

    /**
     * 当前用户是否关注指定钉钉uid的用户
     */
    boolean isConcern(String uid);

    /**
     * 当前用户是否和指定钉钉uid的用户是钉友关系
     */
    boolean isFriend(String uid);

    /**
     * 当前用户是否和指定钉钉uid的用户是同事关系
     */
    void isWorkmate(final String uid, ApiCallback<Boolean> callback);

}
