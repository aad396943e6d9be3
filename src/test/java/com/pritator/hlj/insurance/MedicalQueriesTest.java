/*
 * Drives each medical query screen through the shared AppHost, either from the home page while
 * logged out or from the service tab after logging in, and checks what the lists and fields show.
 * list() reads the BaseQuickAdapter behind the current screen's rv_common_list_view, so it must be
 * called only after that screen is open. The details tests read the pager's tab fragments the same
 * way. They reuse pickMonth and thisYear from the insurance record tests, because their first
 * range is also the current year.
 */
package com.pritator.hlj.insurance;

import static com.pritator.hlj.insurance.InsuranceRecordsTest.pickMonth;
import static com.pritator.hlj.insurance.InsuranceRecordsTest.thisYear;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.pritator.hlj.base.base.BaseRecycleViewFragment;
import com.pritator.hlj.base.utils.time.TimeUtil;
import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.insurance.ui.medical.DesignatedHospitalActivity;
import com.pritator.hlj.insurance.ui.medical.DruglistActivity;
import com.pritator.hlj.insurance.ui.medical.InsuredCertificateActivity;
import com.pritator.hlj.insurance.ui.medical.MedicalBalanceActivity;
import com.pritator.hlj.insurance.ui.medical.MedicalInsuranceActivity;
import com.pritator.hlj.insurance.ui.medical.SocialSecurityAddressActivity;
import com.pritator.hlj.insurance.ui.medical.ThreeHospitalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The medical-insurance queries, from the home page and the service tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MedicalQueriesTest {
    private final AppHost host = new AppHost();

    @Before
    public void start() {
        AppHost.startBackend();
        host.launch();
    }

    private BaseQuickAdapter<?, ?> list() {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) host.view("rv_common_list_view")).getAdapter();
    }

    @Test
    public void drugCatalogueListsPagesSearchesAndShowsNoMatchEmpty() {
        host.tap("慢病药品备案查询");
        assertTrue(host.current() instanceof DruglistActivity);
        // The first page holds 20 rows. Scrolling to the last item asks for the next page, which
        // adds one row, giving 21.
        assertTrue(host.await(() -> list().getData().size() == 20));
        RecyclerView rv = (RecyclerView) host.view("rv_common_list_view");
        rv.scrollToPosition(list().getItemCount() - 1);
        assertTrue(host.await(() -> list().getData().size() == 21));

        host.search("et_druglist_search", "二甲");
        assertTrue(host.await(() -> list().getData().size() == 1));
        assertEquals("二甲双胍片", host.text("tv_drug_name"));
        host.search("et_druglist_search", "无此药品");
        assertTrue(host.await(() -> list().getData().isEmpty()));
    }

    @Test
    public void aSearchDropsTheNextPageStillLoading() {
        host.tap("慢病药品备案查询");
        assertTrue(host.await(() -> list().getData().size() == 20));
        DruglistActivity drugs = (DruglistActivity) host.current();
        // A next-page load is started and a search is sent before it returns. After a second the
        // list must hold only the single search match, so no page reply may be appended to the
        // search results.
        drugs.onLoadMoreRequested();
        ((TextView) host.view("et_druglist_search")).setText("二甲");
        drugs.Send();
        host.waitSeconds(1);
        assertEquals(1, list().getData().size());
    }

    @Test
    public void hospitalsListTheTopGradeOnesAndTheDesignatedOnesBehindThePasswordCheck() {
        host.tap("定点医院查询");
        assertTrue(host.current() instanceof ThreeHospitalActivity);
        assertTrue(host.await(() -> list().getData().size() == 3));
        assertEquals("吉林市中心医院", host.text("tv_hospitals_name"));
        host.back();

        host.logIn("220202198503150010", "123456");
        host.click("rb_service");
        ((RecyclerView) host.view("gv_service_business")).scrollToPosition(8);
        host.settle();
        host.tap("定点医院查询");
        // The designated list asks for the login password again, and the password used to log in
        // lets it through.
        host.type("et_check_login_pwd", "123456");
        host.tap("下一步");
        assertTrue(host.current() instanceof DesignatedHospitalActivity);
        assertTrue(host.await(() -> list().getData().size() == 5));
        host.search("et_search", "妇产");
        assertTrue(host.await(() -> list().getData().size() == 1));
        assertEquals("吉林市妇产医院", host.text("tv_designate_name"));
    }

    @Test
    public void balanceShowsNothingLoggedOutAndThePersonsAccountLoggedIn() {
        host.tap("个账结余查询");
        assertTrue(host.current() instanceof MedicalBalanceActivity);
        assertEquals("", host.text("tv_medical_balance"));
        host.back();

        host.logIn("220202198503150010", "123456");
        host.tap("个账结余查询");
        // The masked name and id are checked at once; only the balance is awaited.
        assertEquals("*伟", host.text("tv_medical_name"));
        assertEquals("2202**********0010", host.text("tv_medical_id_num"));
        assertTrue(host.await(() -> host.text("tv_medical_balance").equals("2356.40")));
    }

    @Test
    public void insuredCertificateShowsTheMaskedPersonAndDashesForWhatIsMissing() {
        host.logIn("220211197812030030", "wq2024");
        host.click("rb_service");
        host.tap("参保证明");
        assertTrue(host.current() instanceof InsuredCertificateActivity);
        assertTrue(host.await(() -> host.text("tv_certificate_name").equals("*强")));
        assertEquals("2202**********0030", host.text("tv_certificate_idNumber"));
        assertEquals("城镇职工基本医疗保险（退休）", host.text("tv_certificate_medicalInsuranceType"));
        assertEquals("199803", host.text("tv_certificate_insuredTimeOfMI"));
        // A missing insured time shows as a dash, while a missing employer stays an empty string.
        assertEquals("-", host.text("tv_certificate_insuredTimeOfLMI"));
        assertEquals("", host.text("tv_certificate_companyName"));
    }

    @Test
    public void agenciesFilterByDistrictAndNavigationGoesToAMapApp() {
        host.click("rb_service");
        host.tap("社保经办机构");
        assertTrue(host.current() instanceof SocialSecurityAddressActivity);
        assertTrue(host.await(() -> list().getData().size() == 2));

        host.click("rel_area");
        host.tap("龙潭区");
        assertEquals("龙潭区", host.text("tv_district_filter"));
        host.click("bt_query");
        assertTrue(host.await(() -> list().getData().size() == 1));
        assertEquals("1.吉林市医疗保障局龙潭经办大厅", host.text("tv_bank_name"));

        // Installing a package with this name lets the navigation chooser offer that map app. The
        // last intent handed out must target that package and carry a route URI that starts with
        // the agency's coordinates.
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        host.click("flNavigation");
        host.tap("高德地图");
        Intent route = host.handedOut().get(host.handedOut().size() - 1);
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString().startsWith("amapuri://route/plan/?dlat=43.9108&dlon=126.5623"));
    }

    @Test
    public void detailsKeepOnePagerWhenTheScreenIsRecreated() {
        host.logIn("220202198503150010", "123456");
        host.click("rb_service");
        host.tap("医疗保险");
        // After recreate, the container must hold exactly one fragment, so the restored pager is
        // not joined by a second one.
        host.recreate();
        assertEquals(1, ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_container).count());
    }

    private BaseRecycleViewFragment tab(int position) {
        return (BaseRecycleViewFragment) ((FragmentPagerAdapter) ((ViewPager) host.view("vp_top_tab_content")).getAdapter()).getItem(position);
    }

    /**
     * The rows come from the adapter returned by setRecycleViewAdapter() on the tab's fragment.
     */
    private int tabRows(int position) {
        return tab(position).setRecycleViewAdapter().getData().size();
    }

    @Test
    public void detailsTabsPageConsumptionReimbursementAndPaymentsAndRefuseAReversedRange() {
        host.logIn("220202198503150010", "123456");
        host.click("rb_service");
        host.tap("医疗保险");
        assertTrue(host.current() instanceof MedicalInsuranceActivity);
        assertEquals("缴费信息", ((TabLayout) host.view("tl_top_tab")).getTabAt(2).getText().toString());
        // Consumption holds records 3, 6 and 10 months back, limited to this year. Reimbursement
        // holds 2 rows in any month. The payment tab fills only after it is tapped, with records
        // 2, 3 and 7 months back.
        assertTrue(host.await(() -> tabRows(0) == thisYear(3, 6, 10) && tabRows(1) == 2));
        host.tap("缴费信息");
        assertTrue(host.await(() -> tabRows(2) == thisYear(2, 3, 7)));

        TextView start = tab(0).getView().findViewById(R.id.tv_start_time);
        start.performClick();
        // A start ten months back brings all three consumption records into range, so the count is
        // 3 in any month.
        pickMonth(host, 10);
        assertTrue(host.await(() -> tabRows(0) == 3));
        tab(0).getView().findViewById(R.id.tv_end_time).performClick();
        // An end six months back drops the record three back, leaving the ones six and ten back.
        pickMonth(host, 6);
        assertTrue(host.await(() -> tabRows(0) == 2));
        start.performClick();
        // A start five months back lies after the end six back. The time toast appears, yet the
        // start label still shows the picked month.
        pickMonth(host, 5);
        assertEquals(host.current().getString(R.string.medical_Toast_Time), ShadowToast.getTextOfLatestToast());
        assertEquals(TimeUtil.getPastMonth("yyyy-MM", 5), start.getText().toString());
    }
}
