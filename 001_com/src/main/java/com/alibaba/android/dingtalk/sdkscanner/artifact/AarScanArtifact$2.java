/*
 * Turns each existing .jar file a scan reports into a JarScanArtifact child of the
 * AarScanArtifact, and creates the children list on first use. Files with empty names or other
 * extensions are skipped, and scan errors are ignored.
 */
package com.alibaba.android.dingtalk.sdkscanner.artifact;

import com.alibaba.android.dingtalk.scan.filescan.FileScanListener;
import com.alibaba.android.dingtalk.scan.filescan.ScanErrorType;
import com.alibaba.android.dingtalk.scan.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

class AarScanArtifact$2 implements FileScanListener {
   final AarScanArtifact artifact;

   AarScanArtifact$2(AarScanArtifact artifact) {
      this.artifact = artifact;
   }

   @Override
   public void onFind(File file) {
      if (file != null && file.exists()) {
         String name = file.getName();
         if (StringUtils.isEmpty(name)) {
            return;
         } else if (!name.endsWith(".jar")) {
            return;
         } else {
            if (this.artifact.children == null) {
               this.artifact.children = new ArrayList();
            }

            // The AAR artifact is passed as the third argument, unlike JarScanArtifact$2, which
            // passes only the file and context.
            this.artifact.children.add(new JarScanArtifact(file, this.artifact.getContext(), this.artifact));
         }
      }
   }

   @Override
   public void onException(ScanErrorType errorType, File file) {
   }
}
