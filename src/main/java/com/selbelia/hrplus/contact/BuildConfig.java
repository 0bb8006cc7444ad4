package com.selbelia.hrplus.contact;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.selbelia.hrplus.contact";
  public static final String BUILD_TYPE = "release";
}
