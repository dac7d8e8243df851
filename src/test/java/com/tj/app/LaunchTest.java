/*
 * Tests the splash screen. Opened from the launcher intent, it waits two seconds before starting
 * home and finishing itself. Opened through SplashActivity.start with the flag set, as for a push,
 * it starts home at once.
 */
package com.tj.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.tj.app.activity.SplashActivity;
import com.tj.app.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class LaunchTest extends BackendCase {

    @Test
    public void launcherOpensHomeAfterTwoSeconds() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage("com.tj.app");
        SplashActivity splash = open(SplashActivity.class, launch);
        // Straight after opening, nothing has been started yet, so the two-second delay has not
        // passed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing the looper clock by two seconds runs the delayed start without waiting in real
        // time.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        HomeActivity home = openNext(splash, HomeActivity.class);
        assertEquals(true, splash.isFinishing());
        waitUntil(() -> ((ListView) home.findViewById(R.id.lv_listView)).getAdapter() != null);
    }

    @Test
    public void pushOpensHomeAtOnce() {
        // start launches the splash from the application context; the test captures that intent
        // and opens the splash from it.
        SplashActivity.start(context(), true);
        Intent started = shadowOf(context()).getNextStartedActivity();
        SplashActivity splash = open(SplashActivity.class, started);
        openNext(splash, HomeActivity.class);
    }
}
