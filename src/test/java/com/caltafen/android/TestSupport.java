package com.caltafen.android;

import android.os.Looper;

import com.caltafen.stub.StubServer;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the stand-in server and waiting for the app's callbacks on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    public static StubServer server() {
        return StubServer.start();
    }

    /** Idles the main looper until the condition holds, for at most twenty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** Lets posted and delayed work run for the given time of the main looper's clock. */
    public static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }
}
