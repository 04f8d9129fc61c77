package com.caltafen.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.caltafen.stub.StubServer;

import org.robolectric.shadows.ShadowNetworkInfo;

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

    /** Makes a connected network of the given type (ConnectivityManager.TYPE_*) the active one. */
    public static void onNetwork(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
                true, NetworkInfo.State.CONNECTED));
    }
}
