package com.selbelia.hrplus.circle;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selbelia.hrplus.circle";
  public static final String BUILD_TYPE = "release";
}
