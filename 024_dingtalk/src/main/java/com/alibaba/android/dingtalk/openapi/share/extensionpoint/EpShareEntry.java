/*
 * Extension point listed by ShareExtensions under "share_entry_config", answering per ShareTarget.
 */
package com.alibaba.android.dingtalk.openapi.share.extensionpoint;

import com.alibaba.android.dingtalk.openapi.share.model.ShareTarget;

public interface EpShareEntry {

    boolean isDisableEntry(ShareTarget target);

}
