/*
 * Logs in as one of two test people, opens a record screen from the service tab by its text, and
 * reads the tab pages straight from the pager's adapter. The page, rows, ssq and pageText helpers
 * all resolve the same pager on the current screen, so they work only after open has reached a
 * tabbed insurance screen. Row counts are compared with thisYear because each page first shows the
 * current year, and the backend's records sit a fixed number of months back from today.
 */
package com.pritator.hlj.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.pritator.hlj.base.utils.time.TimeUtil;
import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.insurance.bean.person.injure.InjuryPaymentRecordEntity;
import com.pritator.hlj.insurance.ui.pension.birth.BirthInsuranceActivity;
import com.pritator.hlj.insurance.ui.pension.injure.InjureInsuranceActivity;
import com.pritator.hlj.insurance.ui.pension.injure.base.MyBaseFragment2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The work-injury and maternity record tabs from the service tab, logged in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceRecordsTest {
    private final AppHost host = new AppHost();

    @Before
    public void start() {
        AppHost.startBackend();
        host.launch();
    }

    private void open(String id, String password, String floor) {
        host.logIn(id, password);
        host.click("rb_service");
        host.tap(floor);
    }

    /**
     * The casts require the pager's adapter to be a FragmentPagerAdapter whose pages are
     * MyBaseFragment2. Any other layout fails here with a ClassCastException rather than an
     * assertion.
     */
    private MyBaseFragment2 page(int position) {
        return (MyBaseFragment2) ((FragmentPagerAdapter) ((ViewPager) host.view("vp_top_tab_content")).getAdapter()).getItem(position);
    }

    private int rows(int position) {
        return page(position).adapter.getData().size();
    }

    private String ssq(int row) {
        return ((InjuryPaymentRecordEntity.PageBean.ListBean) page(1).adapter.getData().get(row)).getSsq();
    }

    private TextView pageText(int position, int id) {
        return page(position).getView().findViewById(id);
    }

    /** Picks the month [back] months before this one in the page's start or end picker. */
    private void pick(int position, int id, int back) {
        host.waitSeconds(1);
        pageText(position, id).performClick();
        pickMonth(host, back);
    }

    /** Sets the open month picker to the month [back] months before this one and confirms it. */
    static void pickMonth(AppHost host, int back) {
        ((NumberPicker) host.view("picker_year")).setValue(Integer.parseInt(TimeUtil.getPastMonth("yyyy", back)));
        ((NumberPicker) host.view("picker_month")).setValue(Integer.parseInt(TimeUtil.getPastMonth("M", back)));
        host.click("button1");
    }

    /**
     * How many of the records dated [back] months before this one fall in this year, the pages' first range (the
     * stand-in keeps its records as far back from today as data.json's datedFor month).
     */
    static int thisYear(int... back) {
        // Each offset counts once, so a repeated offset counts twice. In March, offsets 2 and 3
        // give January of this year and December of the last, so thisYear(2, 3) is 1. From April
        // on it is 2, and in January or February it is 0.
        int n = 0;
        for (int months : back) if (TimeUtil.getPastMonth("yyyy", months).equals(TimeUtil.getPastMonth("yyyy", 0))) n++;
        return n;
    }

    @Test
    public void workInjuryTabsShowRecognitionPaymentsBenefitsAndAnEmptySettlementList() {
        open("220202198503150010", "123456", "工伤保险");
        assertTrue(host.current() instanceof InjureInsuranceActivity);
        assertEquals("医疗费用", ((TabLayout) host.view("tl_top_tab")).getTabAt(3).getText().toString());
        assertTrue(host.await(() -> host.text("tvDecideConclusionContent").equals("认定为工伤")));
        assertTrue(host.await(() -> "52.00".equals(pageText(1, R.id.tvAmount).getText().toString())));
        assertEquals(thisYear(2, 3), rows(1));
        assertEquals(thisYear(9, 10), rows(2));
        assertEquals(0, rows(3));

        host.waitSeconds(1);
        pageText(1, R.id.bt01).performClick();
        // The bt01 button narrows the payments page to the one record two months back and writes
        // that month into the start label.
        assertTrue(host.await(() -> rows(1) == 1));
        assertEquals(TimeUtil.getPastMonth("yyyyMM", 2), ssq(0));
        assertEquals(TimeUtil.getPastMonth("yyyy-MM", 2), pageText(1, R.id.tv_start_time).getText().toString());

        // An end month three back comes before the start month two back. The page shows the time
        // toast and still writes the new end label, but keeps its one row.
        pick(1, R.id.tv_end_time, 3);
        assertEquals(host.current().getString(R.string.medical_Toast_Time), ShadowToast.getTextOfLatestToast());
        assertEquals(TimeUtil.getPastMonth("yyyy-MM", 3), pageText(1, R.id.tv_end_time).getText().toString());
        assertEquals(1, rows(1));
        // With the start eleven back and the end three back, only the record three months back is
        // in range.
        pick(1, R.id.tv_start_time, 11);
        assertTrue(host.await(() -> rows(1) == 1 && TimeUtil.getPastMonth("yyyyMM", 3).equals(ssq(0))));
    }

    @Test
    public void maternityTabsShowPaymentsSubsidyAndSettlements() {
        open("220204199007220021", "abc12345", "生育保险");
        assertTrue(host.current() instanceof BirthInsuranceActivity);
        assertTrue(host.await(() -> "64.40".equals(pageText(0, R.id.tvAmount).getText().toString()) && rows(0) == thisYear(2, 3)));
        // The other two pages hold one record each, seven and eight months back, so each count is
        // 0 or 1 depending on the current month.
        assertTrue(host.await(() -> rows(1) == thisYear(7) && rows(2) == thisYear(8)));
    }
}
