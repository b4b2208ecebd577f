/* Stand-in of the third-party ad SDK, not the SDK: only what the library calls, answering from its inputs. */
package com.bykv.vk.openvk;

import android.content.Context;
import android.text.TextUtils;

public class TTVfSdk {
    private static final TTVfManager manager = new TTVfManager();
    private static TTVfConfig config;

    /** Keeps the config; one with an empty app id is refused. */
    public static void init(Context context, TTVfConfig config) {
        if (TextUtils.isEmpty(config.getAppId())) {
            throw new IllegalArgumentException("empty app id");
        }
        TTVfSdk.config = config;
    }

    /** The config of the last init, or null before any. */
    public static TTVfConfig getConfig() {
        return config;
    }

    public static TTVfManager getVfManager() {
        return manager;
    }
}
