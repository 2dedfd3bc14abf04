package com.elsanix.thousandnight;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.elsanix.thousandnight.network.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import butterknife.internal.Clicks;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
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
            dropStaleAnswers();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Answers still on their way to the previous test's screens are dropped: delivered in this
     * test, they would close that test's dialogs.
     */
    private static void dropStaleAnswers() throws ReflectiveOperationException {
        NetworkUtils network = NetworkUtils.getNetworkUtils();
        Field client = NetworkUtils.class.getDeclaredField("client");
        Field handler = NetworkUtils.class.getDeclaredField("handler");
        client.setAccessible(true);
        handler.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(network)).dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            sleep();
        }
        ((Handler) handler.get(network)).removeCallbacksAndMessages(null);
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
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
