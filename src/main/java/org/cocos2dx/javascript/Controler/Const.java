/*
 * Public static, non-final settings shared by ADUtils and the splash screen: network and ad-type
 * keys, default placement ids, lists of placement ids, show percents and network weights. Since
 * none are final, any code can replace them at run time, and ADUtils reads the current values on
 * each call. The id lists start empty, so until something fills them getRandomPosID returns the
 * default ids.
 */
package org.cocos2dx.javascript.Controler;

import java.util.ArrayList;
import java.util.List;

public class Const {

    /**
     * These names are matched with equals in ADUtils, so a caller must pass exactly these values
     * for a network branch to be taken.
     */
    public static String AD_NAME_CSJ = "CSJ";
    public static String AD_NAME_GDT = "GDT";

    /**
     * No branch in ADUtils handles this type: getGDTORCSJ returns CSJ for it and getRandomPosID
     * returns an empty string.
     */
    public static String AD_TYPE_APPID = "APPID"; // 初始化
    public static String AD_TYPE_REWARD = "REWARD"; // 激励
    public static String AD_TYPE_FULL = "FULL"; // 全屏广告
    public static String AD_TYPE_BANNER = "BANNER";
    // 插屏
    public static String AD_TYPE_INTE = "INTE";
    public static String AD_TYPE_SPLASH = "SPLASH";


    public static String AD_Url = "https://gamesdata.example:8443/ad/getOne?gid=";

    public static String AD_Gameid = "141";      // 游戏包ID

    public static String AD_Versionid = "4.0.0";    // 游戏版本号

    /**
     * Returned by getRandomPosID when the matching CSJ list is empty.
     */
    public static String AD_CSJ_DEFAULT_APPID = "YOUR_CSJ_DEFAULT_APPID";    // 默认穿山甲APPID
    public static String AD_CSJ_DEFAULT_REWARD_VIDEO_POS_ID = "YOUR_CSJ_REWARD_VIDEO_POS_ID";    // 默认激励广告ID
    public static String AD_CSJ_DEFAULT_FULLSCREEN_VIDEO_POS_ID = "YOUR_CSJ_FULLSCREEN_VIDEO_POS_ID";    // 默认全屏视频广告ID
    public static String AD_CSJ_DEFAULT_BANNER_POS_ID = "YOUR_CSJ_BANNER_POS_ID";    // Banner广告ID
    public static String AD_CSJ_DEFAULT_INTERTERISTAL_POS_ID = "YOUR_CSJ_INTERTERISTAL_POS_ID";    // 插屏ID
    public static String AD_CSJ_DEFAULT_SPLASH_POS_ID = "YOUR_CSJ_SPLASH_POS_ID";    // Splash ID

    /**
     * GDT defaults are empty strings, so with an empty GDT list getRandomPosID gives the same
     * empty result as for an unmatched name or type.
     */
    public static String AD_GDT_DEFAULT_APPID = "";    // 默认广点通APPID
    public static String AD_GDT_DEFAULT_REWARD_VIDEO_POS_ID = "";    // 默认激励广告ID
    public static String AD_GDT_DEFAULT_FULLSCREEN_VIDEO_POS_ID = "";    // 默认全屏视频广告ID
    public static String AD_GDT_DEFAULT_BANNER_POS_ID = "";    // Banner广告ID
    public static String AD_GDT_DEFAULT_INTERTERISTAL_POS_ID = "";    // 插屏ID
    public static String AD_GDT_DEFAULT_SPLASH_POS_ID = "";    // Splash ID

    // 穿山甲AppId
    public static String AD_CSJ_APPID = "YOUR_CSJ_APPID";    // 穿山甲APPID
    /**
     * Lists are mutable ArrayLists; getRandomPosID draws from the current contents and falls back
     * to the default when a list has no entries.
     */
    public static List<String> AD_CSJ_APPIDS = new ArrayList<>();
    // 激励广告ID
    public static List<String> AD_CSJ_REWARD_VIDEO_POS_IDS = new ArrayList<>();
    // 全屏广告ID
    public static List<String> AD_CSJ_FULLSCREEN_VIDEO_POS_IDS = new ArrayList<>();
    // Banner广告ID
    public static List<String> AD_CSJ_BANNER_POS_IDS = new ArrayList<>();
    // 插屏广告ID
    public static List<String> AD_CSJ_INTERTERISTAL_POS_IDS = new ArrayList<>();
    // Splash广告ID
    public static List<String> AD_CSJ_SPLASH_POS_IDS = new ArrayList<>();

    // 广点通AppId
    public static String AD_GDT_APPID = "YOUR_GDT_APPID";    // 广点通APPID
    // 激励广告ID
    public static List<String> AD_GDT_REWARD_VIDEO_POS_IDS = new ArrayList<>();
    // 全屏广告ID
    public static List<String> AD_GDT_FULLSCREEN_VIDEO_POS_IDS = new ArrayList<>();
    // Banner广告ID
    public static List<String> AD_GDT_BANNER_POS_IDS = new ArrayList<>();
    // 插屏广告ID
    public static List<String> AD_GDT_INTERTERISTAL_POS_IDS = new ArrayList<>();
    // Splash广告ID
    public static List<String> AD_GDT_SPLASH_POS_IDS = new ArrayList<>();

    // 广告展示概率及平台权重
    public static int AD_Splash_Percent = 100;
    /**
     * Compared as nextInt(100) < percent, so 100 or more always shows and 0 or less never does.
     */
    public static int AD_FullScreen_Percent = 100;
    /**
     * Read by isShowBanner and isShowInter with the same nextInt(100) test.
     */
    public static int AD_Banner_Percent = 100;
    public static int AD_INTERTERISTAL_Percent = 100;
    /**
     * Each CSJ/GDT pair is a weight, not a percent: CSJ is chosen with chance CSJ / (CSJ + GDT),
     * here 7 / (7 + 3) = 70%. The pair must sum to more than 0, or the draw in getGDTORCSJ throws.
     */
    public static int AD_CSJ_SPLASH_PERCENT = 7;
    public static int AD_GDT_SPLASH_PERCENT = 3;
    public static int AD_CSJ_BANNER_PERCENT = 7;
    public static int AD_GDT_BANNER_PERCENT = 3;
    public static int AD_CSJ_REWARDVIDEO_PERCENT = 7;
    public static int AD_GDT_REWARDVIDEO_PERCENT = 3;

    public static int AD_CSJ_FULLSCREEN_PERCENT = 7;
    public static int AD_GDT_FULLSCREEN_PERCENT = 3;

    /**
     * Read by the interstitial branch of getGDTORCSJ.
     */
    public static int AD_CSJ_INTE_PERCENT = 7;
    public static int AD_GDT_INTE_PERCENT = 3;
}
