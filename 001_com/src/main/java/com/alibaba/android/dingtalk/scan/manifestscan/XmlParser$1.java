/*
 * Empty class with no members or behavior of its own.
 */
package com.alibaba.android.dingtalk.scan.manifestscan;

class XmlParser$1 {
}
