/*
 * Gates manually reported network and RPC performance samples behind two static switches that both
 * start off. The enable and disable calls only flip these flags. Each record call checks its flag
 * at the moment it runs and forwards the sample to the shared logger only when the flag is on.
 */
package com.mpaas.apm.api;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;

public class MPMonitor {

    private static boolean netMonitorEnabled = false;

    private static boolean rpcMonitorEnabled = false;

    /**
     * 关闭网络监控
     */
    public static void disableNetMonitor() {
        netMonitorEnabled = false;
    }

    /**
     * 关闭RPC监控
     */
    public static void disableRpcMonitor() {
        rpcMonitorEnabled = false;
    }

    /**
     * 打开网络监控，在此之后的网络可以被监控到，之前的监控不到
     */
    public static void enableNetMonitor() {
        netMonitorEnabled = true;
    }

    /**
     * 打开RPC监控，在此之后的RPC可以被监控到，之前的监控不到
     */
    public static void enableRpcMonitor() {
        rpcMonitorEnabled = true;
    }

    /**
     * 如果已经打开网络监控，可以手动调用记录网络性能
     */
    public static void recordNetPerf(String operationType, long costInMillis, int httpStatusCode) {
        // A sample reported while the flag is false is dropped, not queued, so turning monitoring
        // on later never recovers it.
        if (netMonitorEnabled) {
            LoggerFactory.getMpaasLogger().customNet(operationType, costInMillis, httpStatusCode);
        }
    }

    /**
     * Hands the params map as-is to the logger's rpc method, but only while RPC monitoring is on;
     * otherwise the call does nothing.
     */
    public static void recordRpcPerf(Map<String, String> params) {
        if (rpcMonitorEnabled) {
            LoggerFactory.getMpaasLogger().rpc(params);
        }
    }


}
