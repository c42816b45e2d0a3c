/*
 * Loads and shows four kinds of ads through the ad SDK held in AppActivity.mTTAdNative: banner,
 * interstitial, reward video and full-screen video. Each entry point asks ADUtils.getRandomPosID
 * for a position id and uses a default constant when it returns an empty string. Banner and
 * interstitial are express ads: the first ad loaded is stored in mTTAd, listeners are bound, and
 * render() is called, after which a successful render either puts the view into
 * AppActivity.mExpressContainer or shows the interstitial. Reward and full-screen ads load into
 * static fields and are shown later by showRewardVideo and showFullVideo, which clear the field;
 * when nothing is loaded they start a load instead. The static fields are shared across all ad
 * types and callbacks.
 */
package org.cocos2dx.javascript.CSJ;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Controler.ADUtils;
import org.cocos2dx.javascript.Controler.Const;
import org.cocos2dx.javascript.Controler.TToast;

public class CSJAD {

    /**
     * Holds the most recently loaded express ad, banner or interstitial; each successful load of
     * either type overwrites it.
     */
    private static TTNativeExpressAd mTTAd;
    /**
     * Wall-clock time in milliseconds when render() was last called, used only to log render time;
     * banner and interstitial loads share it, so a later load changes what an earlier ad's log
     * reports.
     */
    private static long startTime = 0;
    /**
     * Makes the "downloading" toast appear once rather than on every progress callback. It is
     * shared by the banner, interstitial and reward download listeners: the first active callback
     * sets it, and only an interstitial load or a reward onIdle clears it.
     */
    private static boolean mHasShowDownloadActive;
    /**
     * Set when a full-screen ad loads and cleared by showFullVideo once shown, so each loaded
     * full-screen ad is shown at most once.
     */
    public static TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Set when a reward ad loads and cleared when showRewardVideo shows it, so each loaded reward
     * ad is shown at most once.
     */
    public static TTRewardVideoAd mttRewardVideoAd;

    /**
     * Starts an asynchronous banner request; nothing is visible on return, and the banner view
     * appears only after the ad loads and renders successfully.
     */
    public static void loadBannerAd() {
        String posId = ADUtils.getRandomPosID(Const.AD_NAME_CSJ, Const.AD_TYPE_BANNER);
        if(posId.equals("")){
            posId = Const.AD_CSJ_DEFAULT_BANNER_POS_ID;
        }
        loadExpressAd(posId);
    }

    private static void loadExpressAd(String codeId) {
        // Empties the container before the request, so the old banner disappears while the new one
        // loads; a load error also leaves it empty.
        AppActivity.mExpressContainer.removeAllViews();
        //创建广告请求参数AdSlot

        DisplayMetrics dm = AppActivity.app.getResources().getDisplayMetrics();
        // Asks for a banner as wide as the screen and 100 px high, for example 1080 x 100 on a
        // 1080-pixel-wide display; with no metrics the width falls back to 0.
        float expressViewWidth = dm == null ? 0 : dm.widthPixels;
        float expressViewHeight = 100f;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size
                .setImageAcceptedSize(640, 320)
                .build();
        //请求广告

        AppActivity.mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                TToast.show(AppActivity.app, "load error : " + code + ", " + message);
                AppActivity.mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns without touching mTTAd, so the previous ad
                // reference stays in place.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching the request count of 1.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // Taken right before render() so the logged time covers rendering only, measured
                // in onRenderFail or onRenderSuccess.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    /**
     * Wires a banner's callbacks: interaction events show toasts, a successful render places the
     * view, the default dislike popup can remove it, and download-type ads also get download
     * toasts.
     */
    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                TToast.show(AppActivity.mContext, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                TToast.show(AppActivity.mContext, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                TToast.show(AppActivity.mContext, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                TToast.show(AppActivity.mContext, "渲染成功");
                // Removing first keeps exactly one banner in the container even if an earlier one
                // is still attached.
                AppActivity.mExpressContainer.removeAllViews();
                AppActivity.mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);

        // Only ads whose click starts an app download get a download listener; every other
        // interaction type stops here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                TToast.show(AppActivity.app, "点击开始下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                // Shows the toast on the first progress callback only; later callbacks stay silent
                // until another path clears the shared flag.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    TToast.show(AppActivity.app, "下载中，点击暂停", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(AppActivity.app, "下载暂停，点击继续", Toast.LENGTH_LONG);

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(AppActivity.app, "下载失败，点击重新下载", Toast.LENGTH_LONG);

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                TToast.show(AppActivity.app, "安装完成，点击图片打开", Toast.LENGTH_LONG);

            }


            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                TToast.show(AppActivity.app, "点击安装", Toast.LENGTH_LONG);

            }
        });
    }

    /**
     * With customStyle true, builds a DislikeDialog from the ad's filter words; otherwise it uses
     * the SDK's default popup. In both branches choosing a reason empties the banner container.
     * The only caller here passes false.
     */
    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            // With no filter words there is nothing to show, so no dislike dialog or callback is
            // attached at all.
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(AppActivity.app, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    TToast.show(AppActivity.mContext, "点击 " + filterWord.getName());
                    AppActivity.mExpressContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            // Returning here keeps the default callback from also being registered on top of the
            // custom dialog.
            return;
        }
        //使用默认dislike弹出样式
        ad.setDislikeCallback(AppActivity.app, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                TToast.show(AppActivity.mContext, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                AppActivity.mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast; the banner stays in the container.
                TToast.show(AppActivity.mContext, "点击取消 ");
            }
        });
    }


    /**
     * Plays the loaded reward ad if there is one; otherwise it only starts a load and shows
     * nothing now, so the caller must call again after loading finishes. Once an ad closes, the
     * next one is loaded automatically by onAdClose.
     */
    public static void showRewardVideo() {
        if (mttRewardVideoAd != null) {
            ADUtils.printLog("rewardVideoAd  not null");
            mttRewardVideoAd.showRewardVideoAd(AppActivity.app);
            // Dropping the reference after showing means a second call cannot replay the same ad
            // object but triggers a fresh load instead.
            mttRewardVideoAd = null;
        } else {
            ADUtils.printLog("rewardVideoAd  null");
            initRewardVideo();
        }
    }

    /**
     * Loads a portrait reward ad using a random position id, or the default reward id when none is
     * returned; the ad becomes available in mttRewardVideoAd only when onRewardVideoAdLoad fires.
     */
    public static void initRewardVideo() {
        String posId = ADUtils.getRandomPosID(Const.AD_NAME_CSJ, Const.AD_TYPE_REWARD);
        if(posId.equals("")){
            posId = Const.AD_CSJ_DEFAULT_REWARD_VIDEO_POS_ID;
        }
        ADUtils.printLog("Const.AD_CSJ_REWARDID===========:"+posId);
        loadAd(posId, TTAdConstant.VERTICAL);
    }

    /**
     * 加载激励视频广告
     *
     * @param codeId
     * @param orientation 视频播放方向
     */
    private static void loadAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra")//附加参数
                .setOrientation(orientation)//期望视频的播放方向
                .build();
        //请求广告，对请求回调的广告作处理
        AppActivity.mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // A failed load leaves mttRewardVideoAd as it was and schedules no retry; the next
            // showRewardVideo with an empty field tries again.
            @Override
            public void onError(int code, String message) {
                ADUtils.printLog("rewardVideoAd error" + message);
                TToast.show(AppActivity.app, message);
            }

            @Override
            public void onRewardVideoCached() {
                ADUtils.printLog("rewardVideoAd cached");
                TToast.show(AppActivity.app, "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                TToast.show(AppActivity.app, "rewardVideoAd loaded");
                ADUtils.printLog("rewardVideoAd loaded" + ad);
                // Replaces any earlier ad that was loaded but not yet shown.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        TToast.show(AppActivity.app, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        TToast.show(AppActivity.app, "rewardVideoAd bar click");
                    }

                    // Closing triggers the next load, so with showRewardVideo clearing the field,
                    // each show is followed by one new load.
                    @Override
                    public void onAdClose() {
                        TToast.show(AppActivity.app, "rewardVideoAd close");
                        //预加载下一条广告
                        initRewardVideo();
                    }

                    @Override
                    public void onVideoComplete() {
                        TToast.show(AppActivity.app, "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        TToast.show(AppActivity.app, "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        //奖励验证回调，通知游戏发放奖励
                        TToast.show(AppActivity.app, "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                        // The game is sent "finsh" only when the reward is verified, once for
                        // each verify callback.
                        if (rewardVerify) {
                            AppActivity.CallBack("finsh");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        TToast.show(AppActivity.app, "rewardVideoAd has onSkippedVideo");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Resets the shared download-toast flag, so the next active download shows
                        // its toast once again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Same once-only toast as the banner listener, using the shared flag.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            TToast.show(AppActivity.app, "下载中，点击下载区域暂停", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        TToast.show(AppActivity.app, "下载暂停，点击下载区域继续", Toast.LENGTH_LONG);

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        TToast.show(AppActivity.app, "下载失败，点击下载区域重新下载", Toast.LENGTH_LONG);

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        TToast.show(AppActivity.app, "下载完成，点击下载区域重新下载", Toast.LENGTH_LONG);

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        TToast.show(AppActivity.app, "安装完成，点击下载区域打开", Toast.LENGTH_LONG);
                    }
                });
            }
        });
    }

    /**
     * Same show-or-load pattern as showRewardVideo, shown with the GAME_GIFT_BONUS scene and no
     * extra scene string.
     */
    public static void showFullVideo() {
        if (mttFullVideoAd != null) {
            mttFullVideoAd.showFullScreenVideoAd(AppActivity.app, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            mttFullVideoAd = null;
        } else {
            TToast.show(AppActivity.app, "请先加载广告");
            // After the "load first" toast, starts a load so a later call can show the ad.
            initFullVideo();
        }
    }

    /**
     * Loads a portrait full-screen ad using a random position id or the default full-screen id.
     */
    public static void initFullVideo() {
        String posId = ADUtils.getRandomPosID(Const.AD_NAME_CSJ, Const.AD_TYPE_FULL);
        if(posId.equals("")){
            posId = Const.AD_CSJ_DEFAULT_FULLSCREEN_VIDEO_POS_ID;
        }
        loadFullVideo(posId, TTAdConstant.VERTICAL);
    }

    /**
     * 加载全屏视频广告
     *
     * @param codeId
     * @param orientation 视频播放方向
     */
    private static void loadFullVideo(String codeId, int orientation) {
        //创建全屏视频广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)//期望视频的播放方向
                .build();
        //异步请求广告，加载成功后保存广告对象以便展示
        AppActivity.mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {

                // An error only shows the message; mttFullVideoAd keeps its previous value.
                TToast.show(AppActivity.app, message);
            }

            //视频资源缓存到本地的回调
            @Override
            public void onFullScreenVideoCached() {
                TToast.show(AppActivity.app, "FullVideoAd video cached");

            }

            //视频广告的素材加载完毕的回调
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                TToast.show(AppActivity.app, "FullVideoAd loaded");
                // Stored for showFullVideo. Unlike the reward ad, onAdClose here starts no reload,
                // so the next ad is requested only when showFullVideo finds the field empty.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        TToast.show(AppActivity.app, "FullVideoAd show");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        TToast.show(AppActivity.app, "FullVideoAd bar click");

                    }

                    @Override
                    public void onAdClose() {
                        TToast.show(AppActivity.app, "FullVideoAd close");

                    }

                    @Override
                    public void onVideoComplete() {
                        TToast.show(AppActivity.app, "FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        TToast.show(AppActivity.app, "FullVideoAd skipped");
                    }
                });

            }
        });
    }

    /**
     * Starts an asynchronous interstitial request with a random position id or the default
     * interstitial id; the ad shows itself once rendering succeeds.
     */
    public static void loadInsertAD() {
        String posId = ADUtils.getRandomPosID(Const.AD_NAME_CSJ, Const.AD_TYPE_INTE);
        if(posId.equals("")){
            posId = Const.AD_CSJ_DEFAULT_INTERTERISTAL_POS_ID;
        }
        loadInterExpressAd(posId);
    }

    private static void loadInterExpressAd(String codeId) {
        //创建广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(600, 0) //期望模板广告view的size
                .setImageAcceptedSize(640, 320)
                .build();
        //请求广告
        AppActivity.mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                TToast.show(AppActivity.app, "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns without changing mTTAd or the shared state.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                startTime = 0;
                // Clearing the shared flag lets this ad's download show the once-only toast again.
                mHasShowDownloadActive = false;
                mTTAd = ads.get(0);
                bindInsertAdListener(mTTAd);
                // Set right before render() so the render-time log measures only rendering.
                startTime = System.currentTimeMillis();
                //模板广告需主动调用render方法进行渲染
                mTTAd.render();
            }
        });
    }

    /**
     * Wires an interstitial's callbacks: a successful render shows the ad directly rather than
     * adding it to the banner container, dismissal clears AppActivity.isInset, and no dislike
     * handling is attached.
     */
    private static void bindInsertAdListener(final TTNativeExpressAd ad) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

            @Override
            public void onAdDismiss() {
                TToast.show(AppActivity.mContext, "广告关闭");
                // Cleared whenever the interstitial is dismissed.
                AppActivity.isInset = false;
            }

            @Override
            public void onAdClicked(View view, int type) {
                TToast.show(AppActivity.mContext, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                TToast.show(AppActivity.mContext, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                TToast.show(AppActivity.mContext, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                // This shows the interstitial that rendered, even if another express ad has
                // replaced it in mTTAd since.
                TToast.show(AppActivity.mContext, "插屏渲染成功");
                //渲染成功后展示插屏广告
                ad.showInteractionExpressAd(AppActivity.app);

            }
        });

        // As for banners, only download-type interstitials get download listeners.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                TToast.show(AppActivity.app, "点击开始下载", Toast.LENGTH_LONG);

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                // Once-only toast, governed by the same shared flag as the other listeners.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    TToast.show(AppActivity.app, "下载中，点击暂停", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(AppActivity.app, "下载暂停，点击继续", Toast.LENGTH_LONG);

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(AppActivity.app, "下载失败，点击重新下载", Toast.LENGTH_LONG);

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                TToast.show(AppActivity.app, "安装完成，点击图片打开", Toast.LENGTH_LONG);

            }


            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                TToast.show(AppActivity.app, "点击安装", Toast.LENGTH_LONG);

            }
        });
    }




}
