package com.selbelia.resource;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.selbelia.resource";
  public static final String buildType = "release";
}
