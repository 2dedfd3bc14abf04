package com.elsanix.thousandnight;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import butterknife.internal.Clicks;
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
            // answers to an earlier test's requests are dropped, not delivered to this test
            Server.awaitQuiet();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ShadowPausedLooper.resetLoopers();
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
