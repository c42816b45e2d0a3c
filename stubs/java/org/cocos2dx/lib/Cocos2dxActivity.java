// Stand-in for the cocos2d-x engine's Cocos2dxActivity: no engine runs here. The game surface is a
// plain placeholder view, and the GL thread is the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View gameSurface = new View(this);
        gameSurface.setBackgroundColor(Color.rgb(46, 125, 50));
        setContentView(gameSurface);
    }

    public void runOnGLThread(Runnable runnable) {
        // Runs on the UI thread here, unlike cocos2d-x's separate GL thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
