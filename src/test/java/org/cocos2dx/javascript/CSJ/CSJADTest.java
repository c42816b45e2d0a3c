/*
 * Drives CSJAD's banner, reward-video, full-screen-video and interstitial calls under Robolectric
 * and checks what each leaves behind: toasts, views in AppActivity's banner container, dialogs,
 * and strings handed to the game scripts.
 */
package org.cocos2dx.javascript.CSJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Controler.Const;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CSJADTest {

    @Before
    public void setUp() {
        Const.AD_CSJ_BANNER_POS_IDS = new ArrayList<>(Arrays.asList("945000201"));
        Const.AD_CSJ_REWARD_VIDEO_POS_IDS = new ArrayList<>(Arrays.asList("945000101"));
        Const.AD_CSJ_FULLSCREEN_VIDEO_POS_IDS = new ArrayList<>(Arrays.asList("945000401"));
        Const.AD_CSJ_INTERTERISTAL_POS_IDS = new ArrayList<>(Arrays.asList("945000301"));
        // The loaded videos are static fields, so they are cleared to keep one test's ad from
        // leaking into the next.
        CSJAD.mttRewardVideoAd = null;
        CSJAD.mttFullVideoAd = null;
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Runs the main looper's queue so that queued ad answers are delivered before the asserts
     * look.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerShowsDownloadsOnClickAndADislikeRemovesIt() {
        CSJAD.loadBannerAd();
        idle();
        assertEquals(1, AppActivity.mExpressContainer.getChildCount());
        assertTrue(ShadowToast.showedToast("广告展示"));

        ViewGroup ad = (ViewGroup) AppActivity.mExpressContainer.getChildAt(0);
        // A single click is expected to produce the click toast and the full download sequence
        // through to install finished.
        ad.performClick();
        assertTrue(ShadowToast.showedToast("广告被点击"));
        assertTrue(ShadowToast.showedToast("点击安装"));
        assertTrue(ShadowToast.showedToast("安装完成，点击图片打开"));

        // The ad's second child acts as its dislike or close control: clicking it must empty the
        // container.
        ad.getChildAt(1).performClick();
        assertEquals(0, AppActivity.mExpressContainer.getChildCount());
    }

    @Test
    public void failedLoadLeavesTheBannerContainerEmpty() {
        // With no banner ids the load must fail with a "load error" toast and add nothing.
        Const.AD_CSJ_BANNER_POS_IDS.clear();
        CSJAD.loadBannerAd();
        idle();
        assertEquals(0, AppActivity.mExpressContainer.getChildCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("load error"));
    }

    @Test
    public void rewardVideoLoadsThenShowsRewardsTheGameAndPreloadsTheNext() {
        // The first call only loads and caches the video; nothing is handed to the game yet.
        CSJAD.showRewardVideo();
        idle();
        TTRewardVideoAd first = CSJAD.mttRewardVideoAd;
        assertNotNull(first);
        assertTrue(ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).isEmpty());

        // Two calls before idling must yield one reward toast (amount 3, gold coins), one "finsh"
        // to the scripts, and a newly preloaded video.
        CSJAD.showRewardVideo();
        CSJAD.showRewardVideo();
        idle();
        assertTrue(ShadowToast.showedToast("verify:true amount:3 name:金币"));
        assertEquals(1, ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).size());
        assertTrue(ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).get(0).msg.contains("finsh"));
        assertNotNull(CSJAD.mttRewardVideoAd);
        assertNotSame(first, CSJAD.mttRewardVideoAd);
    }

    @Test
    public void fullVideoAsksForALoadFirstThenShowsOnce() {
        // With nothing cached, the first call shows the load-first toast and loads; the second
        // shows that ad and clears the field.
        CSJAD.showFullVideo();
        idle();
        assertTrue(ShadowToast.showedToast("请先加载广告"));
        assertNotNull(CSJAD.mttFullVideoAd);

        CSJAD.showFullVideo();
        idle();
        assertTrue(ShadowToast.showedToast("FullVideoAd show"));
        assertNull(CSJAD.mttFullVideoAd);
    }

    @Test
    public void interstitialShowsItselfBesideABannerAndDismissingItClearsIsInset() {
        // With isInset true, the interstitial must show as a dialog while a banner still loads;
        // dismissing it resets isInset.
        AppActivity.isInset = true;
        CSJAD.loadInsertAD();
        CSJAD.loadBannerAd();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, AppActivity.mExpressContainer.getChildCount());

        dialog.dismiss();
        idle();
        assertFalse(AppActivity.isInset);
    }
}
