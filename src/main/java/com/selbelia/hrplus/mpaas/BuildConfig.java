package com.selbelia.hrplus.mpaas;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selbelia.hrplus.mpaas";
  public static final String BUILD_TYPE = "release";
}
