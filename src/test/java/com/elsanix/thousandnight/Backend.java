package com.elsanix.thousandnight;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import butterknife.internal.Clicks;
import com.elsanix.thousandnight.network.NetworkUtils;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.shadows.ShadowPausedLooper;
import server.Server;

/**
 * Test helpers: the backend replacement in-process, and waiting on its answers.
 */
public final class Backend {
    private Backend() {
    }

    /**
     * The backend, and clicks enabled (a test that ended right after a click leaves them off).
     */
    public static void start() {
        Clicks.enable();
        try {
            Server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowPausedLooper.resetLoopers();
        // FileProvider keeps the folders of the first test that used it; each test has its own.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits (up to 10 s) until the backend has answered every request in flight and the app's
     * HTTP threads have handed their answers on, so that Robolectric's reset after the test drops
     * them (TestMyApplication calls it after each test).
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        try {
            do {
                Server.awaitQuiet();
            } while (httpBusy() && System.currentTimeMillis() < end);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Runs the main looper until every request in flight has been answered and its answer
     * delivered (a screen whose several requests answer in any order).
     */
    public static void idleUntilQuiet() {
        long end = System.currentTimeMillis() + 10000;
        settle();
        while (!shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // an answer delivered may have asked for more
            settle();
        }
    }

    /**
     * Whether an OkHttp call of the app is still on its way: queued or running at NetworkUtils' client
     * until its answer is posted to the main looper, or another client's dispatcher thread at work.
     */
    private static boolean httpBusy() {
        try {
            Field client = NetworkUtils.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(NetworkUtils.getNetworkUtils())).dispatcher();
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                return true;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp ") && !thread.getName().startsWith("OkHttp ConnectionPool")
                    && thread.getState() != Thread.State.WAITING && thread.getState() != Thread.State.TIMED_WAITING) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main looper until the condition holds (the server answers on other threads).
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
