/*
 * Extension point listed by ShareExtensions under "share_interceptor"; receives the ShareTarget
 * and the ShareObject content.
 */
package com.alibaba.android.dingtalk.openapi.share.extensionpoint;

import com.alibaba.android.dingtalk.openapi.share.model.ShareObject;
import com.alibaba.android.dingtalk.openapi.share.model.ShareTarget;

public interface EpShareInterceptor {

    boolean onInterceptShare(ShareTarget target, ShareObject shareObject);

}
