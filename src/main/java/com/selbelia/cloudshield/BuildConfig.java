package com.selbelia.cloudshield;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selbelia.cloudshield";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10300000;
  public static final String VERSION_NAME = "1.3.0";

  public static final boolean IS_ENABLED = true;
}
