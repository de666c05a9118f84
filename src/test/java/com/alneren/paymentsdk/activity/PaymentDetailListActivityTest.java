/*
 * Tests the department screen: its totals and per-class rows, the progress bar as a whole-number
 * percent paid, opening a class's unpaid list, and changing terms by arrows and by the term
 * picker. openDepartment logs in as T200, which opens this screen directly. The progress test
 * instead arrives through the first department card of T300's overview.
 */
package com.alneren.paymentsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.alneren.paymentsdk.AppTestBase;
import com.alneren.paymentsdk.R;

import org.junit.Test;

import java.util.concurrent.Callable;

public class PaymentDetailListActivityTest extends AppTestBase {

    /**
     * Waiting for two rows ensures that the first reply has been bound before any test reads
     * totals or rows.
     */
    static PaymentDetailListActivity openDepartment() throws Exception {
        PaymentDetailListActivity screen = open(login("T200"));
        waitForRows(screen, R.id.swipe_target, 2);
        return screen;
    }

    private static int progress(View row) {
        return ((ProgressBar) row.findViewById(R.id.progressbar)).getProgress();
    }

    @Test
    public void showsEachClassAndOpensItsList() throws Exception {
        PaymentDetailListActivity screen = openDepartment();
        View root = screen.getWindow().getDecorView();
        assertEquals("机电工程系缴费情况", text(root, R.id.tv_title_title));
        assertEquals("应缴：18000.0元", text(root, R.id.mustpay));
        assertEquals("已缴：6000.0元", text(root, R.id.paid));
        RecyclerView classes = screen.findViewById(R.id.swipe_target);
        // getChildAt(0) is adapter position 0 only because the list has not been scrolled.
        View first = classes.getChildAt(0);
        assertEquals("机电一体化1班", text(first, R.id.classname));
        assertEquals("2人", text(first, R.id.totalpay));
        assertEquals("1", text(first, R.id.pay));
        assertEquals("1", text(first, R.id.nopay));
        // Two students with one paid gives 1 of 2, which is 50 percent.
        assertEquals(50, progress(first));
        assertEquals(0, progress(classes.getChildAt(1)));

        first.performClick();
        // The click starts the activity synchronously, so the intent is already recorded without
        // waiting.
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentUnpaidListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("C21", list.getStringExtra("classId"));
        assertEquals("机电一体化1班", list.getStringExtra("className"));
        assertEquals("机电工程系", list.getStringExtra("departmentName"));
        // With a default of -1, reading 0 proves that the term position was passed on.
        assertEquals(0, list.getIntExtra("timeListPosition", -1));
    }

    @Test
    public void theProgressIsTheWholePercentPaid() throws Exception {
        PaymentShowActivity overview = PaymentShowActivityTest.openOverview("T300");
        // The first card opens the first department, and its first class has three students.
        row((RecyclerView) overview.findViewById(R.id.swipe_target), 0).findViewById(R.id.door_tab).performClick();
        PaymentDetailListActivity screen = open(shadowOf(overview).getNextStartedActivity());
        RecyclerView classes = waitForRows(screen, R.id.swipe_target, 3);
        assertEquals("3人", text(classes.getChildAt(0), R.id.totalpay));
        // Three students with a bar of 66 means 2 of 3 paid: 66.67 is truncated, not rounded to
        // 67.
        assertEquals(66, progress(classes.getChildAt(0)));
    }

    @Test
    public void arrowsAndThePickerChangeTheTerm() throws Exception {
        final PaymentDetailListActivity screen = openDepartment();
        final View root = screen.getWindow().getDecorView();
        // At the first term the left arrow changes nothing, so the label keeps the opening term.
        screen.findViewById(R.id.left_arrow).performClick();
        assertEquals("2024学年第一学期", text(root, R.id.time_tv));
        // The label changes at once, but the totals come with the new term's reply, so the paid
        // text is awaited.
        screen.findViewById(R.id.right_arrow).performClick();
        assertEquals("2024学年第二学期", text(root, R.id.time_tv));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(root, R.id.paid).equals("已缴：0.0元");
            }
        });
        // Picker row 2 is the third term; choosing it sets the label at once and reloads that
        // term's totals.
        picker(screen).getChildAt(2).performClick();
        assertEquals("2023学年第二学期", text(root, R.id.time_tv));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(root, R.id.paid).equals("已缴：15600.0元");
            }
        });
        // In this term the first class is fully paid, so its bar reads 100.
        assertEquals(100, progress(((RecyclerView) screen.findViewById(R.id.swipe_target)).getChildAt(0)));
    }
}
