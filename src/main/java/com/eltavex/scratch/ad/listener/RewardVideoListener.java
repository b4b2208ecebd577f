/*
 * Hears a reward video's load, caching, show, completion, reward check with amount and name, close
 * and errors.
 */
package com.eltavex.scratch.ad.listener;

import com.bykv.vk.openvk.TTRdVideoObject;

public interface RewardVideoListener {
    void onAdLoaded(TTRdVideoObject ad);

    void onVideoCached();

    void onAdShow();

    void onVideoComplete();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

    void onAdClose();

    void onError(int code, String message);
}
