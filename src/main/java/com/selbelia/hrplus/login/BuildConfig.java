package com.selbelia.hrplus.login;

public final class BuildConfig {
  public static final boolean debugEnabled = false;
  public static final String buildType = "release";
  public static final String packageName = "com.selbelia.hrplus.login";
}
