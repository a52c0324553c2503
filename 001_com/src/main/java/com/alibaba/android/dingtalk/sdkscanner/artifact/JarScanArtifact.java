package com.alibaba.android.dingtalk.sdkscanner.artifact;

import com.alibaba.android.dingtalk.scan.task.ScanArtifact;
import com.alibaba.android.dingtalk.scan.utils.FileUtils;
import com.alibaba.android.dingtalk.sdkscanner.context.SdkScanContext;

import java.io.File;

/**
 * An unpacked jar: its libs folder, and the jars inside that folder as children.
 */
public class JarScanArtifact extends ScanArtifact {
    public File libsDir;

    public JarScanArtifact(File file, SdkScanContext context) {
        this(file, context, null);
    }

    public JarScanArtifact(File file, SdkScanContext context, ScanArtifact parent) {
        super(file, context, parent);
        File dir = unpack();
        FileUtils.scan(dir, new JarScanArtifact$1(this));
        if (libsDir != null) {
            FileUtils.scan(libsDir, new JarScanArtifact$2(this));
        }
    }
}
