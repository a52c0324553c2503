/*
 * Mutable holder for shared content, handed to EpShareInterceptor; every field starts null.
 */
package com.alibaba.android.dingtalk.openapi.share.model;

public class ShareObject {

    public String localUri;
    public String linkUrl;
    public String title;
    public String content;
    public String pictureUri;
}
