// Stand-in for the CSJ ad SDK: only the members this project calls, answering on the main looper.
// The splash is a placeholder with a skip button; once shown, a countdown ends it with onAdTimeOver.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private static final int COUNTDOWN_MS = 3000;

    private final FrameLayout mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdInteractionListener mListener;
    private final Runnable mTimeOver = () -> {
        if (mListener != null) {
            mListener.onAdTimeOver();
        }
    };
    // Posted on attach, so a listener set just after the view is added still hears of the show.
    private final Runnable mShow = () -> {
        if (mListener != null) {
            mListener.onAdShow(getSplashView(), TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
        }
        mHandler.postDelayed(mTimeOver, COUNTDOWN_MS);
    };

    TTSplashAd(Context context) {
        mView = new FrameLayout(context);
        mView.setBackgroundColor(Color.rgb(106, 27, 154));
        mView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAdClicked(v, TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
            }
        });
        Button skip = new Button(context);
        skip.setText("跳过");
        skip.setOnClickListener(v -> {
            mHandler.removeCallbacksAndMessages(null);
            if (mListener != null) {
                mListener.onAdSkip();
            }
        });
        mView.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mHandler.post(mShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }
}
