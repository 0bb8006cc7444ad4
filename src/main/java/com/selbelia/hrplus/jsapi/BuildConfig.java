package com.selbelia.hrplus.jsapi;

public final class BuildConfig {
  public static final boolean debugEnabled = false;
  public static final String buildType = "release";
  public static final String packageName = "com.selbelia.hrplus.jsapi";
}
