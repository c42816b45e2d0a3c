/*
 * Acts as a fullscreen launch screen that loads ad settings from a server and then opens either
 * the game activity or a splash-ad activity. Each onResume both posts a 500 ms delayed jump and
 * starts a background thread that POSTs to a config URL. The thread parses the JSON reply into
 * static fields and lists on Const, with per-field defaults. The jump reads ADUtils to choose the
 * next activity. The two run independently, and nothing makes the jump wait for the config thread.
 */
package org.cocos2dx.javascript.Controler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.hongshu.ttqccc.R;
import com.unity.rv.l;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CSJ.SplashActivity;
import org.json.JSONObject;

public class FirstPage extends Activity{

    //控制部分
    private Handler _handler = new Handler();
    /**
     * Posted by setHandle on _handler, which was built on the thread that constructed the
     * activity. It therefore runs startToGameActivity on that thread once the 500 ms delay
     * elapses.
     */
    private Runnable _runnable = new Runnable() {
        @Override
        public void run() {
            startToGameActivity();
        }
    };

    private Runnable _net_runnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        l.r(this);
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below, or Android throws; the
        // fullscreen flag is set at the same early point.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.first_page);

        //隐藏虚拟按键
        this.hideNavigationBar();
    }

    /**
     * Removing before posting keeps at most one pending jump. Example: resume, stop, resume leaves
     * a single callback, not two, so the next activity is not started twice.
     */
    private void setHandle() {
        this.removeCallBacks();
        _handler.postDelayed(_runnable, 500);
    }

    /**
     * The network call runs on a new thread because blocking I/O on the main thread throws on
     * Android. Each call starts a fresh thread, and nothing joins or cancels it.
     */
    private void sendConfig() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initConfigData();
            }
        }).start();
    }
    private void removeCallBacks() {
        _handler.removeCallbacks(_runnable);
    }


    //方法部分
    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not only the first. The timer is restarted here, and the config
        // is fetched again on each return to the screen.
        this.setHandle();
        this.sendConfig();
    }

    @Override
    public void onStop() {
        // Cancels the pending jump, so leaving within 500 ms does not launch the next screen from
        // the background; onResume will post it again.
        this.removeCallBacks();
        super.onStop();
    }

    /**
     * The game activity is the default target. When ADUtils says a splash should show, a platform
     * string equal to Const.AD_NAME_CSJ picks the CSJ splash, and any other value picks the GDT
     * splash. finish() removes this screen so Back does not return to it.
     */
    public void startToGameActivity() {
        //跳转到cocos
        Intent intent = new Intent(this, AppActivity.class);
        if(ADUtils.isShowSplash()) {
            String splashPlatform = ADUtils.getGDTORCSJ(Const.AD_TYPE_SPLASH);
            if(splashPlatform.equals(Const.AD_NAME_CSJ)) {
                intent = new Intent(this, SplashActivity.class);
            }
            else {
                intent = new Intent(this, org.cocos2dx.javascript.GDT.SplashActivity.class);
            }
        }
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Sends an empty-body POST to the URL, built as base, game id, then "&vid=" and version id.
     * The reply is parsed down through "data" to "param". Both are read with getString and parsed
     * again, then copied into Const.
     */
    public void initConfigData() {
        String url = Const.AD_Url + Const.AD_Gameid + "&vid=" + Const.AD_Versionid;
        ADUtils.printLog("url:"+url);
        String response = doHttpPost(url,"");
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = new JSONObject(jsonObject.getString("data"));
            JSONObject param= new JSONObject(data.getString("param"));
            // An empty app id string falls back to the compiled-in default, so Const always gets a
            // value when the key is present.
            if (param.getString("appid_chuanshanjia") != null && !param.getString("appid_chuanshanjia").isEmpty()) {
                Const.AD_CSJ_APPID = param.getString("appid_chuanshanjia");
            }
            else{
                Const.AD_CSJ_APPID = Const.AD_CSJ_DEFAULT_APPID;
            }
            if (param.getString("appid_guangdiantong") != null && !param.getString("appid_guangdiantong").isEmpty()) {
                Const.AD_GDT_APPID = param.getString("appid_guangdiantong");
            }
            else{
                Const.AD_GDT_APPID = Const.AD_GDT_DEFAULT_APPID;
            }

            // Each percentage is parsed with Integer.valueOf. A non-numeric value throws, jumps to
            // the catch, and leaves this and all later fields at their previous values.
            Const.AD_Banner_Percent=Integer.valueOf(param.getString("banner_per"));
            Const.AD_Splash_Percent=Integer.valueOf(param.getString("kaiping_per"));
            Const.AD_INTERTERISTAL_Percent = Integer.valueOf(param.getString("chaping_per"));
            Const.AD_FullScreen_Percent = Integer.valueOf(param.getString("quanping_per"));
            Const.AD_GDT_BANNER_PERCENT = Integer.valueOf(param.getString("bn_guangdiantong"));
            Const.AD_CSJ_BANNER_PERCENT = Integer.valueOf(param.getString("bn_chuanshanjia"));
            Const.AD_GDT_INTE_PERCENT = Integer.valueOf(param.getString("cp_guangdiantong"));
            Const.AD_CSJ_INTE_PERCENT = Integer.valueOf(param.getString("cp_chuanshanjia"));
            Const.AD_GDT_REWARDVIDEO_PERCENT = Integer.valueOf(param.getString("qs_guangdiantong"));
            Const.AD_CSJ_REWARDVIDEO_PERCENT = Integer.valueOf(param.getString("qs_chuanshanjia"));
            Const.AD_GDT_FULLSCREEN_PERCENT = Integer.valueOf(param.getString("qs_guangdiantong"));
            Const.AD_CSJ_FULLSCREEN_PERCENT = Integer.valueOf(param.getString("qs_chuanshanjia"));
            Const.AD_GDT_SPLASH_PERCENT = Integer.valueOf(param.getString("kp_guangdiantong"));
            Const.AD_CSJ_SPLASH_PERCENT = Integer.valueOf(param.getString("kp_chuanshanjia"));

            // Each position-id list is cleared, filled from a comma-separated string and skipped
            // over empty pieces, then given a default if nothing remains. Example: "a,,b" yields
            // [a, b], and "" splits to [""], which is skipped, so the list becomes the single
            // default id.
            Const.AD_CSJ_REWARD_VIDEO_POS_IDS.clear();
            String[] csjRewardVideoPosIds = param.getString("csj_spid").split(",");
            for (int i = 0; i < csjRewardVideoPosIds.length; ++i) {
                if (csjRewardVideoPosIds[i] != null && !csjRewardVideoPosIds[i].isEmpty()) {
                    Const.AD_CSJ_REWARD_VIDEO_POS_IDS.add(csjRewardVideoPosIds[i]);
                }
            }
            if (Const.AD_CSJ_REWARD_VIDEO_POS_IDS.isEmpty()) {
                Const.AD_CSJ_REWARD_VIDEO_POS_IDS.add(Const.AD_CSJ_DEFAULT_REWARD_VIDEO_POS_ID);
            }

            Const.AD_CSJ_SPLASH_POS_IDS.clear();
            String[] csjSplashPosIds=param.getString("csj_kpid").split(",");
            for(int i=0;i<csjSplashPosIds.length;++i)
            {
                if(csjSplashPosIds[i] != null && !csjSplashPosIds[i].isEmpty()) {
                    Const.AD_CSJ_SPLASH_POS_IDS.add(csjSplashPosIds[i]);
                }
            }
            if(Const.AD_CSJ_SPLASH_POS_IDS.isEmpty())
            {
                Const.AD_CSJ_SPLASH_POS_IDS.add(Const.AD_CSJ_DEFAULT_SPLASH_POS_ID);
            }

            Const.AD_CSJ_BANNER_POS_IDS.clear();
            String[] csjBannerPosIds=param.getString("csj_bnid").split(",");
            for(int i=0;i<csjBannerPosIds.length;++i)
            {
                if(csjBannerPosIds[i] != null && !csjBannerPosIds[i].isEmpty()) {
                    Const.AD_CSJ_BANNER_POS_IDS.add(csjBannerPosIds[i]);
                }
            }
            if(Const.AD_CSJ_BANNER_POS_IDS.isEmpty())
            {
                Const.AD_CSJ_BANNER_POS_IDS.add(Const.AD_CSJ_DEFAULT_BANNER_POS_ID);
            }
            Const.AD_CSJ_INTERTERISTAL_POS_IDS.clear();
            String[] csjInterstitialPosIds = param.getString("csj_cpid").split(",");
            for (int i = 0; i < csjInterstitialPosIds.length; ++i) {
                if (csjInterstitialPosIds[i] != null && !csjInterstitialPosIds[i].isEmpty()) {
                    Const.AD_CSJ_INTERTERISTAL_POS_IDS.add(csjInterstitialPosIds[i]);
                }
            }
            if (Const.AD_CSJ_INTERTERISTAL_POS_IDS.isEmpty()) {
                Const.AD_CSJ_INTERTERISTAL_POS_IDS.add(Const.AD_CSJ_DEFAULT_INTERTERISTAL_POS_ID);
            }
            Const.AD_CSJ_FULLSCREEN_VIDEO_POS_IDS.clear();
            String[] csjFullScreenVideoPosIds = param.getString("csj_qsid").split(",");
            for (int i = 0; i < csjFullScreenVideoPosIds.length; ++i) {
                if (csjFullScreenVideoPosIds[i] != null && !csjFullScreenVideoPosIds[i].isEmpty()) {
                    Const.AD_CSJ_FULLSCREEN_VIDEO_POS_IDS.add(csjFullScreenVideoPosIds[i]);
                }
            }
            if (Const.AD_CSJ_FULLSCREEN_VIDEO_POS_IDS.isEmpty()) {
                Const.AD_CSJ_FULLSCREEN_VIDEO_POS_IDS.add(Const.AD_CSJ_DEFAULT_FULLSCREEN_VIDEO_POS_ID);
            }

            Const.AD_GDT_REWARD_VIDEO_POS_IDS.clear();
            String[] gdtRewardVideoPosIds = param.getString("gdt_spid").split(",");
            for (int i = 0; i < gdtRewardVideoPosIds.length; ++i) {
                if(gdtRewardVideoPosIds[i] != null && !gdtRewardVideoPosIds[i].isEmpty()) {
                    Const.AD_GDT_REWARD_VIDEO_POS_IDS.add(gdtRewardVideoPosIds[i]);
                }
            }
            if (Const.AD_GDT_REWARD_VIDEO_POS_IDS.isEmpty()) {
                Const.AD_GDT_REWARD_VIDEO_POS_IDS.add(Const.AD_GDT_DEFAULT_REWARD_VIDEO_POS_ID);
            }


            Const.AD_GDT_BANNER_POS_IDS.clear();
            String[] gdtBannerPosIds=param.getString("gdt_bnid").split(",");
            for(int i=0;i<gdtBannerPosIds.length;++i)
            {
                if(gdtBannerPosIds[i] !=null && !gdtBannerPosIds[i].isEmpty()) {
                    Const.AD_GDT_BANNER_POS_IDS.add(gdtBannerPosIds[i]);
                }
            }
            if(Const.AD_GDT_BANNER_POS_IDS.isEmpty())
            {
                Const.AD_GDT_BANNER_POS_IDS.add(Const.AD_GDT_DEFAULT_BANNER_POS_ID);
            }
            Const.AD_GDT_INTERTERISTAL_POS_IDS.clear();
            String[] gdtInterstitialPosIds=param.getString("gdt_cpid").split(",");
            for(int i=0;i<gdtInterstitialPosIds.length;++i)
            {
                if(gdtInterstitialPosIds[i] !=null && !gdtInterstitialPosIds[i].isEmpty()) {
                    Const.AD_GDT_INTERTERISTAL_POS_IDS.add(gdtInterstitialPosIds[i]);
                }
            }
            if(Const.AD_GDT_INTERTERISTAL_POS_IDS.isEmpty())
            {
                Const.AD_GDT_INTERTERISTAL_POS_IDS.add(Const.AD_GDT_DEFAULT_INTERTERISTAL_POS_ID);
            }
            Const.AD_GDT_FULLSCREEN_VIDEO_POS_IDS.clear();
            String[] gdtFullScreenVideoPosIds=param.getString("gdt_qsid").split(",");
            for(int i=0;i<gdtFullScreenVideoPosIds.length;++i)
            {
                if(gdtFullScreenVideoPosIds[i] !=null && !gdtFullScreenVideoPosIds[i].isEmpty()) {
                    Const.AD_GDT_FULLSCREEN_VIDEO_POS_IDS.add(gdtFullScreenVideoPosIds[i]);
                }
            }
            if(Const.AD_GDT_FULLSCREEN_VIDEO_POS_IDS.isEmpty())
            {
                Const.AD_GDT_FULLSCREEN_VIDEO_POS_IDS.add(Const.AD_GDT_DEFAULT_FULLSCREEN_VIDEO_POS_ID);
            }
            Const.AD_GDT_SPLASH_POS_IDS.clear();
            String[] gdtSplashPosIds=param.getString("gdt_kpid").split(",");
            for(int i=0;i<gdtSplashPosIds.length;++i)
            {
                if(gdtSplashPosIds[i] !=null && !gdtSplashPosIds[i].isEmpty()) {
                    Const.AD_GDT_SPLASH_POS_IDS.add(gdtSplashPosIds[i]);
                }
            }
            if(Const.AD_GDT_SPLASH_POS_IDS.isEmpty())
            {
                Const.AD_GDT_SPLASH_POS_IDS.add(Const.AD_GDT_DEFAULT_SPLASH_POS_ID);
            }

            // Logs only; nothing below changes Const.
            ADUtils.printLog("Const.AD_CSJ_APPID:"+Const.AD_CSJ_APPID);
            ADUtils.printLog("Const.AD_GDT_APPID:"+Const.AD_GDT_APPID);
            ADUtils.printLog("Const.AD_Banner_Percent:"+Const.AD_Banner_Percent);
            ADUtils.printLog("Const.AD_Splash_Percent:"+Const.AD_Splash_Percent);
            ADUtils.printLog("Const.AD_INTERTERISTAL_Percent:"+Const.AD_INTERTERISTAL_Percent);
            ADUtils.printLog("Const.AD_FULLSCREEN_Percent:"+Const.AD_FullScreen_Percent);

            for(String s:Const.AD_CSJ_INTERTERISTAL_POS_IDS)
            {
                ADUtils.printLog("Const.AD_CSJ_INTERTERISTAL_POS_IDS:"+s);
            }
            for(String s:Const.AD_CSJ_BANNER_POS_IDS)
            {
                ADUtils.printLog("Const.AD_CSJ_BANNER_POS_IDS:"+s);
            }
            for(String s:Const.AD_CSJ_REWARD_VIDEO_POS_IDS)
            {
                ADUtils.printLog("Const.AD_CSJ_REWARD_VIDEO_POS_IDS:"+s);
            }
            for(String s:Const.AD_CSJ_FULLSCREEN_VIDEO_POS_IDS)
            {
                ADUtils.printLog("Const.AD_CSJ_FULLSCREEN_VIDEO_POS_IDS:"+s);
            }
            for(String s:Const.AD_CSJ_SPLASH_POS_IDS)
            {
                ADUtils.printLog("Const.AD_CSJ_SPLASH_POS_IDS:"+s);
            }

            for(String s:Const.AD_GDT_INTERTERISTAL_POS_IDS)
            {
                ADUtils.printLog("Const.AD_GDT_INTERTERISTAL_POS_IDS:"+s);
            }
            for(String s:Const.AD_GDT_BANNER_POS_IDS)
            {
                ADUtils.printLog("Const.AD_GDT_BANNER_POS_IDS:"+s);
            }
            for(String s:Const.AD_GDT_REWARD_VIDEO_POS_IDS)
            {
                ADUtils.printLog("Const.AD_GDT_REWARD_VIDEO_POS_IDS:"+s);
            }
            for(String s:Const.AD_GDT_FULLSCREEN_VIDEO_POS_IDS)
            {
                ADUtils.printLog("Const.AD_GDT_FULLSCREEN_VIDEO_POS_IDS:"+s);
            }
            for(String s:Const.AD_GDT_SPLASH_POS_IDS)
            {
                ADUtils.printLog("Const.AD_GDT_SPLASH_POS_IDS:"+s);
            }

        } catch (Exception e) {
            // Any failure lands here: the "network-error" reply, malformed JSON, a missing key or
            // a bad number. Fields assigned before the failure keep their new values, while later
            // ones keep their old ones.
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Hidden system bars can come back while the window lacks focus, so the flags are
        // reapplied whenever focus returns.
        if (hasFocus) {
            this.hideNavigationBar();

        }
    }
    @SuppressLint("NewApi")
    private void hideNavigationBar() {
        try {
            // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from API 19 (KITKAT), so older devices
            // keep their visible bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 沉浸式全屏，隐藏导航条
                getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Returns the response body as one string, or "network-error" on any exception. Callers see no
     * exception and must treat that text as failure.
     */
    private String doHttpPost(String urlstr,String postbody)
    {
        URL url;
        String res = "";
        try {
            url  = new URL(urlstr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Output must be enabled before getOutputStream, or writing the request body fails.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.connect();
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            // writeBytes writes only the low 8 bits of each char, so the body goes out byte for
            // byte only when it is ASCII. The one caller passes an empty string.
            out.writeBytes(postbody);
            out.flush();
            out.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String line = "";
            // readLine strips line breaks, so a multi-line reply is joined into one line. A JSON
            // reply still parses.
            while ((line = reader.readLine()) != null) {
                line = new String(line.getBytes(), "utf-8");
                res+=line;
            }
            reader.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            res = "network-error";
        }
        return res;
    }



}
