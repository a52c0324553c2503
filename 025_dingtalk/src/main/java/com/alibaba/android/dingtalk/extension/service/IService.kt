package com.alibaba.android.dingtalk.extension.service

/**
 * 所有正式发布的Service都必须实现此接口
 */
interface IService
