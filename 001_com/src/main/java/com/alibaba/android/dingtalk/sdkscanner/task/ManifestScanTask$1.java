/*
 * Receives manifest parse events for one SDK and records findings on the ManifestScanTask's result
 * objects, with the SDK name at the start of each warning and error. Root, uses-sdk and
 * application attributes with non-empty values are logged as info lines in attributeResult.
 * uses-permission names are checked against the task's error and warning lists, with findings
 * going to permissionResult. Provider entries are checked for their authorities and class, with
 * findings going to providerResult. The other events and parse exceptions are ignored.
 */
package com.alibaba.android.dingtalk.sdkscanner.task;

import com.alibaba.android.dingtalk.scan.log.LogLevel;
import com.alibaba.android.dingtalk.scan.manifestscan.AttributeUtils;
import com.alibaba.android.dingtalk.scan.manifestscan.ManifestListener;
import com.alibaba.android.dingtalk.scan.manifestscan.ManifestParseException;
import com.alibaba.android.dingtalk.scan.manifestscan.XmlParser$XmlAttributeWrapper;
import com.alibaba.android.dingtalk.scan.manifestscan.XmlParser$XmlNode;
import com.alibaba.android.dingtalk.scan.utils.StringUtils;
import com.alibaba.android.dingtalk.scan.utils.VersionUtils;

import java.util.Map;

class ManifestScanTask$1 implements ManifestListener {
   /**
    * The SDK name placed at the start of each warning and error message.
    */
   final String sdkName;
   final ManifestScanTask task;

   ManifestScanTask$1(ManifestScanTask task, String sdkName) {
      this.task = task;
      this.sdkName = sdkName;
   }

   @Override
   public void onRootAttr(String name, XmlParser$XmlAttributeWrapper attr) {
      if (!StringUtils.isEmpty(name) && attr != null) {
         String value = AttributeUtils.getValue(attr);
         if (!StringUtils.isEmpty(value)) {
            this.task.attributeResult.logInfo(name + "=" + value);
         }

      }
   }

   @Override
   public void onUsesSdkAttr(String name, XmlParser$XmlAttributeWrapper attr) {
      if (!StringUtils.isEmpty(name) && attr != null) {
         String value = AttributeUtils.getValue(attr);
         if (!StringUtils.isEmpty(value)) {
            this.task.attributeResult.logInfo("[uses-sdk]-" + name + "=" + value);
            // The warning fires only when the parsed minSdkVersion is above 21: a value parsing to
            // 22 warns and one parsing to 21 does not. The info line above is logged in both
            // cases.
            if ("minSdkVersion".equals(name) && VersionUtils.parseVersion(value) > 21) {
               this.task.attributeResult.addLog(LogLevel.Warn, this.sdkName + ": The minSdkVersion of this sdk is over 21, it can not be used when Build.VERSION.SDK_INT <= 21");
            }
         }

      }
   }

   @Override
   public void onSupportsScreensAttr(String name, XmlParser$XmlAttributeWrapper attr) {
   }

   @Override
   public void onApplicationAttr(String name, XmlParser$XmlAttributeWrapper attr) {
      if (!StringUtils.isEmpty(name) && attr != null) {
         String value = AttributeUtils.getValue(attr);
         if (!StringUtils.isEmpty(value)) {
            this.task.attributeResult.logInfo("[application]-" + name + "=" + value);
         }

      }
   }

   /**
    * Both lists are searched in full, so a name found in both gets an Error entry and a Warn
    * entry. The Error entry itself becomes a Warn when the permission result's config does not
    * fail on errors, as ScanResult.addLog decides.
    */
   @Override
   public void onUsesPermission(String name, XmlParser$XmlNode node) {
      if (!StringUtils.isEmpty(name) && node != null) {
         int count = ManifestScanTask.errorPermissions.length;

         int i;
         String permission;
         for(i = 0; i < count; ++i) {
            permission = ManifestScanTask.errorPermissions[i];
            if (name.equals(permission)) {
               this.task.permissionResult.addLog(LogLevel.Error, this.sdkName + ": Use dangerous permission: " + name);
            }
         }

         count = ManifestScanTask.warnPermissions.length;

         for(i = 0; i < count; ++i) {
            permission = ManifestScanTask.warnPermissions[i];
            if (name.equals(permission)) {
               this.task.permissionResult.addLog(LogLevel.Warn, this.sdkName + ": Use dangerous permission: " + name);
            }
         }

      }
   }

   @Override
   public void onPermission(String name, XmlParser$XmlNode node) {
   }

   @Override
   public void onUsesFeature(String name, XmlParser$XmlNode node) {
   }

   @Override
   public void onActivity(String name, XmlParser$XmlNode node) {
   }

   /**
    * Sends aliases through onActivity, so both kinds share one handling path.
    */
   @Override
   public void onActivityAlias(String name, XmlParser$XmlNode node) {
      this.onActivity(name, node);
   }

   @Override
   public void onProvider(String name, XmlParser$XmlNode node) {
      if (!StringUtils.isEmpty(name) && node != null) {
         Map attrs = node.getAttrs();
         String providerName = AttributeUtils.getValue((XmlParser$XmlAttributeWrapper)attrs.get("name"));
         String authorities = AttributeUtils.getValue((XmlParser$XmlAttributeWrapper)attrs.get("authorities"));
         // A missing authorities value, and one not starting with "${applicationId}.", are each
         // logged as errors. For example, "com.x.provider" fails the prefix check while
         // "${applicationId}.provider" passes.
         if (authorities == null) {
            this.task.providerResult.addLog(LogLevel.Error, this.sdkName + ": The authorities of " + providerName + " provider in AndroidManifest.xml is not set. The name of authorities should be started with ${applicationId}.");
         } else if (!authorities.startsWith("${applicationId}.")) {
            this.task.providerResult.addLog(LogLevel.Error, this.sdkName + ": The authorities of " + providerName + " provider in AndroidManifest.xml is not unique, authorities=" + authorities + ". The name of authorities should be started with ${applicationId}.");
         }

         // This check runs apart from the authorities checks, so one provider can produce two
         // errors. It matches only the exact support and AndroidX FileProvider class names.
         if ("android.support.v4.content.FileProvider".equals(providerName) || "androidx.core.content.FileProvider".equals(providerName)) {
            this.task.providerResult.addLog(LogLevel.Error, this.sdkName + ": Can not use " + providerName + " directly in AndroidManifest.xml. You should use the custom class which inherits from" + providerName + ".");
         }

      }
   }

   @Override
   public void onService(String name, XmlParser$XmlNode node) {
   }

   @Override
   public void onReceiver(String name, XmlParser$XmlNode node) {
   }

   @Override
   public void onUsesLibrary(String name, XmlParser$XmlNode node) {
   }

   @Override
   public void onMetaData(String name, XmlParser$XmlNode node) {
   }

   @Override
   public void onException(ManifestParseException exception) {
   }
}
