package com.fenrorex.mouitool;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.fenrorex.mouitool";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "t3_tool_flavors";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
