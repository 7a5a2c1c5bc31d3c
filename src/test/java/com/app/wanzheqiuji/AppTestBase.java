package com.app.wanzheqiuji;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.wanzheqiuji.fragment.PKHomeFragment;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;

/**
 * Starts the backend stand-in once, points the app at it, and lets the main looper run until a
 * screen shows what a test waits for.
 */
public abstract class AppTestBase {
    static {
        try {
            int port = BackendServer.start(0).getAddress().getPort();
            System.setProperty("backend.url", "http://localhost:" + port + "/");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void firstLocation() {
        PKHomeFragment.aa = true;
    }

    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
