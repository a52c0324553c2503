/*
 * Sorts each existing file a scan reports into a child artifact of the DebScanArtifact by its
 * name. BundleManifest.xml becomes a BundleScanArtifact, .aar files become AarScanArtifact
 * children and .jar files become JarScanArtifact children, each given the same context and this
 * artifact. Other names are skipped and scan errors are ignored.
 */
package com.alibaba.android.dingtalk.sdkscanner.artifact;

import com.alibaba.android.dingtalk.scan.filescan.FileScanListener;
import com.alibaba.android.dingtalk.scan.filescan.ScanErrorType;
import com.alibaba.android.dingtalk.scan.utils.StringUtils;

import java.io.File;

class DebScanArtifact$1 implements FileScanListener {
   final DebScanArtifact artifact;

   DebScanArtifact$1(DebScanArtifact artifact) {
      this.artifact = artifact;
   }

   @Override
   public void onFind(File file) {
      if (file != null && file.exists()) {
         String name = file.getName();
         if (StringUtils.isEmpty(name)) {
            return;
         } else {
            if ("BundleManifest.xml".equals(name)) {
               // This listener never creates children, so the list must be non-null before the
               // scan runs.
               this.artifact.children.add(new BundleScanArtifact(file, this.artifact.getContext(), this.artifact));
            } else if (name.endsWith(".aar")) {
               this.artifact.children.add(new AarScanArtifact(file, this.artifact.getContext(), this.artifact));
            } else if (name.endsWith(".jar")) {
               this.artifact.children.add(new JarScanArtifact(file, this.artifact.getContext(), this.artifact));
            }

         }
      }
   }

   @Override
   public void onException(ScanErrorType errorType, File file) {
   }
}
