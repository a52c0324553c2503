/*
 * An abstract delegate that a plugin extends to open or download a file of a given type. Each
 * method returns a boolean, and the image and pdf type constants are provided for callers.
 */
package com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint;

import android.content.Context;

abstract public class EpFileDelegate {
    public static final String DEFAULT_IMAGE_TYPE = "image";
    public static final String DEFAULT_PDF_TYPE = "pdf";
    abstract public boolean onOpenFile(Context context, String file, String type);
    abstract public boolean onDownloadFile(Context context, String file, String type);
}
