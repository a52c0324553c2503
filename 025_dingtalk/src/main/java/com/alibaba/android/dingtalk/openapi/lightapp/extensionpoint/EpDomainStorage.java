/*
 * A plugin contract registered under the id domain_storage_config. It exposes a maximum key size
 * and a maximum value length as nullable Integers.
 */
package com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;

@RegisterPlugin("domain_storage_config")
public interface EpDomainStorage {
    @Slot("key_max_size")
    Integer getDomainKeyMaxSize();

    @Slot("value_max_length")
    Integer getValueMaxLength();
}
