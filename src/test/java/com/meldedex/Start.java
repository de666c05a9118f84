/*
 * Launches MainActivity, waits for either a started screen or a toast, and prints the outcome to
 * standard output. With a screen, it waits a fixed three seconds for loads, then walks the
 * screen's view tree and prints each visible non-empty text.
 */
package com.meldedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alneren.paymentsdk.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The start command (see README), not part of the test run: starts the server stand-in, then the
 * app's MainActivity with the account given as -Daccount, and prints the screen that it opens.
 */
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        String account = System.getProperty("account", "S001");
        final MainActivity main = track(Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("account", account)));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null;
            }
        });
        // No started screen means only a toast appeared, so its text is printed in place of a
        // screen.
        if (shadowOf(main).peekNextStartedActivity() == null) {
            System.out.println("== " + account + ": " + ShadowToast.getTextOfLatestToast() + "; no screen opened");
            return;
        }
        final Activity screen = open(shadowOf(main).getNextStartedActivity());
        // waitFor serves as a three-second pause here, its condition only checking the clock.
        final long until = System.currentTimeMillis() + 3000;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > until;
            }
        });
        System.out.println("== " + account + " opens " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * A view that is not shown is skipped with its whole subtree; texts print in depth-first tree
     * order.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
