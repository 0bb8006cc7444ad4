// Plain stand-in for PlayerBase's PlayerConfig (the video player library is not served and its
// decoders need a device). It only keeps the two settings this app makes.
package com.kk.taurus.playerbase.config;

public class PlayerConfig {
    private static boolean useDefaultNetworkEventProducer = true;
    private static int defaultPlanId;

    public static void setUseDefaultNetworkEventProducer(boolean use) {
        useDefaultNetworkEventProducer = use;
    }

    public static boolean isUseDefaultNetworkEventProducer() {
        return useDefaultNetworkEventProducer;
    }

    public static void setDefaultPlanId(int planId) {
        defaultPlanId = planId;
    }

    public static int getDefaultPlanId() {
        return defaultPlanId;
    }
}
