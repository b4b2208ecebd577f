/* Stand-in of the third-party ad SDK, not the SDK: only what the library calls, answering from its inputs. */
package com.bykv.vk.openvk;

import android.app.Activity;

public class TTRdVideoObject {

    public interface RdVrInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onVideoComplete();

        void onVideoError();

        void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();

        void onClose();
    }

    private final VfSlot slot;
    private RdVrInteractionListener listener;

    TTRdVideoObject(VfSlot slot) {
        this.slot = slot;
    }

    /** The stand-in plays no video and so shows no download bar. */
    public void setShowDownLoadBar(boolean show) {
    }

    public void setRdVrInteractionListener(RdVrInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays the video through and grants the slot's reward. */
    public void showRdVideoVr(Activity activity) {
        TTVfNative.post(() -> {
            if (listener != null) {
                listener.onShow();
                listener.onVideoComplete();
                listener.onRdVerify(true, slot.getRewardAmount(), slot.getRewardName());
                listener.onClose();
            }
        });
    }
}
