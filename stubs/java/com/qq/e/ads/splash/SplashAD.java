// Stand-in for the GDT ad SDK: only the members this project calls, answering on the main looper.
// A placement id that is empty or not all digits gets no ad; any other shows a placeholder splash,
// dismissed by its skip button or at the end of its countdown.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private static final int COUNTDOWN_MS = 3000;

    private final Activity mActivity;
    private final String mPosId;
    private final SplashADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The app id is ignored here, so any value works.
     */
    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener) {
        mActivity = activity;
        mPosId = posId;
        mListener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        mHandler.post(() -> {
            if (mPosId == null || !mPosId.matches("[0-9]+")) {
                mListener.onNoAD(new AdError(-1, "no ad for placement id: " + mPosId));
                return;
            }
            FrameLayout view = new FrameLayout(mActivity);
            view.setBackgroundColor(Color.rgb(0, 131, 143));
            Button skip = new Button(mActivity);
            skip.setText("跳过");
            skip.setOnClickListener(v -> dismiss());
            view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            container.addView(view);
            mListener.onADPresent();
            mHandler.postDelayed(this::dismiss, COUNTDOWN_MS);
        });
    }

    private void dismiss() {
        mHandler.removeCallbacksAndMessages(null);
        mListener.onADDismissed();
    }
}
