/*
 * Serializable description of whose profile is open: user and organization ids, plus flags for
 * friend, external contact, customer, local address-book contact, or the current user.
 */
package com.alibaba.android.dingtalk.openapi.user.model;

import java.io.Serializable;

public class ProfileEntryObject implements Serializable{
    /**
     * 用户id
     */
    public String dingUid;

    /**
     * 组织id
     */
    public String corpId;

    /**
     * 是否好友
     */
    public boolean isFriend;

    /**
     * 是否外部联系人
     */
    public boolean isExternal;

    /**
     * 是否客户
     */
    public boolean isCustomer;

    /**
     * 是否本地的通讯录联系人，非用户
     */
    public boolean isLocalContact;

    /**
     * 是否本人
     */
    public boolean isSelf;
}
