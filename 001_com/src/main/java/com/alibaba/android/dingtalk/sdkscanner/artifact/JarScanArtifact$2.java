/*
 * Wraps each existing .jar file a scan reports as a nested JarScanArtifact child, and creates the
 * children list on first use. Files with empty names or other extensions are skipped, as are scan
 * errors.
 */
package com.alibaba.android.dingtalk.sdkscanner.artifact;

import com.alibaba.android.dingtalk.scan.filescan.FileScanListener;
import com.alibaba.android.dingtalk.scan.filescan.ScanErrorType;
import com.alibaba.android.dingtalk.scan.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

class JarScanArtifact$2 implements FileScanListener {
   final JarScanArtifact artifact;

   JarScanArtifact$2(JarScanArtifact artifact) {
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

            // The child gets only the shared context, while the AAR listener also passes its
            // artifact.
            this.artifact.children.add(new JarScanArtifact(file, this.artifact.getContext()));
         }
      }
   }

   @Override
   public void onException(ScanErrorType errorType, File file) {
   }
}
