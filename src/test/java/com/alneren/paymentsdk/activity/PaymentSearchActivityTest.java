/*
 * Tests search from the T300 overview. An empty keyword only shows a toast, one match opens that
 * class's unpaid list directly, and several matches list the classes above the department cards,
 * each of which opens its own screen. Each intent carries the position of the shown term and the
 * three-entry term list from the test data.
 */
package com.alneren.paymentsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alneren.paymentsdk.AppTestBase;
import com.alneren.paymentsdk.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class PaymentSearchActivityTest extends AppTestBase {

    /**
     * Search is reachable only from the overview, so the search intent carries that screen's term
     * and lists.
     */
    private static PaymentSearchActivity openSearch() throws Exception {
        PaymentShowActivity overview = PaymentShowActivityTest.openOverview("T300");
        overview.findViewById(R.id.layout_search).performClick();
        return open(shadowOf(overview).getNextStartedActivity());
    }

    /**
     * The text goes in before the button press, because the click reads the field at that moment.
     */
    private static void search(PaymentSearchActivity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.et_seach)).setText(keyword);
        screen.findViewById(R.id.search).performClick();
    }

    @Test
    public void aKeywordIsNeeded() throws Exception {
        // The toast is read without waiting, so the empty check runs synchronously on the click.
        search(openSearch(), "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSingleMatchOpensItsClassOnTheSameTerm() throws Exception {
        PaymentSearchActivity screen = openSearch();
        search(screen, "网络");
        // A single match opens the class screen only after the search reply arrives, hence waiting
        // for the start rather than reading it at once.
        Intent list = waitForStarted(screen);
        assertEquals(PaymentUnpaidListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("C13", list.getStringExtra("classId"));
        assertEquals("网络工程班", list.getStringExtra("className"));
        assertEquals("信息工程系", list.getStringExtra("departmentName"));
        assertEquals(0, list.getIntExtra("timeListPosition", -1));
        // The full term list of three entries travels with the intent.
        assertEquals(3, ((List<?>) list.getSerializableExtra("netTemplateEntityList")).size());
    }

    @Test
    public void severalMatchesShowAsClassesAboveTheDepartments() throws Exception {
        PaymentSearchActivity screen = openSearch();
        search(screen, "会计");
        // Two rows mean that exactly two classes matched the keyword.
        RecyclerView classes = waitForRows(screen, R.id.rv_search_title, 2);
        assertEquals("会计2班", text(classes.getChildAt(1), R.id.tv_name));
        classes.getChildAt(1).performClick();
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals("C32", list.getStringExtra("classId"));
        assertEquals("经济管理系", list.getStringExtra("departmentName"));

        // rv_search holds the department cards; row scrolls position 2 into view before its tab is
        // clicked.
        row((RecyclerView) screen.findViewById(R.id.rv_search), 2).findViewById(R.id.door_tab).performClick();
        Intent department = shadowOf(screen).getNextStartedActivity();
        // Department cards open the department screen, while the class rows above them open the
        // unpaid list.
        assertEquals(PaymentDetailListActivity.class.getName(), department.getComponent().getClassName());
        assertEquals("D2", department.getStringExtra("departmentId"));
        assertEquals("机电工程系", department.getStringExtra("departmentName"));
        assertEquals(0, department.getIntExtra("position", -1));
        assertEquals(3, ((List<?>) department.getSerializableExtra("netTemplateEntityList")).size());
    }
}
