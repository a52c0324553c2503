package com.fenrorex.education.aipractice;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fenrorex.education.aipractice";
  @Deprecated
  public static final String APPLICATION_ID = "com.fenrorex.education.aipractice";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavors_t3";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.5_B02";
}
