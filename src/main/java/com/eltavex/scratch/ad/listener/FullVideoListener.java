/*
 * Hears a full-screen video's caching, showing, completion or skip, closing and errors.
 */
package com.eltavex.scratch.ad.listener;

public interface FullVideoListener {
    void onVideoCached();

    void onAdShow();

    void onVideoComplete();

    void onSkippedVideo();

    void onAdClose();

    void onError(int code, String message);
}
