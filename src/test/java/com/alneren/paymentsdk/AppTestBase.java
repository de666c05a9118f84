package com.alneren.paymentsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldedex.MainActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import schoolpay.server.SchoolPayServer;

/**
 * Starts the payment server stand-in once per JVM, before UrlConstants reads its base URL, and
 * waits for the app's replies by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static final List<String> requests = new CopyOnWriteArrayList<>();
    // Held here so that the logger, and the handler added to it, live as long as the tests.
    private static final Logger appLog = Logger.getLogger("paymentSDK");
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    static {
        // The app logs each request line (BASIC): the tests count them.
        appLog.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                requests.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        if (System.getProperty("paymentsdk.baseUrl") == null) {
            try {
                SchoolPayServer server = SchoolPayServer.start(Paths.get("stubs/data/school.json"), 0);
                System.setProperty("paymentsdk.baseUrl", server.getBaseUrl());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** How many requests so far had this text in their request line. */
    protected static int requests(String text) {
        int count = 0;
        for (String line : requests) {
            count += line.startsWith("--> ") && line.contains(text) ? 1 : 0;
        }
        return count;
    }

    /** Waits until this many requests had this text in their request line. */
    protected static void waitForRequests(final String text, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests(text) >= count;
            }
        });
    }

    /** Waits until a list holds this many rows, and returns it. */
    protected static RecyclerView waitForRows(Activity activity, int listId, final int rows) throws Exception {
        final RecyclerView list = activity.findViewById(listId);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    /** Opens the term picker of a screen, and returns its list of terms. */
    protected static RecyclerView picker(Activity screen) throws Exception {
        screen.findViewById(R.id.time_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_nicedialog);
    }

    /** The row of a list at this adapter position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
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
        return waitForStarted(track(Robolectric.buildActivity(MainActivity.class, intent)));
    }

    /** Starts the screen that an intent names, with that intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return track(Robolectric.buildActivity(screen, intent));
    }

    protected static <T extends Activity> T track(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup().get();
    }

    /** Closes the screens a test opened, so that they take no more events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
    }
}
