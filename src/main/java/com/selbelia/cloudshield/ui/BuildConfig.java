package com.selbelia.cloudshield.ui;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selbelia.cloudshield.ui";
  public static final String BUILD_TYPE = "release";
}
