/*
 * Holds string key constants, so code that writes and reads a value by the same constant always
 * uses the same literal key.
 */
package com.selbelia.space.easywork.module.common.constants;

public class KeyConstants {
    /**
     * 启动哪个模式
     */
    public static final String launchTypeKey = "launchType";
    /**
     * 最后一次升级的版本
     */
    public static final String lastVersionKey = "lastVersion";
    /**
     * 是否阅读协议并同意隐私
     */
    public static final String isAgreePrivacyKey = "isAgreePrivacy";
    public static final String launchAliasKey = "launchAlias";
    /**
     * The value is in snake case, unlike most keys here, so any lookup has to use this exact
     * literal or the constant.
     */
    public static final String isanySkinKey = "isany_skin";
    /**
     * 记录当前取消升级的版本信息
     */
    public static final String cancelUpdateVersionKey = "cancelUpdateVersion";

    /**
     * 是否开启会话消息权限
     */
    public static final String switchIncomingKey = "switchIncoming";

    /**
     * 上次同步通讯录时间
     */
    public static final String lastUpdateContactTimeKey = "lastUpdateContactTime";
    //应用重启
    public static final String relaunchAppKey = "relaunch_app";
}
