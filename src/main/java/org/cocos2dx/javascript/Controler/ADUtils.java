/*
 * Random draws that decide whether an ad is shown, which network (CSJ or GDT) serves an ad type,
 * and which placement id to request, all read from the public static fields of Const. A caller can
 * first pick a network with getGDTORCSJ and then pass that name with the same type to
 * getRandomPosID; SplashActivity calls getRandomPosID directly with CSJ and its splash type. Each
 * call makes its own Random, so no state is kept between calls.
 */
package org.cocos2dx.javascript.Controler;

import android.util.Log;

import java.util.Random;

public class ADUtils {

    // 开屏
    public static boolean isShowSplash() {
        // nextInt(100) gives 0..99, so the chance of true is AD_Splash_Percent in 100; with 30,
        // draws 0..29 show the ad.
        int num = (new Random()).nextInt(100);
        return num < Const.AD_Splash_Percent;
    }

    //插屏
    public static boolean isShowInter() {
        int num = (new Random()).nextInt(100);
        // nextInt(100) gives 0..99, so with a percent of 100 this is always true and with 0 never.
        return num < Const.AD_INTERTERISTAL_Percent;
    }

    //banner
    public static boolean isShowBanner() {
        // Same test as the splash check, with the banner percent.
        int num = (new Random()).nextInt(100);
        return num < Const.AD_Banner_Percent;
    }

    // 全屏
    public static boolean isShowFullScreen() {
        // Same test, with the full-screen percent.
        int num = (new Random()).nextInt(100);
        return num < Const.AD_FullScreen_Percent;
    }

    // 按类型选择广告平台
    public static String getGDTORCSJ(String type) {

        // The type is compared by calling equals on it, so a null type throws a
        // NullPointerException in the first check.
        Random rand = new Random();
        // Full-screen ads go to CSJ without a draw.
        if (type.equals(Const.AD_TYPE_FULL)) {  // 穿山甲
            return Const.AD_NAME_CSJ;
        }
        //插屏
        else if (type.equals(Const.AD_TYPE_INTE)) {
            // With weights 3 and 7, nextInt(10) gives 0..9; 0..6 pick CSJ, so CSJ gets 7 of 10
            // draws and GDT 3.
            int number = rand.nextInt(Const.AD_GDT_INTE_PERCENT + Const.AD_CSJ_INTE_PERCENT);
            if (number < Const.AD_CSJ_INTE_PERCENT) {
                return Const.AD_NAME_CSJ;
            } else {
                return Const.AD_NAME_GDT;
            }

        }
        //开屏
        else if (type.equals(Const.AD_TYPE_SPLASH)) {
            // Same split as the interstitial branch with the splash weights; if the two weights
            // sum to 0 or less, nextInt throws IllegalArgumentException.
            int number = rand.nextInt(Const.AD_GDT_SPLASH_PERCENT + Const.AD_CSJ_SPLASH_PERCENT);
            if (number < Const.AD_CSJ_SPLASH_PERCENT) {
                return Const.AD_NAME_CSJ;
            } else {
                return Const.AD_NAME_GDT;
            }
        }
        //激励
        else if (type.equals(Const.AD_TYPE_REWARD)) {
            printLog("hahahahahaahah1111111 ");
            // Reward video uses its own weights; with 7 and 3, draws 0..6 of 0..9 give CSJ.
            int number = rand.nextInt(Const.AD_GDT_REWARDVIDEO_PERCENT + Const.AD_CSJ_REWARDVIDEO_PERCENT);
            if (number < Const.AD_CSJ_REWARDVIDEO_PERCENT) {
                return Const.AD_NAME_CSJ;
            } else {
                return Const.AD_NAME_GDT;
            }
        }

        //banner
        else if (type.equals(Const.AD_TYPE_BANNER)) {
            // Banner uses its own weights; any draw not below the CSJ weight falls through to GDT.
            int number = rand.nextInt(Const.AD_GDT_BANNER_PERCENT + Const.AD_CSJ_BANNER_PERCENT);
            if (number < Const.AD_CSJ_BANNER_PERCENT) {
                return Const.AD_NAME_CSJ;
            }

            return Const.AD_NAME_GDT;
        }
        // 其他类型
        printLog("hahahahahaahah ");

        // Any type with no branch above, such as the APPID type, ends here and gets CSJ.
        return Const.AD_NAME_CSJ;
    }

    /**
     * Chooses one id from the list for this network and type; an empty list yields the matching
     * default id, and an unmatched name or type yields an empty string. A null name throws a
     * NullPointerException.
     */
    public static String getRandomPosID(String name, String type) {
        Random rand = new Random();
        int nIndex = 0;
        if (name.equals(Const.AD_NAME_CSJ)) {   // 穿山甲
            if (type.equals(Const.AD_TYPE_BANNER)) {
                // Banner
                if (Const.AD_CSJ_BANNER_POS_IDS.size() == 0) {
                    return Const.AD_CSJ_DEFAULT_BANNER_POS_ID;
                }
                // nextInt(size) gives 0..size-1, so each id is equally likely (1 in 3 with three
                // ids) and get never goes out of range; the size check above keeps nextInt from
                // receiving 0.
                nIndex = rand.nextInt(Const.AD_CSJ_BANNER_POS_IDS.size());

                return Const.AD_CSJ_BANNER_POS_IDS.get(nIndex);
            } else if (type.equals(Const.AD_TYPE_REWARD)) {
                // 激励
                if (Const.AD_CSJ_REWARD_VIDEO_POS_IDS.size() == 0) {
                    return Const.AD_CSJ_DEFAULT_REWARD_VIDEO_POS_ID;
                }
                nIndex = rand.nextInt(Const.AD_CSJ_REWARD_VIDEO_POS_IDS.size());

                return Const.AD_CSJ_REWARD_VIDEO_POS_IDS.get(nIndex);
            } else if (type.equals(Const.AD_TYPE_INTE)) {
                // 插屏
                if (Const.AD_CSJ_INTERTERISTAL_POS_IDS.size() == 0) {
                    return Const.AD_CSJ_DEFAULT_INTERTERISTAL_POS_ID;
                }
                nIndex = rand.nextInt(Const.AD_CSJ_INTERTERISTAL_POS_IDS.size());

                return Const.AD_CSJ_INTERTERISTAL_POS_IDS.get(nIndex);
            } else if (type.equals(Const.AD_TYPE_FULL)) {
                // 全屏视频
                if (Const.AD_CSJ_FULLSCREEN_VIDEO_POS_IDS.size() == 0) {
                    return Const.AD_CSJ_DEFAULT_FULLSCREEN_VIDEO_POS_ID;
                }
                nIndex = rand.nextInt(Const.AD_CSJ_FULLSCREEN_VIDEO_POS_IDS.size());
                return Const.AD_CSJ_FULLSCREEN_VIDEO_POS_IDS.get(nIndex);
            } else if (type.equals(Const.AD_TYPE_SPLASH)) {
                // Splash
                if (Const.AD_CSJ_SPLASH_POS_IDS.size() == 0) {
                    return Const.AD_CSJ_DEFAULT_SPLASH_POS_ID;
                }
                nIndex = rand.nextInt(Const.AD_CSJ_SPLASH_POS_IDS.size());
                return Const.AD_CSJ_SPLASH_POS_IDS.get(nIndex);
            }

        } else if (name.equals(Const.AD_NAME_GDT)) {   // 广点通
            // GDT branches mirror the CSJ ones, reading the GDT lists and defaults.
            if (type.equals(Const.AD_TYPE_BANNER)) {
                // Banner
                printLog("获取广点通bannerid");
                if (Const.AD_GDT_BANNER_POS_IDS.size() == 0) {
                    return Const.AD_GDT_DEFAULT_BANNER_POS_ID;
                }
                nIndex = rand.nextInt(Const.AD_GDT_BANNER_POS_IDS.size());
                printLog("插屏展示 csj%s" + nIndex);
                return Const.AD_GDT_BANNER_POS_IDS.get(nIndex);
            } else if (type.equals(Const.AD_TYPE_REWARD)) {
                // 激励
                if (Const.AD_GDT_REWARD_VIDEO_POS_IDS.size() == 0) {
                    return Const.AD_GDT_DEFAULT_REWARD_VIDEO_POS_ID;
                }
                nIndex = rand.nextInt(Const.AD_GDT_REWARD_VIDEO_POS_IDS.size());
                return Const.AD_GDT_REWARD_VIDEO_POS_IDS.get(nIndex);
            } else if (type.equals(Const.AD_TYPE_INTE)) {
                // 插屏
                if (Const.AD_GDT_INTERTERISTAL_POS_IDS.size() == 0) {
                    return Const.AD_GDT_DEFAULT_INTERTERISTAL_POS_ID;
                }
                nIndex = rand.nextInt(Const.AD_GDT_INTERTERISTAL_POS_IDS.size());
                return Const.AD_GDT_INTERTERISTAL_POS_IDS.get(nIndex);
            } else if (type.equals(Const.AD_TYPE_FULL)) {
                // 全屏视频
                if (Const.AD_GDT_FULLSCREEN_VIDEO_POS_IDS.size() == 0) {
                    return Const.AD_GDT_DEFAULT_FULLSCREEN_VIDEO_POS_ID;
                }
                nIndex = rand.nextInt(Const.AD_GDT_FULLSCREEN_VIDEO_POS_IDS.size());
                return Const.AD_GDT_FULLSCREEN_VIDEO_POS_IDS.get(nIndex);
            } else if (type.equals(Const.AD_TYPE_SPLASH)) {
                // Splash
                if (Const.AD_GDT_SPLASH_POS_IDS.size() == 0) {
                    return Const.AD_GDT_DEFAULT_SPLASH_POS_ID;
                }
                nIndex = rand.nextInt(Const.AD_GDT_SPLASH_POS_IDS.size());
                return Const.AD_GDT_SPLASH_POS_IDS.get(nIndex);
            }
        }
        // Reached for a name other than the two networks, or a type without a branch;
        // SplashActivity swaps this empty result for its default splash id.
        return "";
    }

    /**
     * Logs at info level under the tag "adcontrol".
     */
    public static void printLog(String log) {

        Log.i("adcontrol", log);
    }

}
