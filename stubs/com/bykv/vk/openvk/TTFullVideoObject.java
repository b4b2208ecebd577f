/* Stand-in of the third-party ad SDK, not the SDK: only what the library calls, answering from its inputs. */
package com.bykv.vk.openvk;

import android.app.Activity;

public class TTFullVideoObject {

    public interface FullVideoVsInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onVideoComplete();

        void onSkippedVideo();

        void onClose();
    }

    private FullVideoVsInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullVideoVsInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays the video through. */
    public void showFullVideoVs(Activity activity, TTVfConstant.RitScenes scene, String sceneName) {
        TTVfNative.post(() -> {
            if (listener != null) {
                listener.onShow();
                listener.onVideoComplete();
                listener.onClose();
            }
        });
    }
}
