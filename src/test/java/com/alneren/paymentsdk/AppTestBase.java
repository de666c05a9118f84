package com.alneren.paymentsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.meldedex.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import schoolpay.server.SchoolPayServer;

/**
 * Starts the payment server stand-in once per JVM, before UrlConstants reads its base URL, and
 * waits for the app's replies by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        if (System.getProperty("paymentsdk.baseUrl") == null) {
            try {
                SchoolPayServer server = SchoolPayServer.start(Paths.get("stubs/data/school.json"), 0);
                System.setProperty("paymentsdk.baseUrl", server.getBaseUrl());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Waits for the next activity that the given one starts. */
    protected static Intent waitForStarted(final Activity from) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Logs in through MainActivity as the app does, and returns the intent of the screen it opens. */
    protected static Intent login(String account) throws Exception {
        Intent intent = new Intent().putExtra("account", account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return waitForStarted(main);
    }

    /** Starts the screen that an intent names, with that intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
