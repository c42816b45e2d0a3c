/*
 * Starts AppActivity under Robolectric and checks that onCreate publishes it through the statics,
 * creates the ad object and adds the banner container to the content view, and that CallBack
 * reaches the script bridge.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void setsUpTheGameScreenAndHandsCallBacksToTheScripts() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, AppActivity.app);
        assertSame(activity, AppActivity.mContext);
        assertNotNull(AppActivity.mTTAdNative);
        assertSame(activity.findViewById(android.R.id.content), AppActivity.mExpressContainer.getParent());

        AppActivity.CallBack("finsh");
        // CallBack only queues the script call through runOnGLThread, so the bridge's log entry
        // appears only after the queued work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).get(0).msg.contains("finsh"));
    }
}
