/*
 * Runs as a JUnit test and prints each step with an "[app] " prefix. After FirstPage starts, it
 * waits for the configuration fetch and then walks the chain of screens through Screens.opened,
 * building each next activity by class name, until an AppActivity is up. Each ad call after that
 * is followed by a main-looper idle and a print of the toasts that have not been printed yet.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Toast;

import org.cocos2dx.javascript.CSJ.CSJAD;
import org.cocos2dx.javascript.Controler.Const;
import org.cocos2dx.javascript.Controler.FirstPage;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import adserver.AdConfigServer;

/**
 * The start: Robolectric stands for the phone. It launches FirstPage against the ad-configuration
 * stand-in, follows each screen opened until the game is up, then makes the ad calls that the game
 * scripts make, printing what a person would see.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * Count of toasts already printed, so each printToasts prints only new ones.
     */
    private int mToastsPrinted;

    @Test
    public void start() throws Exception {
        AdConfigServer server = new AdConfigServer();
        Const.AD_Url = server.url();
        Activity current = Robolectric.buildActivity(FirstPage.class).create().start().resume().visible().get();
        say("opened " + current.getClass().getName());
        // Polls every 100 ms, at most 100 times, and takes a filled GDT splash list as the sign
        // the fetch is done; after about ten seconds it goes on regardless.
        for (int i = 0; i < 100 && Const.AD_GDT_SPLASH_POS_IDS.isEmpty(); i++) {
            Thread.sleep(100);
        }
        say("configuration: CSJ app id " + Const.AD_CSJ_APPID + ", GDT app id " + Const.AD_GDT_APPID
                + ", splash percent " + Const.AD_Splash_Percent);
        while (!(current instanceof AppActivity)) {
            String next = Screens.opened(current);
            // Each screen is built from the class name its predecessor started. The loop ends only
            // at AppActivity, so a screen that opens nothing fails inside Screens.opened.
            current = Robolectric.buildActivity(Class.forName(next).asSubclass(Activity.class)).setup().get();
            say("opened " + current.getClass().getName());
            printToasts();
        }
        say("banner container children: " + AppActivity.mExpressContainer.getChildCount());
        CSJAD.loadBannerAd();
        step("loadBannerAd");
        say("banner container children: " + AppActivity.mExpressContainer.getChildCount());
        // Called twice, as CSJADTest expects: the first call loads the video and the second shows
        // it.
        CSJAD.showRewardVideo();
        step("showRewardVideo");
        CSJAD.showRewardVideo();
        step("showRewardVideo");
        CSJAD.showFullVideo();
        step("showFullVideo");
        CSJAD.showFullVideo();
        step("showFullVideo");
        CSJAD.loadInsertAD();
        step("loadInsertAD");
        // This is null when no dialog was shown, hence the checks below.
        Dialog dialog = ShadowDialog.getLatestDialog();
        say("interstitial showing: " + (dialog != null && dialog.isShowing()) + ", isInset " + AppActivity.isInset);
        if (dialog != null) {
            dialog.dismiss();
            step("the user closes the interstitial");
            say("isInset " + AppActivity.isInset);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            say("handed to the game: " + item.msg);
        }
        server.stop();
    }

    private void step(String what) {
        say("-- " + what);
        shadowOf(Looper.getMainLooper()).idle();
        printToasts();
    }

    private void printToasts() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; mToastsPrinted < toasts.size(); mToastsPrinted++) {
            // The toast text is read from Robolectric's shadow field by reflection.
            say("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(mToastsPrinted)), "text"));
        }
    }

    private static void say(String line) {
        System.out.println("[app] " + line);
    }
}
