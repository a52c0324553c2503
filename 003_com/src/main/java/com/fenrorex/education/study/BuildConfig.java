package com.fenrorex.education.study;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fenrorex.education.study";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.fenrorex.education.study";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavors_t3";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0.5_B14";
}
