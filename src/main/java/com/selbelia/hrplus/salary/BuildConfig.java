package com.selbelia.hrplus.salary;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.selbelia.hrplus.salary";

  public static final String BUILD_TYPE = "release";
}
