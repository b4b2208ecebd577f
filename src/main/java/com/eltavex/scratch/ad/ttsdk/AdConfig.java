/*
 * Holds the ad app id in one shared instance; ScratchSDK.init sets it before starting the ad SDK.
 */
package com.eltavex.scratch.ad.ttsdk;

public class AdConfig {
    private static final AdConfig instance = new AdConfig();
    private String appId;

    public static AdConfig getInstance() {
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
