package org.cocos2dx.javascript;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

public class Screens {

    /**
     * Runs the main looper 10 s on and gives the class name of the one screen that the activity
     * opened, checking that it opened no other and finished.
     */
    public static String opened(Activity activity) {
        // 10 s of looper time lets delayed launches, such as FirstPage's 500 ms, go through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNull("a second screen was opened", shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        // If nothing was opened, next is null and this throws NullPointerException.
        return next.getComponent().getClassName();
    }
}
