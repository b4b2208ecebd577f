/*
 * Loads and shows several kinds of ads through the ad SDK's native loader, using one lazily
 * created shared instance. Reward and full-screen video each keep the last loaded ad object in a
 * field and count cache events. They forward SDK events to one stored listener, which later calls
 * replace or clear. The insert ad is kept the same way, with a one-slot counter, and is shown
 * inside an InsertAdDialog. Draw/text, item-insert and banner ads are loaded by small inner loader
 * classes. These pass the ad list to the caller's listener, or keep the first ad in expressAd when
 * no listener is given.
 */
package com.eltavex.scratch.ad.ttsdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.bykv.vk.openvk.TTFullVideoObject;
import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfConstant;
import com.bykv.vk.openvk.TTVfManager;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.eltavex.scratch.ScratchSDK;
import com.eltavex.scratch.ad.listener.ExpressAdListener;
import com.eltavex.scratch.ad.listener.FullVideoListener;
import com.eltavex.scratch.ad.listener.InsertAdListener;
import com.eltavex.scratch.ad.listener.RewardVideoListener;
import com.eltavex.scratch.ad.view.InsertAdDialog;
import com.eltavex.scratch.utils.Logger;
import com.eltavex.scratch.utils.ViewUtils;

import java.util.List;

public class TTAdManager {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * manager.
     */
    private static volatile TTAdManager instance;
    /**
     * Holds the first ad from a draw/text, banner or item-insert load made without a listener.
     * destroyExpressAd releases it and clears the field.
     */
    private TTNtExpressObject expressAd;
    /**
     * Raised on each reward video cache event and lowered each time showRewardAd shows an ad.
     * isRewardAdReady reports ready while it is above zero.
     */
    private int cachedRewardCount = 0;
    private RewardVideoListener rewardCallback;
    private TTNtExpressObject insertExpressObject;
    private TTRdVideoObject rewardVideoObject;
    private TTFullVideoObject fullScreenVideoObject;
    /**
     * Set to 1 when an insert ad loads, lowered by showInsertAd and zeroed by clearInsertAd.
     * isInsertAdReady reads it.
     */
    private int insertAdCount = 0;
    private FullVideoListener fullScreenCallback;
    /**
     * Static and built on first use by getVfNative, so every load on any instance reuses one
     * native loader.
     */
    private static TTVfNative vfNative;
    /**
     * Raised on each full-screen cache event and lowered on each full-screen show. Both
     * showFullScreenAd and isFullScreenAdReady require it to be above zero.
     */
    private int fullScreenCachedCount = 0;
    private boolean pendingFlag = false;
    private int loadTimeout = 5000;
    private boolean loadingFlag = false;

    public static TTAdManager getInstance() {
        if (instance == null) {
            synchronized (TTAdManager.class) {
                // The second check inside the lock stops two racing callers from each building an
                // instance.
                if (instance == null) {
                    instance = new TTAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so other instances can be built. They still share the static
     * vfNative but not the ad fields.
     */
    public TTAdManager() {
    }

    public TTVfManager getVfManager() {
        return TTVfSdk.getVfManager();
    }

    /**
     * Builds a single-ad reward slot with a 1080x1920 image size, a fixed reward amount of 3,
     * orientation 1 and a fixed media extra string. The reward name arrives already defaulted by
     * the loader.
     */
    private VfSlot buildRewardSlot(String codeId, String rewardName) {
        return new VfSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(rewardName)
                .setRewardAmount(3)
                .setOrientation(1)
                .setMediaExtra("media_extra")
                .build();
    }

    public TTVfNative getVfNative() {
        // Built from the application context rather than an Activity, so the shared loader does
        // not hold on to any Activity.
        if (vfNative == null) {
            vfNative = getVfManager().createVfNative(ScratchSDK.getInstance().getApplication().getApplicationContext());
        }
        return vfNative;
    }

    /**
     * The stored listener serves every reward load and show until it is replaced or cleared.
     */
    public void setRewardCallback(RewardVideoListener callback) {
        this.rewardCallback = callback;
    }

    public void loadRewardAd(String codeId, String rewardName) {
        // Passes a null callback, so events go to whatever listener setRewardCallback stored, if
        // any.
        this.loadRewardAdWithCallback(codeId, rewardName, null);
    }

    public void loadRewardAdWithCallback(String codeId, String rewardName, RewardVideoListener callback) {
        // A null callback keeps the stored listener instead of clearing it, so events go to
        // whichever listener was set last.
        if (callback != null) {
            this.rewardCallback = callback;
        }

        // An empty code ID stops before any SDK call and reports error 4 to the stored listener.
        if (TextUtils.isEmpty(codeId)) {
            if (this.rewardCallback != null) {
                this.rewardCallback.onError(4, "无效的广告位ID");
            }
            return;
        }

        if (TextUtils.isEmpty(rewardName)) {
            // An empty reward name falls back to a fixed default before the slot is built.
            rewardName = "领钱";
        }
        Logger.debug("TTADManager", "startLoadRewardAD-->startLoadAD-->codeid:" + codeId + ",rewardName:" + rewardName + ",mBufferCount:" + this.cachedRewardCount);
        VfSlot slot = this.buildRewardSlot(codeId, rewardName);

        // Every callback below reads rewardCallback when it fires, not when the load began. A
        // listener set or cleared later therefore receives or misses these events.
        this.getVfNative().loadRdVideoVr(slot, new TTVfNative.RdVideoVfListener() {
            @Override
            public void onRdVideoVrLoad(TTRdVideoObject ad) {
                Logger.debug("TTADManager", "startLoadRewardAD-->onRewardVideoAdLoad-->");
                // A later load replaces this field, so only the most recently loaded reward ad can
                // be shown.
                rewardVideoObject = ad;
                // The download bar is on by default here; showRewardAd sets it again on each show.
                rewardVideoObject.setShowDownLoadBar(true);
                rewardVideoObject.setRdVrInteractionListener(new TTRdVideoObject.RdVrInteractionListener() {
                    public void onVideoBarClick() {
                        Logger.debug("TTADManager", "startLoadRewardAD-->onAdVideoBarClick-->");
                    }

                    public void onShow() {
                        Logger.debug("TTADManager", "startLoadRewardAD-->onAdShow-->");
                        if (rewardCallback != null) {
                            rewardCallback.onAdShow();
                        }

                    }

                    public void onClose() {
                        Logger.debug("TTADManager", "startLoadRewardAD-->onAdClose-->");
                        if (rewardCallback != null) {
                            rewardCallback.onAdClose();
                        }

                    }

                    public void onVideoComplete() {
                        Logger.debug("TTADManager", "startLoadRewardAD-->onVideoComplete-->");
                        if (rewardCallback != null) {
                            rewardCallback.onVideoComplete();
                        }

                    }

                    public void onVideoError() {
                        Logger.debug("TTADManager", "startLoadRewardAD-->onVideoError-->");
                        if (rewardCallback != null) {
                            // A playback error is reported through onError with code 1, not
                            // through a separate event.
                            rewardCallback.onError(1, "播放失败，正尝试重试中");
                        }

                    }

                    // The verification flag, amount and name are passed on to the listener exactly
                    // as the SDK delivers them.
                    public void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Logger.debug("TTADManager", "startLoadRewardAD-->onRewardVerify-->rewardVerify:" + rewardVerify + ",rewardAmount:" + rewardAmount + ",rewardName:" + rewardName);
                        if (rewardCallback != null) {
                            rewardCallback.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                        }

                    }

                    public void onSkippedVideo() {
                        Logger.debug("TTADManager", "startLoadRewardAD-->onSkippedVideo-->");
                        if (rewardCallback != null) {
                            // A skipped video is also reported through onError, with code 2.
                            rewardCallback.onError(2, "播放视频被跳过");
                        }

                    }
                });
                // The callback hears onAdLoaded once rewardVideoObject points at this ad, so
                // showRewardAd called from it shows this ad.
                if (rewardCallback != null) {
                    rewardCallback.onAdLoaded(ad);
                }
            }

            public void onRdVideoCached() {
                Logger.debug("TTADManager", "onRewardVideoCached-->");
                // This count is what isRewardAdReady checks, so a loaded ad whose video has not
                // cached yet is not ready.
                ++cachedRewardCount;
                if (rewardCallback != null) {
                    rewardCallback.onVideoCached();
                }
            }

            public void onError(int code, String message) {
                Logger.debug("TTADManager", "startLoadRewardAD-->onError->code:" + code + ",message:" + message);
                if (rewardCallback != null) {
                    // SDK load errors reach the same onError as the code 4 check and the playback
                    // errors above.
                    rewardCallback.onError(code, message);
                }

            }
        });
    }

    public boolean isRewardAdReady() {
        // Example: two cache events and one show leave the count at 1, so this still returns true.
        return this.cachedRewardCount > 0;
    }

    public void showRewardAd(Activity activity, boolean showDownload) {
        // Does nothing without a loaded ad, or when the Activity is null or finishing. The count
        // is lowered only when the ad is actually shown.
        if (this.rewardVideoObject != null && activity != null && !activity.isFinishing()) {
            --this.cachedRewardCount;
            // The showDownload argument overrides the download bar setting made at load time.
            this.rewardVideoObject.setShowDownLoadBar(showDownload);
            this.rewardVideoObject.showRdVideoVr(activity);
        }
    }

    public void clearRewardCallback() {
        // After this, events for the current ad are dropped, because every reward callback checks
        // for a null listener.
        this.rewardCallback = null;
    }

    /**
     * Unlike the reward load, the listener is captured per call and never stored, so one load's
     * events go only to the listener passed with it.
     */
    public void loadInsertAd(String codeId, String adType, final InsertAdListener listener) {
        if (TextUtils.isEmpty(codeId)) {
            if (listener != null) {
                listener.onError(4, "无效的广告位ID");
            }
            return;
        }

        // adType picks the express view height; see buildInsertSlot.
        VfSlot slot = this.buildInsertSlot(codeId, adType);
        this.getVfNative().loadItExpressVi(slot, new TTVfNative.NtExpressVfListener() {
            @Override
            public void onNtExpressVnLoad(List<TTNtExpressObject> ads) {
                Logger.debug("TTADManager", "onNativeExpressAdLoad-->onNativeExpressAdLoad-->codeid: " + codeId);
                // A null or empty list is reported as error 0.
                if (ads != null && ads.size() > 0) {
                    // Only the first ad is kept, and it replaces any earlier one, so a successful
                    // load leaves one ad to show.
                    insertExpressObject = ads.get(0);
                    insertAdCount = 1;

                    // showInsertAd replaces this listener, so the load-time listener hears show
                    // and dismiss only until the ad is shown.
                    insertExpressObject.setExpressInteractionListener(new TTNtExpressObject.NtInteractionListener() {
                        public void onShow(View view, int type) {
                            Logger.debug("TTADManager", "onNativeExpressAdLoad-->onAdShow--> listener: " + listener);
                            if (listener != null) {
                                listener.onAdShow(view);
                            }
                        }

                        public void onDismiss() {
                            Logger.debug("TTADManager", "onNativeExpressAdLoad-->onAdDismiss-->");
                            if (listener != null) {
                                listener.onDismiss();
                            }

                        }

                        public void onClicked(View view, int type) {
                            Logger.debug("TTADManager", "onNativeExpressAdLoad-->onAdClicked-->");
                        }

                        public void onRenderSuccess(View view, float width, float height) {
                            Logger.debug("TTADManager", "onNativeExpressAdLoad-->onRenderSuccess-->v: " + width + " v1 : " + height);
                        }

                        public void onRenderFail(View view, String msg, int code) {
                            Logger.debug("TTADManager", "onNativeExpressAdLoad-->onRenderFail-->");
                        }
                    });

                    // render() is called right after load, before onAdLoaded reaches the listener;
                    // render success and failure are only logged.
                    insertExpressObject.render();

                    if (listener != null) {
                        listener.onAdLoaded(ads);
                        // Status "1" is sent after each successful load; nothing sends any other
                        // status from here.
                        listener.onAdStatus("1");
                    }

                } else {
                    if (listener != null) {
                        listener.onError(0, "没有广告");
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                Logger.debug("TTADManager", "startLoadInsertAd-->onError-->codeid:" + codeId + "code:" + code + ",message:" + message);
                if (listener != null) {
                    listener.onError(code, message);
                }

            }
        });
    }

    private VfSlot buildInsertSlot(String codeId, String adType) {
        // Width is the screen width in dp minus 108. Example: a 360 dp screen gives 252, so the
        // size is 252x252 for type "1", 252x378 for type "2", and 252x460 for any other type.
        float width = ViewUtils.getScreenWidthDp() - 108;
        float height = 460F;
        if ("1".equals(adType)) {
            height = width;
        } else if ("2".equals(adType)) {
            height = 3.0F * width / 2.0F;
        }

        return new VfSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(600, 600)
                .build();
    }

    public void showInsertAd(Activity activity, String placement, final InsertAdListener listener) {
        // With no loaded insert ad, the call does nothing at all and the count is left unchanged.
        if (this.insertExpressObject != null) {
            --this.insertAdCount;
            // A null or finishing Activity skips the dialog and keeps insertExpressObject set.
            if (activity != null && !activity.isFinishing()) {
                // This replaces the load-time interaction listener, so show and dismiss now go to
                // the listener passed to this call.
                this.insertExpressObject.setExpressInteractionListener(new TTNtExpressObject.NtInteractionListener() {
                    public void onShow(View view, int type) {
                        if (listener != null) {
                            listener.onAdShow(view);
                        }

                    }

                    public void onDismiss() {
                        if (listener != null) {
                            listener.onDismiss();
                        }

                    }

                    public void onClicked(View view, int type) {
                    }

                    public void onRenderSuccess(View view, float width, float height) {
                    }

                    public void onRenderFail(View view, String msg, int code) {
                    }
                });

                InsertAdDialog dialog = new InsertAdDialog(activity);
                // The dialog uses the ad's rendered express view as its content.
                dialog.setAdView(this.insertExpressObject.getExpressNtView());
                // Closing the dialog also reports onDismiss, so the listener can hear a dismiss
                // both from the ad and from the dialog.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onDismiss();
                        }

                    }
                });
                dialog.show();
                // The dialog now holds the ad's view, so the ad is not shown again.
                this.insertExpressObject = null;
            }
        }
    }

    public boolean isInsertAdReady() {
        // True only between a successful insert load and the next show or clear: the count goes to
        // 1 on load and back to 0 on show.
        return this.insertAdCount > 0;
    }

    /**
     * Drops the stored insert ad without calling destroy on it. If no ad is stored, the count is
     * left as it is.
     */
    public void clearInsertAd() {
        if (this.insertExpressObject != null) {
            this.insertExpressObject = null;
            this.insertAdCount = 0;
        }

    }

    /**
     * adCount and width go into a video-item slot whose height is derived from width. The results
     * reach the listener through ItemInsertAdLoader.
     */
    public void loadItemInsertAd(String codeId, int adCount, float width, final ExpressAdListener adCallback) {
        if (TextUtils.isEmpty(codeId)) {
            if (adCallback != null) {
                adCallback.onError(4, "无效的广告位ID");
            }
            return;
        }

        // A new loader per call keeps each listener tied to its own request.
        ItemInsertAdLoader loader = new ItemInsertAdLoader(adCallback);
        VfSlot slot = this.buildVideoItemSlot(codeId, adCount, width);
        loader.load(slot);
    }

    /**
     * Uses the screen width and height from ViewUtils as the image size, with orientation 1.
     * Unlike the other slots, it sets no ad count.
     */
    private VfSlot buildFullScreenSlot(String placementId) {
        return new VfSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ViewUtils.getScreenWidth(), ViewUtils.getScreenHeight())
                .setOrientation(1)
                .build();
    }

    /**
     * The listener is stored, not captured, so each call replaces the full-screen listener and a
     * null argument clears it. There is no empty ID check here.
     */
    public void loadFullScreenAd(String placementId, final FullVideoListener callback) {
        this.fullScreenCallback = callback;
        VfSlot slot = this.buildFullScreenSlot(placementId);

        this.getVfNative().loadFullVideoVs(slot, new TTVfNative.FullScreenVideoAdListener() {
            @Override
            public void onFullVideoVsLoad(TTFullVideoObject ad) {
                Logger.log("TTADManager", "FullVideoAd loaded");
                // Loading stores the ad but does not raise the count; only onFullVideoCached makes
                // isFullScreenAdReady true.
                fullScreenVideoObject = ad;
                fullScreenVideoObject.setFullScreenVideoAdInteractionListener(new TTFullVideoObject.FullVideoVsInteractionListener() {
                    @Override
                    public void onShow() {
                        Logger.log("TTADManager", "FullVideoAd onAdShow");
                        if (fullScreenCallback != null) {
                            fullScreenCallback.onAdShow();
                        }
                    }

                    @Override
                    public void onVideoBarClick() {
                        Logger.log("TTADManager", "FullVideoAd bar click");
                    }

                    @Override
                    public void onClose() {
                        Logger.log("TTADManager", "FullVideoAd close");
                        if (fullScreenCallback != null) {
                            fullScreenCallback.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.log("TTADManager", "FullVideoAd complete");
                        if (fullScreenCallback != null) {
                            fullScreenCallback.onVideoComplete();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.log("TTADManager", "FullVideoAd skipped");
                        if (fullScreenCallback != null) {
                            fullScreenCallback.onSkippedVideo();
                        }
                    }
                });
            }

            @Override
            public void onFullVideoCached() {
                Logger.log("TTADManager", "FullVideoAd video cached");
                ++fullScreenCachedCount;
                if (fullScreenCallback != null) {
                    fullScreenCallback.onVideoCached();
                }
            }

            @Override
            public void onError(int code, String message) {
                Logger.log("TTADManager", "FullVideoAd onError code:" + code + " messege:" + message);
                if (fullScreenCallback != null) {
                    fullScreenCallback.onError(code, message);
                }
            }
        });
    }

    public void showFullScreenAd(Activity activity) {
        // Needs both a loaded ad and at least one cache event, or nothing happens. The Activity is
        // passed to the SDK without a finishing check.
        if (this.fullScreenVideoObject != null && this.fullScreenCachedCount > 0) {
            --this.fullScreenCachedCount;
            this.fullScreenVideoObject.showFullVideoVs(activity, TTVfConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    public boolean isFullScreenAdReady() {
        return this.fullScreenVideoObject != null && this.fullScreenCachedCount > 0;
    }

    public void clearFullScreenCallback() {
        this.fullScreenCallback = null;
    }

    /**
     * Callers can swap the listener after loading, because each full-screen callback reads this
     * field when it fires.
     */
    public void setFullScreenCallback(FullVideoListener callback) {
        this.fullScreenCallback = callback;
    }

    /**
     * The caller gives the express width and height directly; the image size is fixed at 640x320.
     */
    private VfSlot buildBannerSlot(String placementId, float width, float height) {
        return new VfSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build();
    }

    public void loadBannerAd(String placementId, float width, float height, final ExpressAdListener callback) {
        if (TextUtils.isEmpty(placementId)) {
            if (callback != null) {
                callback.onError(4, "无效的广告位ID");
            }
            return;
        }

        // Like the other express loads, each call gets its own loader, so its listener serves only
        // this request.
        BannerAdLoader loader = new BannerAdLoader(callback);
        VfSlot slot = this.buildBannerSlot(placementId, width, height);
        loader.load(slot);
    }

    /**
     * Returns the ad kept by the last express load made without a listener, or null after
     * destroyExpressAd.
     */
    public TTNtExpressObject getExpressAd() {
        return this.expressAd;
    }

    public void destroyExpressAd() {
        if (this.expressAd != null) {
            // The view is removed from its parent first, then the ad is destroyed and the field
            // cleared, so a second call does nothing.
            ViewUtils.removeFromParent(this.expressAd.getExpressNtView());
            this.expressAd.destroy();
            this.expressAd = null;
        }

    }

    // adType: "1" draw/text ad, "2" item insert ad, "3" banner ad
    public void loadAdByType(String adType, String placementId, int adCount, float width, float height, ExpressAdListener callback) {
        // An empty type falls back to "1". Any other unknown type loads nothing and never calls
        // the listener.
        if (TextUtils.isEmpty(adType)) {
            adType = "1";
        }

        if ("1".equals(adType)) {
            // height is ignored for types "1" and "2", whose height is derived from width.
            this.loadDrawTextAd(placementId, adCount, width, callback);
        } else if ("2".equals(adType)) {
            this.loadItemInsertAd(placementId, adCount, width, callback);
        } else if ("3".equals(adType)) {
            this.loadBannerAd(placementId, width, height, callback);
        }

    }

    public void loadDrawTextAd(String codeId, int adCount, float width, final ExpressAdListener listener) {
        if (TextUtils.isEmpty(codeId)) {
            if (listener != null) {
                listener.onError(4, "无效的广告位ID");
            }
            return;
        }

        // Same flow as loadItemInsertAd and with the same slot shape, but loaded through
        // DrawTextAdLoader's SDK call.
        DrawTextAdLoader loader = new DrawTextAdLoader(listener);
        VfSlot slot = this.buildVideoItemSlot(codeId, adCount, width);
        loader.load(slot);
    }

    private VfSlot buildVideoItemSlot(String codeId, int adCount, float width) {
        // Height keeps a 16:9 shape; for example, width 320 gives height 180.
        float expressHeight = width * 9.0F / 16.0F;
        Logger.debug("TTADManager", "buildVideoItemADConfig-->codeid:" + codeId + " adWidth : " + width + " adHeight : " + expressHeight);
        return new VfSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(width, expressHeight)
                .setImageAcceptedSize(640, 320)
                .build();
    }

    /**
     * With a listener, all returned ads go to it and expressAd is untouched. Without one, the
     * earlier ad is destroyed and the first new ad is stored in expressAd.
     */
    private class DrawTextAdLoader {
        private final ExpressAdListener drawListener;

        public DrawTextAdLoader(ExpressAdListener callback) {
            this.drawListener = callback;
        }

        public void load(VfSlot slot) {
            TTVfNative adNative = TTAdManager.this.getVfNative();
            adNative.loadNtExpressVn(slot, new TTVfNative.NtExpressVfListener() {
                @Override
                public void onNtExpressVnLoad(List<TTNtExpressObject> ads) {
                    // A null or empty list becomes error code 0 only when a listener exists;
                    // without one, nothing happens.
                    if (ads != null && ads.size() != 0) {
                        Logger.debug("TTADManager", "DrawTextAD-->onNativeExpressAdLoad-->mOnListInsertStatusListener : " + drawListener);
                        if (drawListener != null) {
                            drawListener.onAdLoaded(ads);
                        } else {
                            destroyExpressAd();
                            expressAd = ads.get(0);
                        }
                    } else {
                        if (drawListener != null) {
                            drawListener.onError(0, "没有广告");
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    Logger.debug("TTADManager", "DrawTextAD-->onError-->code:" + code + ",message:" + message);
                    if (drawListener != null) {
                        drawListener.onError(code, message);
                    }
                }
            });
        }
    }

    /**
     * Same flow as DrawTextAdLoader but through the banner load call; with no listener, the
     * earlier expressAd is destroyed and replaced by the first new ad.
     */
    private class BannerAdLoader {
        private ExpressAdListener bannerListener;

        public BannerAdLoader(ExpressAdListener callback) {
            this.bannerListener = callback;
        }

        public void load(VfSlot slot) {
            TTVfNative adNative = TTAdManager.this.getVfNative();
            adNative.loadBnExpressVb(slot, new TTVfNative.NtExpressVfListener() {
                @Override
                public void onNtExpressVnLoad(List<TTNtExpressObject> ads) {
                    if (ads != null && ads.size() != 0) {
                        Logger.debug("TTADManager", "loadBannerExpressAd-->onNativeExpressAdLoad-->");
                        if (bannerListener != null) {
                            bannerListener.onAdLoaded(ads);
                        } else {
                            destroyExpressAd();
                            expressAd = ads.get(0);
                        }
                    } else {
                        if (bannerListener != null) {
                            bannerListener.onError(0, "没有广告");
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    Logger.debug("TTADManager", "loadBannerExpressAd-->onError-->code:" + code + ",message:" + message);
                    if (bannerListener != null) {
                        bannerListener.onError(code, message);
                    }
                }
            });
        }
    }

    /**
     * Uses the same SDK load call as loadInsertAd, but returns every ad to the listener and leaves
     * insertExpressObject and insertAdCount untouched.
     */
    private class ItemInsertAdLoader {
        private final ExpressAdListener itemListener;

        public ItemInsertAdLoader(ExpressAdListener callback) {
            this.itemListener = callback;
        }

        public void load(VfSlot slot) {
            TTVfNative adNative = TTAdManager.this.getVfNative();
            adNative.loadItExpressVi(slot, new TTVfNative.NtExpressVfListener() {
                @Override
                public void onNtExpressVnLoad(List<TTNtExpressObject> ads) {
                    Logger.debug("TTADManager", "ItemInsertADAD-->onNativeExpressAdLoad-->");
                    if (ads != null && ads.size() != 0) {
                        if (itemListener != null) {
                            itemListener.onAdLoaded(ads);
                        } else {
                            // With no listener, the earlier expressAd is destroyed first, so the
                            // field holds at most the newest ad.
                            destroyExpressAd();
                            expressAd = ads.get(0);
                        }
                    } else {
                        if (itemListener != null) {
                            itemListener.onError(0, "没有广告");
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    Logger.debug("TTADManager", "ItemInsertADAD-->onError-->code:" + code + ",message:" + message);
                    if (itemListener != null) {
                        itemListener.onError(code, message);
                    }
                }
            });
        }
    }
}
