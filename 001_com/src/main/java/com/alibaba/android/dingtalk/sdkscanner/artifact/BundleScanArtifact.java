package com.alibaba.android.dingtalk.sdkscanner.artifact;

import com.alibaba.android.dingtalk.scan.task.ScanArtifact;
import com.alibaba.android.dingtalk.sdkscanner.context.SdkScanContext;

import java.io.File;

/**
 * The BundleManifest.xml of a packed bundle.
 */
public class BundleScanArtifact extends ScanArtifact {

    public BundleScanArtifact(File file, SdkScanContext context, ScanArtifact parent) {
        super(file, context, parent);
    }
}
