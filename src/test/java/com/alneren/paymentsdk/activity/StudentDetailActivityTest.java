/*
 * Checks the fee detail screen a student opens from their fee list: the header fields, the fee
 * items, the pay button that leads to the terms screen, and the screen closing on a payment result
 * event. openDetail and waitForData are shared with the pay tests, which need a live detail screen
 * behind the pay screen.
 */
package com.alneren.paymentsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alneren.paymentsdk.AppTestBase;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.entity.EventBusEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.concurrent.Callable;

public class StudentDetailActivityTest extends AppTestBase {

    /** Opens the detail of a row of the student's list, as a click on it does. */
    static StudentDetailActivity openDetail(int tab, int row, int rows) throws Exception {
        StudentShowActivity list = open(login("S001"));
        // The first tab's two rows must load before another tab is clicked, so the later wait
        // counts the clicked tab's rows; rows is that tab's expected count, 2 for unpaid and 1 for
        // paid in these tests.
        waitForRows(list, R.id.swipe_target, 2);
        list.findViewById(tab).performClick();
        waitForRows(list, R.id.swipe_target, rows);
        ((RecyclerView) list.findViewById(R.id.swipe_target)).getChildAt(row).performClick();
        return open(shadowOf(list).getNextStartedActivity());
    }

    /**
     * The amount field text8 fills only when the detail data has arrived, so any non-empty text
     * there marks the load as done.
     */
    static void waitForData(final Activity detail) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail.getWindow().getDecorView(), R.id.text8).length() > 0;
            }
        });
    }

    @Test
    public void showsTheFeeAndOpensTheTerms() throws Exception {
        StudentDetailActivity detail = openDetail(R.id.tv_nopaid, 0, 2);
        waitForData(detail);
        View root = detail.getWindow().getDecorView();
        assertEquals("2024010101", text(root, R.id.text1));
        assertEquals("张伟", text(root, R.id.text2));
        assertEquals("信息工程系", text(root, R.id.text4));
        assertEquals("软件技术1班", text(root, R.id.text6));
        assertEquals("2024学年第一学期", text(root, R.id.text7));
        assertEquals("6000.0元", text(root, R.id.text8));
        RecyclerView items = waitForRows(detail, R.id.rv_detail, 3);
        assertEquals("1、学费", text(items.getChildAt(0), R.id.tv_name));
        assertEquals("3、教材费", text(items.getChildAt(2), R.id.tv_name));
        assertEquals("300.0元", text(items.getChildAt(2), R.id.tv_money));

        // An unpaid fee shows the pay button, and its intent carries the payment id, total and
        // term name on to the terms screen.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_next).getVisibility());
        detail.findViewById(R.id.bt_next).performClick();
        Intent terms = shadowOf(detail).getNextStartedActivity();
        assertEquals(StudentTiaokuanActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("TM2024A", terms.getStringExtra("paymentId"));
        assertEquals("6000.0", terms.getStringExtra("totalMoney"));
        assertEquals("2024学年第一学期", terms.getStringExtra("templatename"));

        // A payResult event carrying true makes the detail screen finish; the pay tests rely on
        // this to close it after a paid answer.
        EventBus.getDefault().post(new EventBusEntity("payResult", true));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPaidFeeHasNoPayButton() throws Exception {
        StudentDetailActivity detail = openDetail(R.id.tv_haspaid, 0, 1);
        waitForData(detail);
        // For a paid fee the button takes no space at all, not merely hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.bt_next).getVisibility());
    }
}
