/*
 * An extension contract through which a plugin supplies a list of host names.
 */
package com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint;

import java.util.List;

public interface EpAccessUrl {
    List<String> getWhiteHosts();
}
