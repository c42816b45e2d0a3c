/*
 * Checks that the GDT splash screen opens the game both when an ad is available and when it is
 * not.
 */
package org.cocos2dx.javascript.GDT;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Controler.Const;
import org.cocos2dx.javascript.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withAnAdItShowsItThenOpensTheGame() {
        Const.AD_GDT_SPLASH_POS_IDS = new ArrayList<>(Arrays.asList("5000000101"));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The content view holds the activity's container, which after the looper runs must hold
        // exactly one child, the shown ad.
        ViewGroup container = activity.findViewById(android.R.id.content);
        assertEquals(1, ((ViewGroup) container.getChildAt(0)).getChildCount());
        assertEquals(AppActivity.class.getName(), Screens.opened(activity));
    }

    @Test
    public void withoutAnAdItOpensTheGame() {
        // An empty id list makes the load fail, and the game must still open.
        Const.AD_GDT_SPLASH_POS_IDS = new ArrayList<>();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(AppActivity.class.getName(), Screens.opened(activity));
    }
}
