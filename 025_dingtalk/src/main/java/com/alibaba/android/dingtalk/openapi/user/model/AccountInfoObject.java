/*
 * Serializable basic account profile: user id, nickname, display name, avatar and active flag.
 */
package com.alibaba.android.dingtalk.openapi.user.model;

import java.io.Serializable;

public class AccountInfoObject implements Serializable{
    public String dingUid;
    public String nick;
    public String displayName;
    public String avatar;
    public boolean isActive;
}
