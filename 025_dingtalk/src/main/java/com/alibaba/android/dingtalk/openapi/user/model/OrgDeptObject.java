/*
 * Serializable department record: numeric id, name, member count and owning organization id.
 */
package com.alibaba.android.dingtalk.openapi.user.model;

import java.io.Serializable;

public class OrgDeptObject implements Serializable{
    //部门id
    public long deptId;

    //部门名称
    public String deptName;
    //用户数
    public int memberCount;
    //部门所属企业标识
    public String corpId;
}
