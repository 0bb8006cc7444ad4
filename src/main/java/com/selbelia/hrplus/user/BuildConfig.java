package com.selbelia.hrplus.user;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selbelia.hrplus.user";
  public static final String BUILD_TYPE = "release";
}
