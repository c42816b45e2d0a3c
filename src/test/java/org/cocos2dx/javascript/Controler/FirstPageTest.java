/*
 * Tests FirstPage against an AdConfigServer on loopback: which screen it opens 500 ms after start
 * for given splash settings, what a configuration fetch writes into Const, and that a failed or
 * malformed answer writes nothing. Each test gets its own server, reached through Const.AD_Url,
 * with game id 141 unless the test changes it.
 */
package org.cocos2dx.javascript.Controler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Screens;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;

import adserver.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class FirstPageTest {

    private AdConfigServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = new AdConfigServer();
        Const.AD_Url = mServer.url();
        Const.AD_Gameid = "141";
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Sets the splash percent and the CSJ and GDT splash weights, starts FirstPage, and checks
     * that nothing was started by 499 ms, then lets Screens.opened name the screen opened.
     */
    private static String launch(int splashPercent, int csjWeight, int gdtWeight) {
        Const.AD_Splash_Percent = splashPercent;
        Const.AD_CSJ_SPLASH_PERCENT = csjWeight;
        Const.AD_GDT_SPLASH_PERCENT = gdtWeight;
        FirstPage page = Robolectric.buildActivity(FirstPage.class).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(shadowOf(page).getNextStartedActivity());
        return Screens.opened(page);
    }

    @Test
    public void launchOpensTheNextScreenAfter500ms() {
        // A game id the stand-in does not hold, so the fetch changes none of the values set here.
        Const.AD_Gameid = "0";
        // Percent -1 opens the game directly; percent 100 with only CSJ weighted opens the CSJ
        // splash, and with CSJ at -1 and GDT at 5 the GDT one.
        assertEquals(AppActivity.class.getName(), launch(-1, 5, 5));
        assertEquals(org.cocos2dx.javascript.CSJ.SplashActivity.class.getName(), launch(100, 5, 0));
        assertEquals(org.cocos2dx.javascript.GDT.SplashActivity.class.getName(), launch(100, -1, 5));
    }

    @Test
    public void configurationFetchFillsConst() {
        // The activity is built but not created, so initConfigData is called directly; the asserts
        // right after it expect Const to be filled when it returns.
        Robolectric.buildActivity(FirstPage.class).get().initConfigData();
        assertEquals("5000141", Const.AD_CSJ_APPID);
        assertEquals("1100000141", Const.AD_GDT_APPID);
        assertEquals(100, Const.AD_Splash_Percent);
        assertEquals(80, Const.AD_INTERTERISTAL_Percent);
        assertEquals(60, Const.AD_FullScreen_Percent);
        assertEquals(8, Const.AD_CSJ_INTE_PERCENT);
        assertEquals(2, Const.AD_GDT_INTE_PERCENT);
        assertEquals(9, Const.AD_CSJ_FULLSCREEN_PERCENT);
        assertEquals(Arrays.asList("945000101", "945000102"), Const.AD_CSJ_REWARD_VIDEO_POS_IDS);
        assertEquals(Arrays.asList("945000301"), Const.AD_CSJ_INTERTERISTAL_POS_IDS);
        assertEquals(Arrays.asList(Const.AD_GDT_DEFAULT_REWARD_VIDEO_POS_ID), Const.AD_GDT_REWARD_VIDEO_POS_IDS);
        assertEquals(Arrays.asList("5000000101"), Const.AD_GDT_SPLASH_POS_IDS);
    }

    @Test
    public void failedRequestOrAnswerThatIsNotTheConfigurationLeavesConst() throws Exception {
        Const.AD_CSJ_APPID = "kept";
        Const.AD_Banner_Percent = 42;
        Const.AD_Gameid = "0";
        FirstPage page = Robolectric.buildActivity(FirstPage.class).get();
        page.initConfigData();

        // Second fetch: a server answering 200 with an HTML page, so the body is not a JSON
        // configuration.
        HttpServer busy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        busy.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        busy.start();
        Const.AD_Url = "http://127.0.0.1:" + busy.getAddress().getPort() + "/?gid=";
        page.initConfigData();
        busy.stop(0);

        // Neither failure may change the values set beforehand.
        assertEquals("kept", Const.AD_CSJ_APPID);
        assertEquals(42, Const.AD_Banner_Percent);
    }
}
