// Stand-in for the CSJ ad SDK: only the members this project calls, answering on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener mListener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    /** Plays the whole video at once: show, complete, close. */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        // No playback time passes, and the bar-click and skip callbacks never come.
        TTAdSdk.post(() -> {
            if (mListener != null) {
                mListener.onAdShow();
                mListener.onVideoComplete();
                mListener.onAdClose();
            }
        });
    }
}
