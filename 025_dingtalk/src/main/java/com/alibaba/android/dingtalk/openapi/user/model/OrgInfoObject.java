/*
 * Serializable organization summary: name, id, logo, an integer certification level and an edition
 * type.
 */
package com.alibaba.android.dingtalk.openapi.user.model;

import java.io.Serializable;

/**
 * 企业组织相关内容
 */
public class OrgInfoObject implements Serializable {
    /**
     * 组织名称
     */
    public String orgName;

    /**
     * 组织id
     */
    public String corpId;

    /**
     * logo
     */
    public String logo;

    /**
     * 认证标识
     */
    public int authLevel;

    /**
     * 组织版本类型
     */
    public Type type = Type.Other;

    /**
     * Only two editions are distinguished, and the type field starts as Other until set.
     */
    public static enum Type {
        Premium,
        // 其他版本
        Other
    }
}
