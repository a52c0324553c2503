/*
 * Serializable result of a contact pick: chosen employees and departments, plus the request's
 * identifying key.
 */
package com.alibaba.android.dingtalk.openapi.user.model;

import java.io.Serializable;
import java.util.List;

public class ChooseResponseObject implements Serializable {

    // 开启消息回调时区分请求的key
    public String identifyFlag;

    // 已经选择的人的列表
    public List<OrgEmployeeInfoObject> userList;

    // 已经选择的部门的列表
    public List<OrgDeptObject> deptList;
}
