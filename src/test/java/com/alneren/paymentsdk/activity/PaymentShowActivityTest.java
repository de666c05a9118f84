/*
 * Tests the school overview reached by the T300 and T400 logins: the term totals, one card per
 * department with its background, the pie of unpaid shares, term changes by arrows and by picker,
 * the picker surviving recreation, and what the search button passes on. openOverview waits for
 * all eight department cards, and the search and department tests also start from it.
 */
package com.alneren.paymentsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alneren.paymentsdk.AppTestBase;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.entity.DepartmentShowEntity;
import com.alneren.paymentsdk.view.PieChartLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class PaymentShowActivityTest extends AppTestBase {

    /**
     * Eight rows mean the department reply has been bound, so callers can read cards and totals
     * without further waits.
     */
    static PaymentShowActivity openOverview(String account) throws Exception {
        PaymentShowActivity screen = open(login(account));
        waitForRows(screen, R.id.swipe_target, 8);
        return screen;
    }

    /**
     * The card is scrolled into view first, because getChildAt sees only laid-out rows; the
     * background is checked by the drawable resource it was created from.
     */
    private static void assertCard(RecyclerView cards, int position, String name, String num, int background) {
        View card = row(cards, position);
        assertEquals(name, text(card, R.id.name));
        assertEquals(num, text(card, R.id.num));
        assertEquals(background, shadowOf(card.findViewById(R.id.door_tab).getBackground()).getCreatedFromResId());
    }

    /**
     * The pie has a single data set, and its entries are the slices in department order.
     */
    private static List<Entry> slices(View screen) {
        return ((PieChart) screen.findViewById(R.id.pie_chart)).getData().getDataSets().get(0).getValues();
    }

    @Test
    public void showsTheTermWithItsDepartmentsAndThePie() throws Exception {
        PaymentShowActivity screen = openOverview("T300");
        View root = screen.getWindow().getDecorView();
        assertEquals("2024学年第一学期", text(root, R.id.time_tv));
        assertEquals("应缴：102000.0元", text(root, R.id.mustpay));
        assertEquals("已缴：48000.0元", text(root, R.id.paid));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_department).getVisibility());
        RecyclerView cards = screen.findViewById(R.id.swipe_target);
        // num reads total students over unpaid students: the first department has 6 with 3 unpaid,
        // matching the 3 in the unpaid list below.
        assertCard(cards, 0, "信息工程系", "6人/3人", R.drawable.department_a);
        assertCard(cards, 2, "经济管理系", "3人/0人", R.drawable.department_c);
        assertCard(cards, 7, "护理系", "1人/1人", R.drawable.department_a);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.pcll).getVisibility());
        // unpaid 3, 2, 0, 0, 1, 1, 1, 1 of 9
        assertEquals(33f, slices(root).get(0).getVal(), 0f);
        assertEquals(22f, slices(root).get(1).getVal(), 0f);
        assertEquals(0f, slices(root).get(2).getVal(), 0f);
    }

    /**
     * Both the pie's visibility and the paid label must match, since both change when the new
     * term's reply arrives.
     */
    private static void waitForTerm(final PaymentShowActivity screen, final String paid, final int pie) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.pcll).getVisibility() == pie
                        && text(screen.getWindow().getDecorView(), R.id.paid).equals(paid);
            }
        });
    }

    @Test
    public void arrowsStopAtTheEndsAndTheFullyPaidTermHasNoPie() throws Exception {
        PaymentShowActivity screen = openOverview("T300");
        View root = screen.getWindow().getDecorView();
        // The left arrow is ignored at the first term, so the label stays where it was.
        screen.findViewById(R.id.left_arrow).performClick();
        assertEquals("2024学年第一学期", text(root, R.id.time_tv));
        screen.findViewById(R.id.right_arrow).performClick();
        waitForTerm(screen, "已缴：5700.0元", View.VISIBLE);
        screen.findViewById(R.id.right_arrow).performClick();
        // The third term is fully paid, so the pie block is hidden.
        waitForTerm(screen, "已缴：88400.0元", View.GONE);
        // A third press finds no later term: there are three terms, so the label stays on the last
        // one without a reply to wait for.
        screen.findViewById(R.id.right_arrow).performClick();
        assertEquals("2023学年第二学期", text(root, R.id.time_tv));

        // Picker row 1 is the second term; choosing it jumps straight there and reloads the same
        // totals as the first arrow step.
        RecyclerView terms = picker(screen);
        assertEquals("2024学年第二学期", text(terms.getChildAt(1), R.id.tv_value));
        terms.getChildAt(1).performClick();
        assertEquals("2024学年第二学期", text(root, R.id.time_tv));
        waitForTerm(screen, "已缴：5700.0元", View.VISIBLE);
    }

    @Test
    public void theTermPickerIsRebuiltWithItsTermsWhenTheScreenIs() throws Exception {
        // The test keeps this controller because recreate needs it, and track still registers it
        // so that it is closed after the test.
        ActivityController<PaymentShowActivity> controller = Robolectric.buildActivity(PaymentShowActivity.class, login("T300"));
        waitForRows(track(controller), R.id.swipe_target, 8);
        // The picker is opened before recreate so that its dialog fragment belongs to the saved
        // state.
        picker(controller.get());
        controller.recreate();
        // Idling lets the restored fragment build its views before they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the restored picker is the first fragment of the new screen
        View picker = controller.get().getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView terms = picker.findViewById(R.id.rv_nicedialog);
        // Row 1 showing the second term proves that the restored picker got its term list back.
        assertEquals("2024学年第二学期", text(row(terms, 1), R.id.tv_value));
    }

    @Test
    public void withoutDepartmentsTheSearchOpensOnTheShownTerm() throws Exception {
        // T400 still gets eight cards but no department block.
        PaymentShowActivity screen = openOverview("T400");
        assertEquals(View.GONE, screen.findViewById(R.id.layout_department).getVisibility());
        // Moving to term 1 first makes the search intent's timeListPosition follow the shown term
        // rather than the first one.
        screen.findViewById(R.id.right_arrow).performClick();
        screen.findViewById(R.id.layout_search).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("timeListPosition", -1));
        assertEquals(3, ((List<?>) search.getSerializableExtra("searchTempList")).size());
        assertEquals(8, ((List<?>) search.getSerializableExtra("departmentShowList")).size());
    }

    @Test
    public void initPieMakesTheSlicesFromTheUnpaidNumbers() {
        // A bare activity is enough, because initPie builds slices only from the list it is given.
        PieChartLayout pie = new PieChartLayout(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        // The unpaid counts are the third strings, 3, 1 and 0, out of 4: 3/4 gives 75, 1/4 gives
        // 25, and 0 gives 0.
        pie.initPie(Arrays.asList(new DepartmentShowEntity(1, "甲", "10", "3", 0),
                new DepartmentShowEntity(2, "乙", "5", "1", 0), new DepartmentShowEntity(3, "丙", "4", "0", 0)));
        List<Entry> slices = slices(pie);
        assertEquals(75f, slices.get(0).getVal(), 0f);
        assertEquals(25f, slices.get(1).getVal(), 0f);
        assertEquals(0f, slices.get(2).getVal(), 0f);
    }
}
