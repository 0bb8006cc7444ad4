package com.selbelia.hrplus.splash;

/**
 * 自动生成
 */
public final class BuildConfig {
	/**
	 * 是否是debug
	 */
	public static final boolean DEBUG = false;
	
	public static final String APPLICATION_ID = "com.selbelia.hrplus.splash";
	public static final String BUILD_TYPE = "release";
}
