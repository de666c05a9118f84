/*
 * Checks the class payment screen in two ways: reached from a department list by clicking its
 * first class, and opened straight after a class teacher's login. Each test waits for the
 * asynchronous row loads through the base class helpers, then reads texts from the decor view and
 * the RecyclerViews. A change of term, by the arrow or the picker, starts a reload, so the asserts
 * after it poll with waitFor instead of reading at once.
 */
package com.alneren.paymentsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alneren.paymentsdk.AppTestBase;
import com.alneren.paymentsdk.R;

import org.junit.Test;

import java.util.concurrent.Callable;

public class PaymentUnpaidListActivityTest extends AppTestBase {

    /**
     * True when the card's name text is opaque white and its background was inflated from
     * class_item2; the tests use this pair to tell the chosen class card from the others,
     * expecting exactly one card to match at a time.
     */
    private static boolean checked(View classCard) {
        return ((TextView) classCard.findViewById(R.id.tv_name)).getCurrentTextColor() == 0xFFFFFFFF
                && shadowOf(classCard.getBackground()).getCreatedFromResId() == R.drawable.class_item2;
    }

    @Test
    public void aClassShowsItsTotalsAndStudents() throws Exception {
        PaymentDetailListActivity department = PaymentDetailListActivityTest.openDepartment();
        ((RecyclerView) department.findViewById(R.id.swipe_target)).getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it; open turns that intent
        // into the running screen under test.
        final PaymentUnpaidListActivity screen = open(shadowOf(department).getNextStartedActivity());
        final RecyclerView students = waitForRows(screen, R.id.swipe_target, 2);
        View root = screen.getWindow().getDecorView();
        // Reached from a department, the class switcher is gone; the teacher test below expects it
        // visible.
        assertEquals(View.GONE, screen.findViewById(R.id.rv_class_show).getVisibility());
        assertEquals("机电工程系 机电一体化1班", text(root, R.id.tv_classname));
        assertEquals("应缴：12000.0元", text(root, R.id.mustpay));
        assertEquals("已缴：6000.0元", text(root, R.id.paid));
        assertEquals("2024020101", text(students.getChildAt(0), R.id.tv_stuid));
        assertEquals("赵强", text(students.getChildAt(0), R.id.tv_stuname));
        assertEquals("已缴费", text(students.getChildAt(0), R.id.tv_status));
        assertEquals("未缴费", text(students.getChildAt(1), R.id.tv_status));

        // The arrow moves to the next term; the header text changes at once, but the rows come
        // from a new load, so the first row's status is polled.
        screen.findViewById(R.id.right_arrow).performClick();
        assertEquals("2024学年第二学期", text(root, R.id.time_tv));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(students.getChildAt(0), R.id.tv_status).equals("未缴费");
            }
        });
    }

    @Test
    public void aClassTeacherSwitchesBetweenTheirClasses() throws Exception {
        final PaymentUnpaidListActivity screen = open(login("T100"));
        final View root = screen.getWindow().getDecorView();
        waitForRows(screen, R.id.swipe_target, 3);
        // Both the three student rows of the first class and the two class cards must load before
        // the cards can be compared.
        RecyclerView classes = waitForRows(screen, R.id.rv_class_show, 2);
        assertEquals(View.VISIBLE, classes.getVisibility());
        assertEquals("信息工程系 软件技术1班", text(root, R.id.tv_classname));
        assertEquals(true, checked(classes.getChildAt(0)));
        assertEquals(false, checked(classes.getChildAt(1)));

        classes.getChildAt(1).performClick();
        assertEquals("信息工程系 软件技术2班", text(root, R.id.tv_classname));
        waitForRows(screen, R.id.swipe_target, 2);
        assertEquals(false, checked(classes.getChildAt(0)));
        assertEquals(true, checked(classes.getChildAt(1)));

        // The third picker entry is the one whose header reads the 2023 second term; the paid
        // total only changes once that term's data arrives, hence the poll.
        picker(screen).getChildAt(2).performClick();
        assertEquals("2023学年第二学期", text(root, R.id.time_tv));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(root, R.id.paid).equals("已缴：10400.0元");
            }
        });
    }
}
