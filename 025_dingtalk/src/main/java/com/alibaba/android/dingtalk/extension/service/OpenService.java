package com.alibaba.android.dingtalk.extension.service;

/**
 * <p>
 *     开放服务基类，支持设置关联的bundleId
 * </p>
 */
public abstract class OpenService implements IService{

    /**
     * 是否检查bundleId
     *
     * @return enable
     */
    @Deprecated
    public boolean isBundleIdSensitive(){
        // Defaults to false; a subclass must override this to turn bundleId checking on.
        return false;
    }

    /**
     * 设置关联的bundleId
     *
     * @param bundleId id
     */
    public void setBundleId(String bundleId){

    }

    /**
     * 初始化
     */
    public abstract void init();


}
