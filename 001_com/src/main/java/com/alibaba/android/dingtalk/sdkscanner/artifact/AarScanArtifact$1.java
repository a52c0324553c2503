/*
 * Records, on the AarScanArtifact it was built with, each file or folder a scan reports whose
 * exact name is one of eleven fixed names, such as proguard.txt, classes.jar, res or armeabi-v7a.
 * All other names are ignored, as are scan errors.
 */
package com.alibaba.android.dingtalk.sdkscanner.artifact;

import com.alibaba.android.dingtalk.scan.filescan.FileScanListener;
import com.alibaba.android.dingtalk.scan.filescan.ScanErrorType;

import java.io.File;

class AarScanArtifact$1 implements FileScanListener {
   final AarScanArtifact artifact;

   AarScanArtifact$1(AarScanArtifact artifact) {
      this.artifact = artifact;
   }

   @Override
   public void onFind(File file) {
      // Only the name is compared, not the path, so matching files at any depth the scan reaches
      // all count. A later match of the same name overwrites the field.
      if (file.getName().equals("proguard.txt")) {
         this.artifact.proguardFile = file;
      } else if (file.getName().equals("AndroidManifest.xml")) {
         this.artifact.manifestFile = file;
      } else if (file.getName().equals("classes.jar")) {
         this.artifact.classesJar = file;
      } else if (file.getName().equals("R.txt")) {
         this.artifact.rTxtFile = file;
      } else if (file.getName().equals("assets")) {
         this.artifact.assetsDir = file;
      } else if (file.getName().equals("res")) {
         this.artifact.resDir = file;
      } else if (file.getName().equals("libs")) {
         this.artifact.libsDir = file;
      } else if (file.getName().equals("jni")) {
         this.artifact.jniDir = file;
      } else if (file.getName().equals("arm64-v8a")) {
         this.artifact.arm64V8aDir = file;
      } else if (file.getName().equals("armeabi-v7a")) {
         this.artifact.armeabiV7aDir = file;
      } else {
         if (file.getName().equals("armeabi")) {
            this.artifact.armeabiDir = file;
         }

      }
   }

   @Override
   public void onException(ScanErrorType errorType, File file) {
   }
}
