/*
 * Carries content to be shared: text, local and picture URIs, a link, and extra string pairs.
 */
package com.alibaba.android.dingtalk.openapi.share.model;

import java.util.Map;

/**
 * 分享内容
 */
public class ShareObject {
    public String title;
    public String content;
    public String localUri;
    public String pictureUri;
    public String linkUrl;
    public Map<String, String> extension;
}
