/*
 * Collects the log messages of one configured scan task, grouped by level, and prints them with a
 * final status. addLog and addLogs create the level map and one LogBuffer per level on first use.
 * An Error message either marks the result as Error or, when the config does not fail on errors,
 * is stored as a warning. reset clears the logs and returns to UnStarted so the object can be
 * reused between scans.
 */
package com.alibaba.android.dingtalk.scan.task;

import com.alibaba.android.dingtalk.scan.log.LogBuffer;
import com.alibaba.android.dingtalk.scan.log.LogLevel;
import com.alibaba.android.dingtalk.scan.utils.ConsoleLog;
import com.alibaba.android.dingtalk.scan.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScanResult {
   /**
    * Drives three choices: whether errors fail the task, whether anything prints, and the name
    * that heads the printout.
    */
   private ScanTaskConfig config;
   private ScanResult$ResultType resultType = ScanResult$ResultType.UnStarted;
   /**
    * Maps LogLevel keys to LogBuffer values and stays null until the first message is added.
    */
   private Map logs;

   public ScanResult(ScanTaskConfig config) {
      this.config = config;
   }

   public void logInfo(String message) {
      this.addLog(LogLevel.Info, message);
   }

   /**
    * Null or empty messages are dropped. Example: with failOnError false, addLog(Error, "x")
    * stores "x" in the Warn buffer and leaves the result type unchanged.
    */
   public void addLog(LogLevel level, String message) {
      if (!StringUtils.isEmpty(message)) {
         LogLevel targetLevel = level;
         if (level == LogLevel.Error) {
            if (this.config.failOnError) {
               this.setResultType(ScanResult$ResultType.Error);
            } else {
               // errors only count as warnings when the task does not fail on them
               targetLevel = LogLevel.Warn;
            }
         }

         if (this.logs == null) {
            this.logs = new HashMap();
         }

         LogBuffer existing = (LogBuffer)this.logs.get(targetLevel);
         LogBuffer buffer = existing;
         if (existing == null) {
            buffer = new LogBuffer();
            this.logs.put(targetLevel, buffer);
         }

         buffer.add(message);
      }
   }

   public void reset() {
      if (this.logs != null && this.logs.size() > 0) {
         this.logs.clear();
      }

      this.resultType = ScanResult$ResultType.UnStarted;
   }

   /**
    * Unlike addLog, this stores messages under the given level as is, with no Error-to-Warn
    * remapping and no change to the result type.
    */
   public void addLogs(LogLevel level, List messages) {
      if (messages != null && messages.size() > 0) {
         if (this.logs == null) {
            this.logs = new HashMap();
         }

         LogBuffer existing = (LogBuffer)this.logs.get(level);
         LogBuffer buffer = existing;
         if (existing == null) {
            buffer = new LogBuffer();
            this.logs.put(level, buffer);
         }

         buffer.addAll(messages);
      }
   }

   public void setResultType(ScanResult$ResultType resultType) {
      this.resultType = resultType;
   }

   /**
    * Prints nothing unless the config is enabled and the result has left UnStarted. Otherwise it
    * prints Info, then Warn, then Error lines, and "failed." appears only when failOnError is set
    * and the result type is Error.
    */
   public void printResult() {
      if (this.config.enabled) {
         if (this.resultType != ScanResult$ResultType.UnStarted) {
            ConsoleLog.print("* " + this.config.name);
            if (this.resultType == ScanResult$ResultType.NotSupport) {
               ConsoleLog.print("not support.\n");
            } else {
               this.printLogs(LogLevel.Info);
               this.printLogs(LogLevel.Warn);
               this.printLogs(LogLevel.Error);
               if (this.config.failOnError) {
                  if (this.resultType == ScanResult$ResultType.Error) {
                     ConsoleLog.print("failed.\n");
                  } else {
                     ConsoleLog.print("finished.\n");
                  }
               } else {
                  ConsoleLog.print("finished.\n");
               }
            }
         }
      }
   }

   private void printLogs(LogLevel level) {
      LogBuffer buffer = this.getLogBuffer(level);
      // Null or blank lines are skipped at print time, so a buffer of empty lines prints nothing.
      if (buffer != null && buffer.lines != null && buffer.lines.size() > 0) {
         Iterator iterator = buffer.lines.iterator();

         while(iterator.hasNext()) {
            String line = (String)iterator.next();
            if (!StringUtils.isEmpty(line)) {
               ConsoleLog.log(level, "[" + level.getLabel() + "] " + line);
            }
         }

      }
   }

   private boolean hasNoErrors() {
      LogBuffer buffer = this.getLogBuffer(LogLevel.Error);
      return buffer == null || buffer.lines == null || buffer.lines.size() <= 0;
   }

   private LogBuffer getLogBuffer(LogLevel level) {
      return this.logs == null ? null : (LogBuffer)this.logs.get(level);
   }
}
