// Stand-in for the CSJ ad SDK: only the members this project calls, answering on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final AdSlot mSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot slot) {
        mSlot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /** The stand-in's video has no download area, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Plays the whole video at once: show, complete, reward verify, close. */
    public void showRewardVideoAd(Activity activity) {
        // No playback time passes, and the reward is always verified.
        TTAdSdk.post(() -> {
            if (mListener != null) {
                mListener.onAdShow();
                mListener.onVideoComplete();
                mListener.onRewardVerify(true, mSlot.getRewardAmount(), mSlot.getRewardName());
                mListener.onAdClose();
            }
        });
    }
}
