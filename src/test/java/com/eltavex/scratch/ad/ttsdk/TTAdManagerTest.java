/*
 * Drives TTAdManager against the stubbed ad SDK under Robolectric: each test loads through the
 * manager, idles the main looper so the stub's posted answers arrive, then checks what a Recorder
 * heard and the ready flags. The stub answers from the slot it gets, so sizes, counts and rewards
 * asserted here show what the manager put in each slot.
 */
package com.eltavex.scratch.ad.ttsdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTRdVideoObject;
import com.eltavex.scratch.ScratchSDK;
import com.eltavex.scratch.ad.listener.ExpressAdListener;
import com.eltavex.scratch.ad.listener.FullVideoListener;
import com.eltavex.scratch.ad.listener.InsertAdListener;
import com.eltavex.scratch.ad.listener.RewardVideoListener;
import com.eltavex.scratch.ad.view.InsertAdDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerTest {
    private Activity activity;
    private TTAdManager manager;

    /**
     * A start before each test is needed because the stub answers every load with error -1 while
     * TTVfSdk holds no config.
     */
    @Before
    public void start() {
        ScratchSDK.getInstance().init(RuntimeEnvironment.getApplication(), "5001");
        // setup() takes the Activity through create, start and resume, so it has a window for
        // dialogs and video shows.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = TTAdManager.getInstance();
    }

    /**
     * Runs the tasks waiting on the main looper; the stub answers loads, renders and plays through
     * Handler posts, so no listener hears anything until this runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Converts dp to pixels as the stub sizes its placeholder, density times dp, rounded; at
     * density 2.0, 50 dp gives 100 px.
     */
    private static int px(float dp) {
        return Math.round(dp * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
    }

    @Test
    public void rewardVideoLoadsCachesAndPlaysWithTheReward() {
        Recorder recorder = new Recorder();
        manager.loadRewardAdWithCallback("901", "coins", recorder);
        assertFalse(manager.isRewardAdReady());
        idle();
        assertTrue(manager.isRewardAdReady());

        manager.showRewardAd(activity, true);
        idle();
        // The stub echoes the slot's reward, so 3 is the manager's amount and coins the loaded
        // name; after close the ad counts as used.
        assertEquals(asList("loaded", "cached", "show", "complete", "verify true 3 coins", "close"), recorder.events);
        assertFalse(manager.isRewardAdReady());
    }

    @Test
    public void storedRewardCallbackHearsTheDefaultNameUntilCleared() {
        Recorder recorder = new Recorder();
        // loadRewardAd takes no listener, so events reach the callback stored here.
        manager.setRewardCallback(recorder);
        manager.loadRewardAd("901", "");
        idle();
        manager.showRewardAd(activity, false);
        idle();
        // The empty reward name was replaced by the manager with this default name.
        assertTrue(recorder.events.contains("verify true 3 领钱"));

        manager.clearRewardCallback();
        int heard = recorder.events.size();
        manager.loadRewardAd("", "coins");
        // The count is compared without idling, so this check only covers what the manager reports
        // at once.
        assertEquals(heard, recorder.events.size());
    }

    @Test
    public void insertAdLoadsRendersShowsInADialogAndDismisses() {
        Recorder loadRecorder = new Recorder();
        assertFalse(manager.isInsertAdReady());
        manager.loadInsertAd("902", "2", loadRecorder);
        idle();
        // One ad comes back, then status "1" follows the stub's posted render.
        assertEquals(asList("loaded 1", "status 1"), loadRecorder.events);
        assertTrue(manager.isInsertAdReady());
        View adView = loadRecorder.ads.get(0).getExpressNtView();
        float widthDp = insertWidthDp();
        assertEquals(px(widthDp), adView.getLayoutParams().width);
        // Type 2 asks width by 1.5 times width: a 252 dp width gives a 378 dp slot height.
        assertEquals(px(widthDp * 3 / 2), adView.getLayoutParams().height);

        Recorder showRecorder = new Recorder();
        // Attaching the view to the dialog's window fires the stub's onShow, heard here as show.
        manager.showInsertAd(activity, "home", showRecorder);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InsertAdDialog);
        assertTrue(dialog.isShowing());
        assertSame(dialog.getWindow().getDecorView(), adView.getRootView());
        assertEquals(asList("show"), showRecorder.events);
        assertFalse(manager.isInsertAdReady());

        dialog.dismiss();
        idle();
        assertEquals(asList("show", "dismiss"), showRecorder.events);
    }

    @Test
    public void insertAdIsSquareForType1AndFixedHeightOtherwise() {
        // Type 1 asks a square slot, width by width; a type such as "9" gets a fixed 460 dp
        // height.
        float widthDp = insertWidthDp();
        assertEquals(px(widthDp), loadInsertHeight("1"));
        assertEquals(px(460), loadInsertHeight("9"));
    }

    /**
     * Screen width in whole dp, truncated as in ViewUtils, less 108: a 411.43 dp screen gives 303
     * dp.
     */
    private static float insertWidthDp() {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density) - 108;
    }

    private int loadInsertHeight(String adType) {
        Recorder recorder = new Recorder();
        manager.loadInsertAd("902", adType, recorder);
        idle();
        // A show without an activity uses up the load, so the ready count stays as it was.
        manager.showInsertAd(null, "home", null);
        // The height is read after the show, so this relies on that show leaving the ad's view in
        // place.
        return recorder.ads.get(0).getExpressNtView().getLayoutParams().height;
    }

    @Test
    public void fullScreenVideoLoadsCachesAndPlays() {
        Recorder recorder = new Recorder();
        manager.loadFullScreenAd("903", recorder);
        assertFalse(manager.isFullScreenAdReady());
        idle();
        assertTrue(manager.isFullScreenAdReady());

        manager.showFullScreenAd(activity);
        idle();
        // FullVideoListener has no load callback, so the list starts at cached.
        assertEquals(asList("cached", "show", "complete", "close"), recorder.events);
        assertFalse(manager.isFullScreenAdReady());
    }

    @Test
    public void expressAdsComeByTypeInTheCountAskedAndSizedFromTheSlot() {
        Recorder draw = new Recorder();
        Recorder item = new Recorder();
        Recorder banner = new Recorder();
        // Arguments: type, code id, count, width and height in dp, listener; with height 0, type 1
        // still gets 180 dp.
        manager.loadAdByType("1", "904", 2, 320, 0, draw);
        manager.loadAdByType("2", "904", 2, 320, 0, item);
        manager.loadAdByType("3", "904", 2, 320, 50, banner);
        idle();
        assertEquals(asList("loaded 2"), draw.events);
        assertEquals(px(180), draw.ads.get(0).getExpressNtView().getLayoutParams().height);
        assertEquals(asList("loaded 2"), item.events);
        // A banner slot always asks for one ad.
        assertEquals(asList("loaded 1"), banner.events);
        assertEquals(px(50), banner.ads.get(0).getExpressNtView().getLayoutParams().height);
    }

    @Test
    public void expressAdWithoutListenerIsKeptUntilDestroyed() {
        // With no listener and an empty type, the loaded ad is kept and read back through
        // getExpressAd.
        manager.loadAdByType("", "904", 1, 320, 0, null);
        idle();
        TTNtExpressObject ad = manager.getExpressAd();
        assertNotNull(ad);
        // The view is taken before destroying, since the stub's destroy drops it.
        View adView = ad.getExpressNtView();
        FrameLayout container = new FrameLayout(activity);
        // A parent is given so destroyExpressAd can be seen to detach the view.
        container.addView(adView);

        manager.destroyExpressAd();
        assertNull(adView.getParent());
        assertNull(manager.getExpressAd());
    }

    @Test
    public void emptyCodeIdsAndNoAdsReachTheListenerAsErrors() {
        Recorder recorder = new Recorder();
        manager.loadRewardAdWithCallback("", "coins", recorder);
        manager.loadInsertAd("", "1", recorder);
        manager.loadAdByType("2", "", 1, 320, 0, recorder);
        manager.loadAdByType("1", "904", 0, 320, 0, recorder);
        manager.loadFullScreenAd("", recorder);
        idle();
        // Empty code ids on reward, insert and express loads come as 4, a zero count as 0; the
        // empty full-screen id reaches the stub, which answers -2.
        assertEquals(asList("error 4", "error 4", "error 4", "error 0", "error -2"), recorder.events);
        assertFalse(manager.isRewardAdReady());
    }

    /** A host app's listener that writes down what it hears. */
    private static class Recorder implements RewardVideoListener, InsertAdListener, FullVideoListener, ExpressAdListener {
        /**
         * Each callback appends one short entry, with counts, status, reward or error code, so
         * whole sequences compare to a list.
         */
        final List<String> events = new ArrayList<>();
        final List<TTNtExpressObject> ads = new ArrayList<>();

        @Override
        public void onAdLoaded(TTRdVideoObject ad) {
            events.add("loaded");
        }

        @Override
        public void onAdLoaded(List<TTNtExpressObject> loaded) {
            ads.addAll(loaded);
            events.add("loaded " + loaded.size());
        }

        @Override
        public void onAdStatus(String status) {
            events.add("status " + status);
        }

        @Override
        public void onVideoCached() {
            events.add("cached");
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdShow(View view) {
            events.add("show");
        }

        @Override
        public void onVideoComplete() {
            events.add("complete");
        }

        @Override
        public void onSkippedVideo() {
            events.add("skipped");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            events.add("verify " + rewardVerify + " " + rewardAmount + " " + rewardName);
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }

        @Override
        public void onDismiss() {
            events.add("dismiss");
        }

        @Override
        public void onError(int code, String message) {
            // Only the code is kept; messages are never compared.
            events.add("error " + code);
        }
    }
}
