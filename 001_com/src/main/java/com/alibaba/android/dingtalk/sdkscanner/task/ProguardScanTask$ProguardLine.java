/*
 * One ProGuard rule after its continuation lines are joined, with the name of the file it came
 * from.
 */
package com.alibaba.android.dingtalk.sdkscanner.task;

public class ProguardScanTask$ProguardLine {
   public String line;
   public String aarFile;

   public ProguardScanTask$ProguardLine(String line, String aarFile) {
      this.line = line;
      this.aarFile = aarFile;
   }
}
