package com.alibaba.android.dingtalk.sdkscanner.artifact;

import com.alibaba.android.dingtalk.scan.task.ScanArtifact;
import com.alibaba.android.dingtalk.scan.utils.FileUtils;
import com.alibaba.android.dingtalk.sdkscanner.context.SdkScanContext;

import java.io.File;
import java.util.ArrayList;

/**
 * A packed bundle (.deb): its AARs, jars and BundleManifest.xml as children.
 */
public class DebScanArtifact extends ScanArtifact {

    public DebScanArtifact(File file, SdkScanContext context) {
        super(file, context, null);
        children = new ArrayList();
        FileUtils.scan(unpack(), new DebScanArtifact$1(this));
    }
}
