package com.alibaba.android.dingtalk.sdkscanner.task;

import com.alibaba.android.dingtalk.scan.manifestscan.ManifestScanHelper;
import com.alibaba.android.dingtalk.scan.task.ScanArtifact;
import com.alibaba.android.dingtalk.scan.task.ScanResult;
import com.alibaba.android.dingtalk.scan.task.ScanResult$ResultType;
import com.alibaba.android.dingtalk.sdkscanner.artifact.AarScanArtifact;
import com.alibaba.android.dingtalk.sdkscanner.context.SdkScanContext;

/**
 * Checks an AAR's AndroidManifest.xml: its attributes, the permissions it asks for and its providers.
 */
public class ManifestScanTask extends SdkScanTask {
    /** Permissions a bundle must not ask for. */
    public static String[] errorPermissions = {
            "android.permission.SEND_SMS", "android.permission.READ_SMS", "android.permission.RECEIVE_SMS",
            "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG",
            "android.permission.PROCESS_OUTGOING_CALLS", "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.SYSTEM_ALERT_WINDOW"};
    /** Dangerous permissions a bundle may ask for, with a warning. */
    public static String[] warnPermissions = {
            "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_CONTACTS",
            "android.permission.WRITE_CONTACTS", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE",
            "android.permission.CALL_PHONE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CALENDAR",
            "android.permission.WRITE_CALENDAR", "android.permission.BODY_SENSORS"};

    public ScanResult attributeResult;
    public ScanResult permissionResult;
    public ScanResult providerResult;

    public ManifestScanTask(SdkScanContext context) {
        super(context);
        attributeResult = new ScanResult(context.getConfig("manifestAttribute"));
        permissionResult = new ScanResult(context.getConfig("dangerousPermission"));
        providerResult = new ScanResult(context.getConfig("provider"));
    }

    @Override
    public void scan(ScanArtifact artifact) {
        if (!(artifact instanceof AarScanArtifact) || ((AarScanArtifact) artifact).manifestFile == null) {
            return;
        }
        attributeResult.setResultType(ScanResult$ResultType.Started);
        permissionResult.setResultType(ScanResult$ResultType.Started);
        providerResult.setResultType(ScanResult$ResultType.Started);
        ManifestScanHelper.visit(((AarScanArtifact) artifact).manifestFile, new ManifestScanTask$1(this, artifact.getFileName()));
    }

    @Override
    public void printResult() {
        attributeResult.printResult();
        permissionResult.printResult();
        providerResult.printResult();
    }

    @Override
    public void reset() {
        attributeResult.reset();
        permissionResult.reset();
        providerResult.reset();
    }
}
