/*
 * Groups rejected rule text by source file name, keeps the rules in the order they were appended,
 * and creates each file's list with its first rule.
 */
package com.alibaba.android.dingtalk.sdkscanner.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProguardScanTask$ProguardMap {
   public Map lineMap = new HashMap();

   public void appendLine(String aarFile, String line) {
      if (!this.lineMap.containsKey(aarFile)) {
         this.lineMap.put(aarFile, new ArrayList());
      }

      ((ArrayList)this.lineMap.get(aarFile)).add(line);
   }
}
