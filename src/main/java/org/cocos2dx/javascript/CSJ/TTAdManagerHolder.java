package org.cocos2dx.javascript.CSJ;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.javascript.Controler.Const;

/**
 * Sets the CSJ SDK up once, with the app id that the configuration fetch stored in Const.
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // Only the first call initialises; later calls do nothing, even with another context or a
        // changed app id.
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder().appId(Const.AD_CSJ_APPID).build());
            sInit = true;
        }
    }
}
