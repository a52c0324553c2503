package com.alibaba.android.dingtalk.extension.api;

import java.util.List;

/**
 * 扩展点Api注册
 */
public interface OpenApiRegister {
    /**
     * 返回开放的模块集合
     */
    List<OpenApiModule> getOpenApis();
}
