/*
 * Checks that the CSJ splash screen opens the game in each way it can end: the ad's time running
 * out, a click on the ad's first child, a failed load, and a return after being stopped.
 * Screens.opened runs the looper ten seconds on and checks that exactly one screen was started.
 */
package org.cocos2dx.javascript.CSJ;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.hongshu.ttqccc.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Controler.Const;
import org.cocos2dx.javascript.Screens;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String GAME = AppActivity.class.getName();

    @Before
    public void setUp() {
        // One splash position id lets the load succeed; loadErrorOpensTheGame clears this list to
        // make it fail.
        Const.AD_CSJ_SPLASH_POS_IDS = new ArrayList<>(Arrays.asList("887000101"));
    }

    /**
     * Expects the ad to have put exactly one view into csj_splash_container once the looper runs,
     * and returns that view.
     */
    private static ViewGroup shownAd(SplashActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = activity.findViewById(R.id.csj_splash_container);
        assertEquals(1, container.getChildCount());
        return (ViewGroup) container.getChildAt(0);
    }

    @Test
    public void adShowsUntilItsTimeIsOverOrItIsSkipped() {
        SplashActivity timed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shownAd(timed);
        assertEquals(GAME, Screens.opened(timed));

        SplashActivity skipped = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ad view's first child acts as the skip control: clicking it must open the game just
        // as the timeout does.
        shownAd(skipped).getChildAt(0).performClick();
        assertEquals(GAME, Screens.opened(skipped));
    }

    @Test
    public void loadErrorOpensTheGame() {
        Const.AD_CSJ_SPLASH_POS_IDS.clear();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GAME, Screens.opened(activity));
    }

    @Test
    public void comingBackAfterAStopGoesStraightOn() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shownAd(controller.get());
        controller.pause().stop().restart().start().resume();
        assertEquals(GAME, Screens.opened(controller.get()));
    }
}
