package com.selbelia.hrplus.message;

/**
 * 自动生成的类，请勿修改
 */
public final class BuildConfig {
  /**
   * 编译类型
   */
  public static final String BUILD_TYPE = "release";

  /**
   * 包名
   */
  public static final String APPLICATION_ID = "com.selbelia.hrplus.message";

  /**
   * 是否是debug
   */
  public static final boolean DEBUG = false;
}
