/*
 * Checks that ScratchSDK.init starts the stubbed ad SDK with the given app id and keeps the
 * Application, that a refused start leaves no config, and that a later start can still succeed.
 */
package com.eltavex.scratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;

import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchSDKTest {

    @Test
    public void startInitialisesTheAdSdkOnceAndARefusedStartIsTriedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // The stub's TTVfSdk.init throws on an empty app id, before any config is kept.
            ScratchSDK.getInstance().init(app, "");
            fail("an empty app id must be refused");
        } catch (IllegalArgumentException expected) {
            assertNull(TTVfSdk.getConfig());
        }

        ScratchSDK.getInstance().init(app, "5001");
        TTVfConfig config = TTVfSdk.getConfig();
        assertEquals("5001", config.getAppId());
        assertSame(app, ScratchSDK.getInstance().getApplication());

        // A further start must not initialise again: the very same config object stays.
        ScratchSDK.getInstance().init(app, "5002");
        assertSame(config, TTVfSdk.getConfig());
    }
}
