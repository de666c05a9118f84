/*
 * Checks the student's fee list screen: its two tabs, the intent a row click sends to the detail
 * screen, reloads by a pull-down gesture or by a successful payment event, and the loading
 * dialog's text. Each reload is proven by counting requests to GetStudentCostList?type=0 before
 * the action and waiting for one more.
 */
package com.alneren.paymentsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alneren.paymentsdk.AppTestBase;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.entity.EventBusEntity;
import com.alneren.paymentsdk.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StudentShowActivityTest extends AppTestBase {

    @Test
    public void listsUnpaidAndPaidFeesAndOpensTheDetail() throws Exception {
        StudentShowActivity screen = open(login("S001"));
        assertEquals("我的缴费", text(screen.getWindow().getDecorView(), R.id.tv_title_title));
        RecyclerView list = waitForRows(screen, R.id.swipe_target, 2);
        assertEquals("2024学年第一学期", text(list.getChildAt(0), R.id.text1));
        assertEquals("未注册", text(list.getChildAt(0), R.id.text2));

        list.getChildAt(1).performClick();
        // The second unpaid row's intent carries its payment id, term name, year and a status of
        // 0.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("TM2024B", detail.getStringExtra("paymentMainID"));
        assertEquals("2024学年第二学期", detail.getStringExtra("templatename"));
        assertEquals(2024, detail.getIntExtra("year", 0));
        assertEquals(0, detail.getIntExtra("status", -1));

        // Switching to the paid tab replaces the rows; the wait returns once the list holds the
        // one paid row.
        screen.findViewById(R.id.tv_haspaid).performClick();
        list = waitForRows(screen, R.id.swipe_target, 1);
        assertEquals("2023学年第二学期", text(list.getChildAt(0), R.id.text1));
        assertEquals("已注册", text(list.getChildAt(0), R.id.text2));
    }

    @Test
    public void aPullDownAtTheTopReloadsTheTab() throws Exception {
        StudentShowActivity screen = open(login("S001"));
        waitForRows(screen, R.id.swipe_target, 2);
        int before = requests("GetStudentCostList?type=0");
        View layout = screen.findViewById(R.id.swipeToLoadLayout);
        // Raw events go to the layout: a down at y 10, a move to 60 past the touch slop so the
        // layout takes over the gesture, a move to 200 and an up at 200, a drag of 190 pixels that
        // must reach the layout's 64dp refresh distance.
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 100, 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 150, MotionEvent.ACTION_UP, 100, 200, 0));
        waitForRequests("GetStudentCostList?type=0", before + 1);
    }

    @Test
    public void aSuccessfulPaymentToastsAndReloads() throws Exception {
        StudentShowActivity screen = open(login("S001"));
        waitForRows(screen, R.id.swipe_target, 2);
        int before = requests("GetStudentCostList?type=0");
        // A payResult event with false shows no toast; only true shows the success toast and
        // reloads the unpaid tab.
        EventBus.getDefault().post(new EventBusEntity("payResult", false));
        assertEquals(0, ShadowToast.shownToastCount());
        EventBus.getDefault().post(new EventBusEntity("payResult", true));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        waitForRequests("GetStudentCostList?type=0", before + 1);
    }

    @Test
    public void theLoadingDialogShowsTheTextItIsGiven() throws Exception {
        StudentShowActivity screen = open(login("S001"));
        waitForRows(screen, R.id.swipe_target, 2);
        LoadingDialog.getInstance().show("支付中", screen.getSupportFragmentManager());
        // The dialog is shown through a fragment transaction that runs on the main looper, so it
        // only exists after the looper is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("支付中", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_show));
    }
}
