package com.selbelia.isany.cache;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.selbelia.isany.cache";
  public static final String buildType = "release";
}
