package com.alibaba.android.dingtalk.sdkscanner.artifact;

import com.alibaba.android.dingtalk.scan.task.ScanArtifact;
import com.alibaba.android.dingtalk.scan.utils.FileUtils;
import com.alibaba.android.dingtalk.sdkscanner.context.SdkScanContext;

import java.io.File;

/**
 * An unpacked AAR: the parts the checks read, and the jars in its libs folder as children.
 */
public class AarScanArtifact extends ScanArtifact {
    public File proguardFile;
    public File manifestFile;
    public File classesJar;
    public File rTxtFile;
    public File assetsDir;
    public File resDir;
    public File libsDir;
    public File jniDir;
    public File arm64V8aDir;
    public File armeabiV7aDir;
    public File armeabiDir;

    public AarScanArtifact(File file, SdkScanContext context, ScanArtifact parent) {
        super(file, context, parent);
        File dir = unpack();
        FileUtils.scan(dir, new AarScanArtifact$1(this));
        if (libsDir != null) {
            FileUtils.scan(libsDir, new AarScanArtifact$2(this));
        }
    }

    public File getProguardFile() {
        return proguardFile;
    }
}
