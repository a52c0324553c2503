/*
 * Classifies each file a file scan reports by the type text FileUtils.readFileType returns for it,
 * and forwards the result to an AbiTypeCallback. Output naming a 32-bit or 64-bit little-endian
 * ELF goes to on32AbiType or on64AbiType with the type description. Any other output, and read
 * failures on non-directories, are reported as SoScanError.NotSo.
 */
package com.alibaba.android.dingtalk.scan.soscan;

import com.alibaba.android.dingtalk.scan.filescan.FileScanListener;
import com.alibaba.android.dingtalk.scan.filescan.ScanErrorType;
import com.alibaba.android.dingtalk.scan.utils.FileUtils;
import com.alibaba.android.dingtalk.scan.utils.StringUtils;

import java.io.File;
import java.io.IOException;

final class SoScanHelper$1 implements FileScanListener {
   final AbiTypeCallback callback;

   SoScanHelper$1(AbiTypeCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onFind(File file) {
      try {
         String output = FileUtils.readFileType(file);
         // An empty result means no type was reported, so the file is skipped without any
         // callback.
         if (StringUtils.isEmpty(output)) {
            return;
         }

         // drop the leading "<path>: " and the trailing character of the output
         String fileType = output.substring(file.getPath().length() + 2, output.length() - 1);
         // The tests run on the full output, not the trimmed description, and the 32-bit test runs
         // first.
         if (output.contains("ELF 32-bit LSB")) {
            this.callback.on32AbiType(file, fileType);
         } else if (output.contains("ELF 64-bit LSB")) {
            this.callback.on64AbiType(file, fileType);
         } else {
            this.callback.onException(SoScanError.NotSo, file, fileType);
         }
      } catch (IOException e) {
         // Folders cannot be read as files and are passed over.
         if (!file.isDirectory()) {
            this.callback.onException(SoScanError.NotSo, file, e.toString());
         }
      }

   }

   @Override
   public void onException(ScanErrorType errorType, File file) {
      switch(errorType) {
      case NotExist:
      default:
      }
   }
}
