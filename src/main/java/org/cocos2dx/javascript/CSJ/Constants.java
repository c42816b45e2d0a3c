/*
 * Holds fixed settings for the ad setup: the ad platform's app id, a crash-reporting app id, two
 * key names, and the 5 to 60 video duration range.
 */
package org.cocos2dx.javascript.CSJ;

public class Constants {
    /**
     * 广告平台的appid
     */
    public static final String APPID = "YOUR_APP_ID";

    //bugly的appid
    public static final String BuglyAppID = "YOUR_BUGLY_APP_ID";


    /**
     * 视频广告的时长设定区间
     */
    public final static String MAX_VIDEO_DURATION = "maxVideoDuration";
    public static final int VIDEO_DURATION_SETTING_MAX = 60;
    public static final int VIDEO_DURATION_SETTING_MIN = 5;

    public static final String POS_ID = "pos_id";


}
