/*
 * Checks ADUtils' choices at their edges: a show percent of 100 always shows and 0 never does, a
 * platform weight of 0 is never picked, and a position id comes from the configured list, or from
 * the default when that list is empty. Each case repeats many times so that a random pick cannot
 * pass by chance.
 */
package org.cocos2dx.javascript.Controler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ADUtilsTest {

    private static void setPercents(int percent) {
        Const.AD_Splash_Percent = percent;
        Const.AD_INTERTERISTAL_Percent = percent;
        Const.AD_Banner_Percent = percent;
        Const.AD_FullScreen_Percent = percent;
    }

    /**
     * Sets the CSJ and GDT weights for splash, interstitial, reward and banner at once; the
     * full-screen weights are left alone.
     */
    private static void setWeights(int csj, int gdt) {
        Const.AD_CSJ_SPLASH_PERCENT = Const.AD_CSJ_INTE_PERCENT = Const.AD_CSJ_REWARDVIDEO_PERCENT = Const.AD_CSJ_BANNER_PERCENT = csj;
        Const.AD_GDT_SPLASH_PERCENT = Const.AD_GDT_INTE_PERCENT = Const.AD_GDT_REWARDVIDEO_PERCENT = Const.AD_GDT_BANNER_PERCENT = gdt;
    }

    @Test
    public void percentOf100AlwaysShowsAndZeroNever() {
        for (int i = 0; i < 200; i++) {
            setPercents(100);
            assertTrue(ADUtils.isShowSplash() && ADUtils.isShowInter() && ADUtils.isShowBanner() && ADUtils.isShowFullScreen());
            setPercents(0);
            assertTrue(!ADUtils.isShowSplash() && !ADUtils.isShowInter() && !ADUtils.isShowBanner() && !ADUtils.isShowFullScreen());
        }
    }

    @Test
    public void aZeroWeightNeverPicksThatPlatform() {
        String[] types = {Const.AD_TYPE_SPLASH, Const.AD_TYPE_INTE, Const.AD_TYPE_REWARD, Const.AD_TYPE_BANNER};
        for (int i = 0; i < 200; i++) {
            for (String type : types) {
                setWeights(5, 0);
                assertEquals(Const.AD_NAME_CSJ, ADUtils.getGDTORCSJ(type));
                setWeights(0, 5);
                assertEquals(Const.AD_NAME_GDT, ADUtils.getGDTORCSJ(type));
            }
            // Full-screen is expected to be CSJ even right after GDT was given all the weight for
            // the other four types.
            assertEquals(Const.AD_NAME_CSJ, ADUtils.getGDTORCSJ(Const.AD_TYPE_FULL));
        }
    }

    @Test
    public void randomPosIdComesFromTheListOrTheDefault() {
        Const.AD_CSJ_BANNER_POS_IDS = new ArrayList<>(Arrays.asList("1", "2"));
        for (int i = 0; i < 50; i++) {
            assertTrue(Const.AD_CSJ_BANNER_POS_IDS.contains(ADUtils.getRandomPosID(Const.AD_NAME_CSJ, Const.AD_TYPE_BANNER)));
        }
        // An emptied list must fall back to the CSJ banner default.
        Const.AD_CSJ_BANNER_POS_IDS.clear();
        assertEquals(Const.AD_CSJ_DEFAULT_BANNER_POS_ID, ADUtils.getRandomPosID(Const.AD_NAME_CSJ, Const.AD_TYPE_BANNER));
        // An unknown platform name gives an empty id.
        assertEquals("", ADUtils.getRandomPosID("OTHER", Const.AD_TYPE_BANNER));
    }
}
