/*
 * Starts the ad SDK with a fixed configuration, and only once: a static flag records the first
 * run, so later init calls do nothing.
 */
package com.eltavex.scratch.ad.ttsdk;

import android.content.Context;

import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfSdk;

public class AdSdkInitializer {
    private static boolean initialized;

    public static void init(Context context) {
        initIfNeeded(context);
    }

    private static void initIfNeeded(Context context) {
        if (!initialized) {
            TTVfSdk.init(context, buildConfig(context));
            // The flag is set only after TTVfSdk.init returns, so if init throws, the flag stays
            // false and a later call tries again.
            initialized = true;
        }
    }

    private static TTVfConfig buildConfig(Context context) {
        // The app ID comes from AdConfig. Texture view, notifications and showing over the lock
        // screen are on; debug and multi-process support are off.
        return new TTVfConfig.Builder()
                .appId(AdConfig.getInstance().getAppId())
                .useTextureView(true)
                .appName("淘金客")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(new int[]{4, 5})
                .supportMultiProcess(false)
                .build();
    }
}
