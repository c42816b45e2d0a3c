/*
 * Shows a GDT splash ad and then opens the game. onCreate takes a GDT splash position id from
 * ADUtils.getRandomPosID and lets the SDK fetch the ad and show it in a bare container. The SDK
 * answers through this activity's listener methods, and both a dismissed ad and a failed fetch go
 * on to the game.
 */
package org.cocos2dx.javascript.GDT;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Controler.ADUtils;
import org.cocos2dx.javascript.Controler.Const;

/**
 * 广点通开屏activity
 */
public class SplashActivity extends Activity implements SplashADListener {

    private static final String TAG = "GDTSplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout splashContainer = new FrameLayout(this);
        setContentView(splashContainer);
        String gdtSplashPosID = ADUtils.getRandomPosID(Const.AD_NAME_GDT, Const.AD_TYPE_SPLASH);
        new SplashAD(this, Const.AD_GDT_APPID, gdtSplashPosID, this).fetchAndShowIn(splashContainer);
    }

    @Override
    public void onADPresent() {
        Log.d(TAG, "onADPresent");
    }

    @Override
    public void onADDismissed() {
        goToMainActivity();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.d(TAG, error.getErrorCode() + ": " + error.getErrorMsg());
        goToMainActivity();
    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        startActivity(new Intent(this, AppActivity.class));
        // Finishing takes the splash off the back stack, so Back from the game does not come back
        // here.
        finish();
    }
}
