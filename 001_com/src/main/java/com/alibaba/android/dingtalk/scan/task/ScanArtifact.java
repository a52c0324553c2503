package com.alibaba.android.dingtalk.scan.task;

import com.alibaba.android.dingtalk.sdkscanner.context.SdkScanContext;

import com.alibaba.android.dingtalk.scan.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * One scanned file (a .deb, an AAR, a jar ...) and the artifacts found inside it.
 */
public abstract class ScanArtifact {
    protected final File file;
    protected final SdkScanContext context;
    protected final ScanArtifact parent;
    public List children;

    protected ScanArtifact(File file, SdkScanContext context, ScanArtifact parent) {
        this.file = file;
        this.context = context;
        this.parent = parent;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return file.getName();
    }

    public SdkScanContext getContext() {
        return context;
    }

    /** Unpacks the file into a folder of its own under the context's work folder, e.g. app.deb-lib.aar. */
    protected File unpack() {
        File dir = extractDir();
        try {
            FileUtils.unzip(file, dir);
        } catch (IOException e) {
            throw new IllegalStateException("cannot unpack " + file, e);
        }
        return dir;
    }

    private File extractDir() {
        return new File(context.getWorkDir(), (parent == null ? "" : parent.extractDir().getName() + "-") + getFileName());
    }
}
