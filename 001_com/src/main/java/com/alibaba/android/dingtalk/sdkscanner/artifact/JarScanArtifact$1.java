/*
 * Stores on the JarScanArtifact the file or folder a scan reports with the exact name "libs".
 * Every other name and any scan error is ignored, and a later match overwrites an earlier one.
 */
package com.alibaba.android.dingtalk.sdkscanner.artifact;

import com.alibaba.android.dingtalk.scan.filescan.FileScanListener;
import com.alibaba.android.dingtalk.scan.filescan.ScanErrorType;

import java.io.File;

class JarScanArtifact$1 implements FileScanListener {
   final JarScanArtifact artifact;

   JarScanArtifact$1(JarScanArtifact artifact) {
      this.artifact = artifact;
   }

   @Override
   public void onFind(File file) {
      if (file.getName().equals("libs")) {
         this.artifact.libsDir = file;
      }

   }

   @Override
   public void onException(ScanErrorType errorType, File file) {
   }
}
