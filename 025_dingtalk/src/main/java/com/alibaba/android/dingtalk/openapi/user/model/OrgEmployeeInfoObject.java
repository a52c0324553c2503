/*
 * Extends the account profile with organization membership: organization name and id, admin flag,
 * staff id, in-organization name and departments.
 */
package com.alibaba.android.dingtalk.openapi.user.model;

import java.util.List;

public class OrgEmployeeInfoObject extends AccountInfoObject {
    public String orgName;
    public String corpId;
    public boolean isAdmin;
    public String staffId;
    public String orgUserName;
    public List<OrgDeptObject> deptList;
}
