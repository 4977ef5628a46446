package com.zalrezo.gundam;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubs.AppServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test with the app on the stubs/ server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static AppServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = AppServer.startAsProxy();
        }
    }

    /** Runs the main looper until done holds (answers come from Volley's threads), 5 s at most. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
