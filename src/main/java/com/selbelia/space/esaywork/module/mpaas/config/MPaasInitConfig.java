/*
 * Holds one shared configuration object, which the nested holder class creates on the first
 * getInstance call. init starts the Nebula setup through NebuleConfigHelper, and setApplication
 * keeps the Application it is given.
 */
package com.selbelia.space.esaywork.module.mpaas.config;

import android.app.Application;

import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.base.NebuleConfigHelper;

public class MPaasInitConfig {
    public static final MPaasInitConfig instance = null;
    public NebuleConfigHelper nebuleConfigHelper = null;
    public Application application;

    public static MPaasInitConfig getInstance() {
        return MPaasInitConfig.SingletonHolder.instance;
    }

    private MPaasInitConfig() {

    }

    public static class SingletonHolder {
        public static final MPaasInitConfig instance = new MPaasInitConfig();
    }

    /**
     * Each call builds a new helper and replaces the field.
     */
    public void init() {
        nebuleConfigHelper = new NebuleConfigHelper();
        nebuleConfigHelper.initNebula();
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
