/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenrorex.settings.utils;

public class ReportInfoManager {
}
