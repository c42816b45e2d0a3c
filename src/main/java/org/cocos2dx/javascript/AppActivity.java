package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;

import org.cocos2dx.javascript.CSJ.TTAdManagerHolder;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game screen. The statics are what the ad classes and the game scripts reach it by.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity app;
    public static Context mContext;
    // Banner container, over the game view at the bottom of the screen.
    public static FrameLayout mExpressContainer;
    public static TTAdNative mTTAdNative;
    public static boolean isInset = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // app and mContext are set first; CallBack and the ad classes read them, so CallBack
        // before onCreate throws NullPointerException.
        app = this;
        mContext = this;
        mExpressContainer = new FrameLayout(this);
        addContentView(mExpressContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Must run before createAdNative. It reads Const.AD_CSJ_APPID once per process, so the
        // configuration has to be fetched before this screen opens.
        TTAdManagerHolder.init(this);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    /**
     * Hands s to the game scripts, on the engine's GL thread.
     */
    public static void CallBack(final String s) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // s goes inside a double-quoted script string as is, so it must hold no quote,
                // backslash or line break.
                Cocos2dxJavascriptJavaBridge.evalString("window.CallBack(\"" + s + "\");");
            }
        });
    }
}
