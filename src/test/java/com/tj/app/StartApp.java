/*
 * Opens the app from its launch intent, idles the main looper for two seconds so the splash hands
 * over to HomeActivity, then waits for the home list's adapter before printing. It prints the
 * header, the banner position, the list rows, the total line and the unread badge.
 */
package com.tj.app;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tj.app.activity.SplashActivity;
import com.tj.app.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start command, not a test: starts the backend stand-in, launches the manifest's launcher
 * activity under Robolectric (the app's host here), lets the splash pass and prints what the home
 * screen shows.
 */
public class StartApp extends BackendCase {

    @Test
    public void start() {
        System.out.println("backend stand-in at " + backend.base());
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        SplashActivity splash = open(SplashActivity.class, launch);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        HomeActivity home = openNext(splash, HomeActivity.class);
        ListView list = (ListView) home.findViewById(R.id.lv_listView);
        waitUntil(() -> list.getAdapter() != null);
        ViewPager pager = (ViewPager) home.findViewById(R.id.top_slide_page);
        int banners = ((ViewGroup) home.findViewById(R.id.top_circle_images)).getChildCount();
        System.out.println("title: " + texts(home.findViewById(R.id.tv_header_title)));
        // The shown banner is the pager's item modulo the number of indicator dots, counted from
        // 1: with 3 dots and item 7 it prints "showing 2". With no dots the modulo divides by zero
        // and throws.
        System.out.println("banners: " + banners + ", showing " + (pager.getCurrentItem() % banners + 1));
        // Starts at 1, leaving out position 0 of the list.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            System.out.println("row: " + texts(list.getAdapter().getView(i, null, list)));
        }
        System.out.println(texts(home.findViewById(R.id.tv_total_price)));
        // The badge text is printed only when the badge is visible, otherwise "none".
        System.out.println("unread: " + (shown(home, R.id.tv_message_count) ? texts(home.findViewById(R.id.tv_message_count)) : "none"));
    }
}
