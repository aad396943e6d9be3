package com.pritator.hlj.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.insurance.ui.medical.DruglistActivity;
import com.pritator.hlj.insurance.ui.medical.InsuredCertificateActivity;
import com.pritator.hlj.insurance.ui.medical.MedicalBalanceActivity;
import com.pritator.hlj.insurance.ui.medical.ThreeHospitalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The medical-insurance queries, from the home page and the service tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MedicalQueriesTest {
    private final AppHost host = new AppHost();

    @Before
    public void start() {
        AppHost.startBackend();
        host.launch();
    }

    private void logIn(String id, String password) {
        host.click("ll_navigation_main");
        host.type("et_login_account", id);
        host.type("et_login_pwd", password);
        host.click("btLogin");
    }

    private BaseQuickAdapter<?, ?> list() {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) host.view("rv_common_list_view")).getAdapter();
    }

    private void search(String idName, String text) {
        host.type(idName, text);
        ((TextView) host.view(idName)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    @Test
    public void drugCatalogueListsPagesSearchesAndShowsNoMatchEmpty() {
        host.tap("慢病药品备案查询");
        assertTrue(host.current() instanceof DruglistActivity);
        assertTrue(host.await(() -> list().getData().size() == 20));
        RecyclerView rv = (RecyclerView) host.view("rv_common_list_view");
        rv.scrollToPosition(list().getItemCount() - 1);
        assertTrue(host.await(() -> list().getData().size() == 21));

        search("et_druglist_search", "二甲");
        assertTrue(host.await(() -> list().getData().size() == 1));
        assertEquals("二甲双胍片", host.text("tv_drug_name"));
        search("et_druglist_search", "无此药品");
        assertTrue(host.await(() -> list().getData().isEmpty()));
    }

    @Test
    public void threeClassHospitalsListTheTopGradeOnes() {
        host.tap("定点医院查询");
        assertTrue(host.current() instanceof ThreeHospitalActivity);
        assertTrue(host.await(() -> list().getData().size() == 3));
        assertEquals("吉林市中心医院", host.text("tv_hospitals_name"));
    }

    @Test
    public void balanceShowsNothingLoggedOutAndThePersonsAccountLoggedIn() {
        host.tap("个账结余查询");
        assertTrue(host.current() instanceof MedicalBalanceActivity);
        assertEquals("", host.text("tv_medical_balance"));
        host.back();

        logIn("220202198503150010", "123456");
        host.tap("个账结余查询");
        assertEquals("*伟", host.text("tv_medical_name"));
        assertEquals("2202**********0010", host.text("tv_medical_id_num"));
        assertTrue(host.await(() -> host.text("tv_medical_balance").equals("2356.40")));
    }

    @Test
    public void insuredCertificateShowsTheMaskedPersonAndDashesForWhatIsMissing() {
        logIn("220211197812030030", "wq2024");
        host.click("rb_service");
        host.tap("参保证明");
        assertTrue(host.current() instanceof InsuredCertificateActivity);
        assertTrue(host.await(() -> host.text("tv_certificate_name").equals("*强")));
        assertEquals("2202**********0030", host.text("tv_certificate_idNumber"));
        assertEquals("城镇职工基本医疗保险（退休）", host.text("tv_certificate_medicalInsuranceType"));
        assertEquals("199803", host.text("tv_certificate_insuredTimeOfMI"));
        assertEquals("-", host.text("tv_certificate_insuredTimeOfLMI"));
        assertEquals("", host.text("tv_certificate_companyName"));
    }
}
