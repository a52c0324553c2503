/*
 * Checks the ProGuard rule file of an AAR artifact against forbidden options and patterns and
 * reports the rules it rejects. scan joins continuation lines onto the preceding option line,
 * tests each rule with isAllowedLine, groups the rejected ones by file name and logs them as one
 * Error message in the result tied to the "invalidRule" config. Other artifact types, and
 * artifacts without a rule file, leave the result untouched.
 */
package com.alibaba.android.dingtalk.sdkscanner.task;

import com.alibaba.android.dingtalk.scan.log.LogLevel;
import com.alibaba.android.dingtalk.scan.task.ScanArtifact;
import com.alibaba.android.dingtalk.scan.task.ScanResult;
import com.alibaba.android.dingtalk.scan.task.ScanResult$ResultType;
import com.alibaba.android.dingtalk.sdkscanner.context.SdkScanContext;
import com.alibaba.android.dingtalk.sdkscanner.artifact.AarScanArtifact;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ProguardScanTask extends SdkScanTask {
   private static final String COMMENT_PREFIX = "#";
   private static final String OPTION_PREFIX = "-";
   private ScanResult result = new ScanResult(context.getConfig("invalidRule"));
   private List forbiddenOptions = Arrays.asList("-include", "-basedirectory", "-injars", "-outjars", "-libraryjars", "-skipnonpubliclibraryclasses", "-dontskipnonpubliclibraryclasses", "-dontskipnonpubliclibraryclassmembers", "-keepdirectories", "-target", "-forceprocessing", "-dontshrink", "-printusage", "-whyareyoukeeping", "-dontoptimize", "-optimizations", "-optimizationpasses", "-assumenosideeffects", "-allowaccessmodification", "-mergeinterfacesaggressively", "-dontobfuscate", "-printmapping", "-applymapping", "-obfuscationdictionary", "-classobfuscationdictionary", "-packageobfuscationdictionary", "-overloadaggressively", "-useuniqueclassmembernames", "-dontusemixedcaseclassnames", "-flattenpackagehierarchy", "-repackageclasses", "-keepparameternames", "-renamesourcefileattribute", "-adaptclassstrings", "-adaptresourcefilenames", "-adaptresourcefilecontents", "-dontpreverify", "-microedition", "-verbose", "-dontnote", "-printconfiguration", "-dump", "-if", "-printseeds", "-assumenoexternalsideeffects", "-assumenoescapingparameters", "-assumenoexternalreturnvalues", "-assumevalues", "-allowaccessmodification", "-mergeinterfacesaggressively", "-keeppackagenames", "-keepkotlinmetadata", "-android", "-addconfigurationdebugging", "includedescriptorclasses", "includecode", "allowshrinking", "allowoptimization", "allowobfuscation");
   private List whitelistedRules;
   private List forbiddenPatterns;

   public ProguardScanTask(SdkScanContext context) {
      super(context);
      // A rule containing any of these fragments, such as "-keep class **.R$* { *; }", is exempted
      // from the forbidden patterns but never from the forbidden options.
      this.whitelistedRules = Arrays.asList("com.alibaba.android.vlayout.ExposeLinearLayoutManagerEx", "com.alibaba.android.arouter.", "**.BR$*", "**.R$*", "@android.support.annotation.Keep");
      // In order, the patterns match: rules mentioning any of three listed words, keeps spanning
      // com.*, keeps of any class, interface or enum, keep-type options followed only by
      // non-letter characters, and the same with a member body. Each pattern must match the whole
      // rule with spaces removed, so "-keep class * { *; }" becomes "-keepclass*{*;}" and is
      // caught.
      this.forbiddenPatterns = Arrays.asList(Pattern.compile(".*(alibaba|taurus|rimet).*"), Pattern.compile(".*com\\.[*.]+(extendsjava.lang.Object)?\\{.*"), Pattern.compile(".*(class|interface|enum)[*.]+(extendsjava.lang.Object)?\\{.*"), Pattern.compile("-(keep|keepclassmembers|keepclasseswithmembers|keepnames|keepclassmembernames|keepclasseswithmembernames|keepattributes)(class|interface|enum)?[^a-z]*"), Pattern.compile("-(keep|keepclassmembers|keepclasseswithmembers|keepnames|keepclassmembernames|keepclasseswithmembernames|keepattributes)(class|interface|enum)?[^a-z]*(extends java.lang.Object)?\\{.*"));
   }

   @Override
   public void scan(ScanArtifact artifact) {
      if (artifact instanceof AarScanArtifact) {
         AarScanArtifact aarArtifact = (AarScanArtifact)artifact;
         if (aarArtifact.getProguardFile() != null) {
            if (!context.getConfig("invalidRule").enabled) {
               this.result.setResultType(ScanResult$ResultType.NotSupport);
            } else {
               this.result.setResultType(ScanResult$ResultType.Started);
               ProguardScanTask$ProguardMap invalidLines = new ProguardScanTask$ProguardMap();

               // Any exception here, including one from opening or reading the file, is swallowed,
               // and only rules already appended to invalidLines are reported below.
               try {
                  List lines = new ArrayList();
                  BufferedReader reader = new BufferedReader(new FileReader(aarArtifact.getProguardFile()));

                  String rawLine;
                  while((rawLine = reader.readLine()) != null) {
                     String trimmed = rawLine.trim();
                     // Blank lines and lines starting with "#" are dropped, and a line starting
                     // with "-" begins a new rule. Example: "-keep class a.B {", then "*;", then
                     // "}" becomes the single rule "-keep class a.B {*;}", because the pieces are
                     // joined with no separator.
                     if (!trimmed.isEmpty() && !trimmed.equals("\n") && !trimmed.startsWith("#")) {
                        if (trimmed.startsWith("-")) {
                           // Each rule is tagged with the artifact's file name, which later heads
                           // its group in the report.
                           lines.add(new ProguardScanTask$ProguardLine(trimmed, artifact.getFileName()));
                        } else {
                           // a line without an option prefix continues the previous rule
                           ((ProguardScanTask$ProguardLine)lines.get(lines.size() - 1)).line = ((ProguardScanTask$ProguardLine)lines.get(lines.size() - 1)).line + trimmed;
                        }
                     }
                  }

                  reader.close();
                  Iterator lineIterator = lines.iterator();

                  while(lineIterator.hasNext()) {
                     ProguardScanTask$ProguardLine line = (ProguardScanTask$ProguardLine)lineIterator.next();
                     if (!this.isAllowedLine(line.line)) {
                        invalidLines.appendLine(line.aarFile, line.line);
                     }
                  }
               } catch (Exception e) {
               }

               // All rejected rules go into one Error message: each file name on its own line,
               // followed by its rules, each on a line indented by five spaces.
               if (invalidLines.lineMap.size() > 0) {
                  StringBuilder builder = new StringBuilder();
                  Iterator entries = invalidLines.lineMap.entrySet().iterator();

                  while(entries.hasNext()) {
                     Map.Entry entry = (Map.Entry)entries.next();
                     builder.append((String)entry.getKey() + ":\n");
                     Iterator ruleIterator = ((ArrayList)entry.getValue()).iterator();

                     while(ruleIterator.hasNext()) {
                        String rule = (String)ruleIterator.next();
                        builder.append("     " + rule + "\n");
                     }
                  }

                  this.result.addLog(LogLevel.Error, "Proguard rules below are not allowed in dingtalk platform, please remove the following rules.\n" + builder.toString());
               }

            }
         }
      }
   }

   @Override
   public void printResult() {
      this.result.printResult();
   }

   @Override
   public void reset() {
      this.result.reset();
   }

   private boolean isAllowedLine(String line) {
      Iterator iterator = this.forbiddenOptions.iterator();

      String option;
      do {
         if (!iterator.hasNext()) {
            iterator = this.forbiddenPatterns.iterator();

            while(iterator.hasNext()) {
               Pattern pattern = (Pattern)iterator.next();
               if (pattern.matcher(line.replace(" ", "")).matches() && !this.matchesWhitelist(line)) {
                  return false;
               }
            }

            return true;
         }

         option = (String)iterator.next();
      } while(!line.replace(" ", "").contains(option.replace(" ", "")));

      return false;
   }

   /**
    * The whitelist is tested against the rule with its spaces kept, and the first fragment found
    * returns true.
    */
   private boolean matchesWhitelist(String line) {
      Iterator iterator = this.whitelistedRules.iterator();

      String rule;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         rule = (String)iterator.next();
      } while(!line.contains(rule));

      return true;
   }
}
