package com.alibaba.android.dingtalk.sdkscanner.task;

import com.alibaba.android.dingtalk.scan.log.LogLevel;
import com.alibaba.android.dingtalk.scan.soscan.SoScanHelper;
import com.alibaba.android.dingtalk.scan.task.ScanArtifact;
import com.alibaba.android.dingtalk.sdkscanner.artifact.AarScanArtifact;
import com.alibaba.android.dingtalk.sdkscanner.artifact.JarScanArtifact;
import com.alibaba.android.dingtalk.sdkscanner.context.SdkScanContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks the native libraries of an AAR or jar: armeabi and armeabi-v7a must hold 32-bit so files,
 * arm64-v8a 64-bit ones. Findings are logged as they are found.
 */
public class SoScanTask extends SdkScanTask {

    public SoScanTask(SdkScanContext context) {
        super(context);
    }

    @Override
    public void scan(ScanArtifact artifact) {
        if (!context.getConfig("soCheck").enabled) {
            return;
        }
        File armeabi;
        File armeabiV7a;
        File arm64V8a;
        if (artifact instanceof AarScanArtifact) {
            AarScanArtifact aar = (AarScanArtifact) artifact;
            armeabi = aar.armeabiDir;
            armeabiV7a = aar.armeabiV7aDir;
            arm64V8a = aar.arm64V8aDir;
        } else if (artifact instanceof JarScanArtifact && ((JarScanArtifact) artifact).libsDir != null) {
            File libs = ((JarScanArtifact) artifact).libsDir;
            armeabi = new File(libs, "armeabi");
            armeabiV7a = new File(libs, "armeabi-v7a");
            arm64V8a = new File(libs, "arm64-v8a");
        } else {
            return;
        }
        String sourceName = artifact.getFileName();
        List abi32Files = new ArrayList();
        List abi64Files = new ArrayList();
        SoScanHelper.scan(armeabi, new SoScanTask$1(this, abi32Files, sourceName, "armeabi"));
        SoScanHelper.scan(armeabiV7a, new SoScanTask$2(this, abi32Files, sourceName, "armeabi-v7a"));
        SoScanHelper.scan(arm64V8a, new SoScanTask$3(this, sourceName, "arm64-v8a", abi64Files));
        if (!abi32Files.isEmpty() || !abi64Files.isEmpty()) {
            logger.log(LogLevel.Info, sourceName + ": " + abi32Files.size() + " 32-bit so, " + abi64Files.size() + " 64-bit so.");
        }
    }

    @Override
    public void printResult() {
    }

    @Override
    public void reset() {
    }
}
