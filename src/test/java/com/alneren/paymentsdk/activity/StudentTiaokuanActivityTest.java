/*
 * Checks the terms screen: its text loads asynchronously, paying is refused until the agree box is
 * ticked, and once ticked the screen passes its three extras on to the pay screen and finishes.
 * termsIntent is shared with the pay tests as the intent the detail screen sends.
 */
package com.alneren.paymentsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.alneren.paymentsdk.AppTestBase;
import com.alneren.paymentsdk.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class StudentTiaokuanActivityTest extends AppTestBase {

    static Intent termsIntent() {
        return new Intent().setClassName("com.meldedex", StudentTiaokuanActivity.class.getName())
                .putExtra("paymentId", "TM2024A").putExtra("totalMoney", "6000.0")
                .putExtra("templatename", "2024学年第一学期");
    }

    @Test
    public void theTermsMustBeTickedToGoOnToPay() throws Exception {
        login("S001");
        final StudentTiaokuanActivity terms = open(termsIntent());
        // The terms text arrives from a load, so the test polls for non-empty text before
        // comparing it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(terms.getWindow().getDecorView(), R.id.text).length() > 0;
            }
        });
        assertEquals("一、缴费前请核对缴费项目与金额。\n二、缴费成功后，费用按学校规定办理退费。\n三、如有疑问，请联系学校财务处。",
                text(terms.getWindow().getDecorView(), R.id.text));

        // Without the tick the click only toasts and the screen stays open.
        terms.findViewById(R.id.bt_next).performClick();
        assertEquals("您并未同意该条款", ShadowToast.getTextOfLatestToast());
        assertFalse(terms.isFinishing());

        ((CheckBox) terms.findViewById(R.id.chk)).setChecked(true);
        terms.findViewById(R.id.bt_next).performClick();
        Intent pay = shadowOf(terms).getNextStartedActivity();
        assertEquals(StudentFeePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("TM2024A", pay.getStringExtra("paymentId"));
        assertEquals("6000.0", pay.getStringExtra("totalMoney"));
        assertEquals("2024学年第一学期", pay.getStringExtra("templatename"));
        assertTrue(terms.isFinishing());
    }
}
