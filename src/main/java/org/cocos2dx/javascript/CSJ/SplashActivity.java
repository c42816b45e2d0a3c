package org.cocos2dx.javascript.CSJ;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.hongshu.ttqccc.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Controler.ADUtils;
import org.cocos2dx.javascript.Controler.Const;

/**
 * 开屏activity
 */
public class SplashActivity extends Activity implements WeakHandler.IHandler {

    private static final String TAG = "SplashActivity";
    private TTAdNative mTTAdNative;
    private FrameLayout mSplashContainer;
    /**
     * Holds messages for this activity as handleMsg callbacks; the weak reference lets the
     * activity be collected while a delayed message is still queued.
     */
    private final WeakHandler mHandler = new WeakHandler(this);
    /**
     * Set once the activity has been stopped, so the next onResume goes straight to the main page
     * instead of back to the splash.
     */
    private boolean mForceGoMain;

    /**
     * Used both as the fallback delay on the handler and as the SDK load timeout, so both give up
     * after 3 seconds.
     */
    private static final int AD_TIME_OUT = 3000;
    private static final int MSG_GO_MAIN = 1;
    /**
     * Set by every load callback; once true, the delayed MSG_GO_MAIN does nothing and navigation
     * is left to the ad callbacks.
     */
    private boolean mHasLoaded;
    /** Set by the first goToMainActivity, so the main page is started only once. */
    private boolean mHasGoneMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_csj);
        //init view
        mSplashContainer = findViewById(R.id.csj_splash_container);
        //step1: init sdk
        TTAdManagerHolder.init(this);
        //step2: create TTAdNative, 注 须在广告的 init 之后 && 在广告展示之前
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        //step3: 超时仍未加载完成则跳转到主页面
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        loadSplashAd();
    }

    /**
     * 回到触发的activity时
     */
    @Override
    protected void onResume() {
        // Returning from the home screen or from a page the ad opened lands here; skip the rest of
        // the ad and continue to the game.
        if (mForceGoMain) {
            // Drop the pending fallback so it cannot start the main page a second time.
            mHandler.removeCallbacksAndMessages(null);
            goToMainActivity();
        }
        super.onResume();
    }

    /***
     * 按home键时
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Set after super so any return to this activity, including from an ad's landing page,
        // forces the jump in onResume.
        mForceGoMain = true;
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {

        // An empty result means no ID is configured for this platform and type, so fall back to
        // the built-in splash ID.
        String csjSplashPosID = ADUtils.getRandomPosID(Const.AD_NAME_CSJ,
                Const.AD_TYPE_SPLASH);
        if (csjSplashPosID.equals("")) {
            csjSplashPosID = Const.AD_CSJ_DEFAULT_SPLASH_POS_ID;
        }
        //step5:创建开屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder().setCodeId(csjSplashPosID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        //step6:加载广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d(TAG, s);
                // Mark as loaded before navigating so a fallback message already queued is
                // ignored.
                mHasLoaded = true;
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                mHasLoaded = true;
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.d(TAG, "开屏广告请求成功");
                mHasLoaded = true;
                // A loaded ad now owns navigation through skip or time-over, so the fallback timer
                // is cancelled.
                mHandler.removeCallbacksAndMessages(null);
                // With a null ad the timer is already cancelled and there is nothing to show, so
                // go on to the main page.
                if (ttSplashAd == null) {
                    goToMainActivity();
                    return;
                }
                //获取SplashView
                View view = ttSplashAd.getSplashView();
                //把SplashView 添加到ViewGroup中
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(view);
                //设置SplashView的互动监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMainActivity();
                    }

                });

            }
        },AD_TIME_OUT);


    }
    /**
     * 跳转到主页面
     */
    private void goToMainActivity(){
        // Starts the main page, clears the ad view and finishes, so the back key cannot return to
        // the splash. Only the first call does this, so a later callback or the fallback does
        // not start the main page again.
        if (mHasGoneMain) {
            return;
        }
        mHasGoneMain = true;
        Intent intent = new Intent(SplashActivity.this, AppActivity.class);
        startActivity(intent);
        mSplashContainer.removeAllViews();
        finish();
    }

    /**
     * 展示toast
     * @param msg
     */
    private void showToast (String msg){
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_GO_MAIN:
                // Only navigate if no load callback has arrived; after a load the callbacks decide
                // when to leave.
                if (!mHasLoaded) {
                    goToMainActivity();
                }
                break;
        }
    }
}
