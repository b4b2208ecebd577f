package com.eltavex.scratch;

import android.app.Application;

import com.eltavex.scratch.ad.ttsdk.AdConfig;
import com.eltavex.scratch.ad.ttsdk.AdSdkInitializer;

/**
 * The host app's entry point: init keeps its Application, hands the ad app id to AdConfig and
 * starts the ad SDK.
 */
public class ScratchSDK {
    private static final ScratchSDK instance = new ScratchSDK();
    private Application application;

    public static ScratchSDK getInstance() {
        return instance;
    }

    public void init(Application application, String adAppId) {
        this.application = application;
        AdConfig.getInstance().setAppId(adAppId);
        AdSdkInitializer.init(application);
    }

    public Application getApplication() {
        return application;
    }
}
