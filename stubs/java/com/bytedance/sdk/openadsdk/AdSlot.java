// Stand-in for the CSJ ad SDK: only the members this project calls, answering on the main looper.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private String mCodeId;
    private float mExpressWidth;
    private float mExpressHeight;
    private String mRewardName;
    private int mRewardAmount;

    public String getCodeId() {
        return mCodeId;
    }

    public float getExpressViewAcceptedWidth() {
        return mExpressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return mExpressHeight;
    }

    public String getRewardName() {
        return mRewardName;
    }

    public int getRewardAmount() {
        return mRewardAmount;
    }

    public static class Builder {

        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mExpressWidth = width;
            mSlot.mExpressHeight = height;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mSlot.mRewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mSlot.mRewardAmount = rewardAmount;
            return this;
        }

        // What the stand-in does not use is taken and dropped.
        public Builder setSupportDeepLink(boolean support) {
            // Unlike the SDK's AdSlot, which keeps these settings and has getters for them, this
            // slot records none of deep link, count, image size, user id, extra or orientation.
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
