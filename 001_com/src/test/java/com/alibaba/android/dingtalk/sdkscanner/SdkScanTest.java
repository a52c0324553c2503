package com.alibaba.android.dingtalk.sdkscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.scan.log.ScanLogModel;
import com.alibaba.dingtalk.extension.pack.task.ScanTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The ProGuard, manifest and so checks over a packed bundle, and the JSON report. */
public class SdkScanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void scanReportsEachCheckFailure() throws Exception {
        Map<String, Object> aar = new LinkedHashMap<>();
        aar.put("proguard.txt", "# rules\n-keep class com.example.api.Api { *; }\n-dontoptimize\n-keep class com.**\n  { *; }\n");
        aar.put("AndroidManifest.xml", "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.example.demo\">"
                + "<uses-sdk android:minSdkVersion=\"23\"/>"
                + "<uses-permission android:name=\"android.permission.READ_SMS\"/>"
                + "<uses-permission android:name=\"android.permission.INTERNET\"/>"
                + "<application><provider android:name=\"androidx.core.content.FileProvider\" android:authorities=\"${applicationId}.files\"/>"
                + "<provider android:name=\"com.example.demo.Data\" android:authorities=\"com.example.data\"/></application></manifest>");
        aar.put("jni/armeabi-v7a/libok.so", elf(1, 40));
        aar.put("jni/arm64-v8a/libwrong.so", elf(1, 40));
        Map<String, Object> deb = new LinkedHashMap<>();
        deb.put("demo-release.aar", zip(aar));
        deb.put("BundleManifest.xml", "<manifest/>");
        File debFile = tmp.newFile("demo.deb");
        try (FileOutputStream out = new FileOutputStream(debFile)) {
            out.write(zip(deb));
        }

        ScanLogModel model = new ScanTask(tmp.newFolder("work")).execute(debFile);
        JSONObject json = model.toJson();

        assertFalse(json.getBoolean("success"));
        JSONObject result = json.getJSONObject("result");
        JSONArray fails = result.getJSONArray("failDetail");
        assertEquals(fails.length(), result.getInt("P0FailNo"));
        String all = fails.toString();
        for (String expected : new String[]{
                "-dontoptimize", "-keep class com.**{ *; }",                      // ProguardScanTask, one error for both rules
                "Use dangerous permission: android.permission.READ_SMS",         // ManifestScanTask permissions
                "Can not use androidx.core.content.FileProvider directly",      // ManifestScanTask providers
                "provider in AndroidManifest.xml is not unique, authorities=com.example.data",
                "libwrong.so in demo-release.aar is 32-bit so, but put in libs/arm64-v8a"}) { // SoScanTask
            assertTrue(expected, all.contains(expected));
        }
        assertFalse(all.contains("INTERNET") || all.contains("libok.so") || all.contains("com.example.api.Api"));
        assertEquals(5, fails.length());
    }

    /** The first 20 bytes of an ELF file: elfClass 1 = 32-bit, 2 = 64-bit; machine 40 = ARM, 183 = aarch64. */
    private static byte[] elf(int elfClass, int machine) {
        byte[] h = new byte[64];
        h[0] = 0x7f;
        h[1] = 'E';
        h[2] = 'L';
        h[3] = 'F';
        h[4] = (byte) elfClass;
        h[5] = 1;
        h[16] = 3;
        h[18] = (byte) machine;
        return h;
    }

    private static byte[] zip(Map<String, Object> entries) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, Object> e : entries.entrySet()) {
                out.putNextEntry(new ZipEntry(e.getKey()));
                Object v = e.getValue();
                out.write(v instanceof byte[] ? (byte[]) v : v.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return bytes.toByteArray();
    }
}
