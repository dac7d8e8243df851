/*
 * Base class for screen tests. Each test gets a freshly started backend, and the app is pointed at
 * it through the tj.backend system property. up, down and answering switch that property between
 * the backend, a port with no listener, and a fixed-reply server. Activities are opened through
 * open, which records their controllers so that closeAll can tear them down newest-first before
 * the servers stop. The helpers drive Robolectric's paused main looper. waitUntil repeatedly
 * drains it so that replies from background HTTP threads get delivered, and the view helpers read
 * or click what is on screen.
 */
package com.tj.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tj.app.util.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.Backend;

/** Runs the app's screens under Robolectric against the backend stand-in, started per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendCase {

    /**
     * Started anew before each test; subclasses change its fields, such as version, to shape the
     * replies.
     */
    protected Backend backend;
    /**
     * The fixed-reply server made by answering; it is null until answering is called and is
     * stopped in closeAll.
     */
    private HttpServer fixed;
    /**
     * Controllers in the order they were opened, which closeAll walks backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws IOException {
        backend = Backend.start();
        up();
    }

    @After
    public void closeAll() {
        // Runs newest-first, so a screen opened from another one is destroyed before the screen
        // below it, as the back stack would do.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                // An activity that already finished or never resumed throws on pause or stop. That
                // is ignored so that the remaining controllers and the servers still get closed.
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or never resumed
            }
        }
        backend.stop();
        if (fixed != null) {
            fixed.stop(0);
        }
        // Clearing the property keeps the next test from starting with a dead address.
        System.clearProperty("tj.backend");
    }

    /** Points the app at the stand-in. */
    protected void up() {
        System.setProperty("tj.backend", backend.base());
    }

    /** Points the app at a port where nothing listens. */
    protected void down() throws IOException {
        // Binding port 0 takes a free port, and the try-with-resources closes it again. The
        // address then points at a port where, right after that, nothing accepts, so requests fail
        // to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("tj.backend", "http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    /** Points the app at a server that answers every request with this status and body. */
    protected void answering(int status, String body) throws IOException {
        // A second call replaces the first server, so only the latest status and body are served.
        if (fixed != null) {
            fixed.stop(0);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        fixed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        fixed.createContext("/", exchange -> {
            // A length of -1 tells HttpServer that no body follows. A length of 0 would mean a
            // chunked body instead, so an empty body needs -1.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        fixed.start();
        System.setProperty("tj.backend", "http://127.0.0.1:" + fixed.getAddress().getPort());
    }

    protected static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a member the way the login screen does. */
    protected static void loggedIn(String mid, String name, String room) {
        PreferenceStore.setMidStr(context(), mid);
        PreferenceStore.setUserName(context(), name);
        PreferenceStore.setRoomNum(context(), room);
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume. The idle call that follows
        // runs whatever those steps posted to the main looper.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    protected ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> controller : opened) {
            // Matches by identity, so the controller of the exact activity instance is returned.
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError("not opened here");
    }

    /** Opens the activity that the given one started, as the system would. */
    protected <T extends Activity> T openNext(Activity from, Class<T> type) {
        // Takes the intent the activity started and checks its target class, then builds that
        // screen from the same intent, extras included.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    protected static void idle() {
        // Robolectric's main looper runs queued tasks only when told to; this runs everything due
        // now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The loop drains the looper, checks the condition, then sleeps 10 ms, for up to 10 s.
        // Background responses have time to post their results between checks.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The texts that a view shows, joined by spaces. */
    protected static String texts(View view) {
        // A hidden view and its whole subtree count as showing nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons and edit fields are TextViews too, so their text is included.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (!(view instanceof ViewGroup)) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            // A space is added only between two non-empty parts. For example, children "A", "" and
            // "B" give "A B", not "A  B".
            text.append(text.length() > 0 && !child.isEmpty() ? " " : "").append(child);
        }
        return text.toString();
    }

    /** The row at that position of a list, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Lets the scroll and layout run, so that the view holder at that position exists before
        // it is looked up.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void scrollDown(RecyclerView list) {
        // Scrolls 400 pixels down, then idles so that any load triggered by the scroll is started.
        list.scrollBy(0, 400);
        idle();
    }

    /**
     * With the stand-in down, scrolling past the last row makes the footer offer reload; with it up
     * again, the reload asks for that page and the list grows to the given count.
     */
    protected void failedLaterPageReloads(RecyclerView list, int count) throws IOException {
        // The footer is taken as the last adapter item before scrolling, when the list still ends
        // with it.
        int footer = list.getAdapter().getItemCount() - 1;
        // down is called only after the earlier pages loaded, so only the next page request fails.
        down();
        scrollDown(list);
        waitUntil(() -> "加载失败，点击重试".equals(texts(row(list, footer))));
        up();
        // up comes before the tap, so the reload reaches the working backend and asks for the same
        // page again.
        row(list, footer).findViewById(R.id.tv_reload).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == count);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the clickable view that shows the given text, as a user would. */
    protected static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // Depth-first, the first clickable TextView whose text matches exactly wins, so labels
        // that cannot be clicked are skipped.
        if (view instanceof TextView && view.isClickable() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets the text directly without idling; the following tap or click does the idling.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }
}
