/*
 * Reloads configuration each time the framework broadcasts that an activity has resumed, by
 * looking up the registered ConfigService and calling loadConfig; any other broadcast action is
 * ignored.
 */
package com.mpaas.configservice.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ConfigUpdateBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The constant is on the left so an intent with a null action compares false instead of
        // throwing.
        if("com.alipay.mobile.framework.ACTIVITY_RESUME".equals(action)){


            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            // If no ConfigService is registered, the broadcast is ignored and nothing is reloaded.
            if(configService!=null){
                configService.loadConfig();
            }
        }
    }
}
