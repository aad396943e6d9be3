/*
 * Drives the electronic card services through AppHost, which starts the backend and the app before
 * each test; most tests log in, tap a service-tab entry and wait for the card SDK's page.
 * recorded() asks the backend directly for a person's bound sign number, so tests check what
 * issuing, unbinding and checking stored on the server, not just what the screen shows. Other
 * tests route straight to the code-loading and pension screens with a business sequence number the
 * backend refuses, or with nobody logged in, and check where each one ends.
 */
package com.pritator.hlj.electronic.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pritator.hlj.base.utils.PreferenceUtil;
import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.insurance.ui.pension.old_age.OldAgeActivity;
import com.pritator.hlj.insurance.ui.pension.social_insurance.SocialSecurityPaymentDetailsActivity;
import com.pritator.hlj.people.MainActivity;

import hc.mhis.paic.com.essclibrary.activity.ESSCMainActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The electronic card's jobs from the service tab, logged in, against the backend stand-in and the card SDK's stand-in page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ElectronicCardTest {
    /**
     * ZHANG starts with no bound card, and LI starts with one whose sign number the identity-code
     * test expects.
     */
    private static final String ZHANG = "220202198503150010";
    private static final String LI = "220204199007220021";

    private final AppHost host = new AppHost();

    @Before
    public void start() {
        AppHost.startBackend();
        host.launch();
    }

    /** Logs in, taps the service tab's [entry] and waits for the card SDK's page it opens. */
    private void open(String id, String password, String entry) {
        host.logIn(id, password);
        host.click("rb_service");
        host.tap(entry);
        // SDK page opens after the entry's request, hence the wait.
        assertTrue(host.await(() -> host.current() instanceof ESSCMainActivity));
    }

    /** The sign number the backend holds for the person's bound card, or null when none is bound. */
    private static String recorded(String sfzh) {
        // Posts the ID number as esscNo; a statusCode of 200 gives data.signNo, and any other
        // status gives null.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.server") + "/sisp/iface/elecard/getEleCardUserInfo").openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"esscNo\":\"" + sfzh + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JSONObject reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                return "200".equals(reply.getString("statusCode")) ? reply.getJSONObject("data").getString("signNo") : null;
            }
        } catch (Exception e) {
            // Any exception is rethrown unchecked, so recorded() can be called inside the await
            // lambdas and fails the test there.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void issueIsRecordedUnbindRelievesItAndACheckRecordsItAgain() {
        open(ZHANG, "123456", "电子社保卡签发");
        assertTrue(host.shows("index"));
        // Nothing is bound before issuing; after it the backend holds a sign number, and the app
        // stores the same one under TAG_SIGN_NO.
        assertNull(recorded(ZHANG));
        host.tap("签发");
        assertTrue(host.await(() -> recorded(ZHANG) != null));
        String signNo = recorded(ZHANG);
        assertEquals(signNo, PreferenceUtil.get(host.current(), "TAG_SIGN_NO"));
        host.tap("解除关联");
        // Unbinding clears the backend's record, and a check then records the same sign number
        // again.
        assertTrue(host.await(() -> recorded(ZHANG) == null));
        host.tap("校验");
        assertTrue(host.await(() -> signNo.equals(recorded(ZHANG))));
        host.back();
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void identityCodeCheckReplacesASignNumberThatDiffers() {
        // Check replaces a stored sign number with a new one when the two differ.
        assertEquals("ESSC2021A7C3E90B", recorded(LI));
        open(LI, "abc12345", "身份码");
        assertTrue(host.shows("qrCode"));
        host.tap("校验");
        assertTrue(host.await(() -> recorded(LI) != null && !"ESSC2021A7C3E90B".equals(recorded(LI))));
    }

    @Test
    public void paymentCodeOpensThePaymentPageAndBackLeavesBoth() {
        open(ZHANG, "123456", "付款码");
        assertTrue(host.shows("payCode"));
        // One back leaves both the payment page and the SDK screen and returns home.
        host.back();
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void socialSecurityCodeShowsAfterThePasswordCheck() {
        open(ZHANG, "123456", "电子社保卡二维码");
        assertTrue(host.shows("logoutValidatePwd"));
        host.tap("验证密码");
        // Waits a second before polling for the code page.
        host.waitSeconds(1);
        assertTrue(host.await(() -> host.current() instanceof ESSCMainActivity && host.shows("\"qr\"")));
        host.back();
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void aCodeAskedWithABusiSeqNoCheckGaveEndsInTheMessage() {
        host.logIn(ZHANG, "123456");
        // A stored business sequence number that the backend refuses makes the code-loading screen
        // toast and close back to home.
        PreferenceUtil.set(host.current(), "TAG_BUSI_SEQ", "BS0");
        host.route("/electronic/LoadingQRActivity");
        assertTrue(host.await(() -> "业务流水号无效".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void theCodeLoadingScreenWithNoStoredPersonClosesWithoutAsking() {
        // With nobody logged in, the code-loading screen closes at once without a request.
        host.route("/electronic/LoadingQRActivity");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void oldAgePensionPagesLoadAfterThePasswordCheck() {
        open(ZHANG, "123456", "养老保险");
        host.tap("验证密码");
        // Pension pages load after the password check, with num 6 for the first page and num 7 for
        // the personal account, each with the person's ID number.
        assertTrue(host.await(() -> host.current() instanceof OldAgeActivity && host.shows("num=6&sfzh=" + ZHANG)));
        host.tap("养老保险个人账户");
        host.waitSeconds(1);
        assertTrue(host.await(() -> host.shows("num=7&sfzh=" + ZHANG)));
    }

    @Test
    public void pensionPagesRefuseABusiSeqNoCheckGave() {
        host.logIn(ZHANG, "123456");
        // Passing the refused sequence number as $_busiSeq makes the pension page show the
        // refusal.
        ARouter.getInstance().build("/insurance/OldAgeActivity").withString("$_busiSeq", "BS0").navigation(host.current());
        host.settle();
        assertTrue(host.await(() -> host.shows("业务流水号无效")));
    }

    @Test
    public void paymentDetailsPageLoadsAfterThePasswordCheck() {
        open(ZHANG, "123456", "社保缴费明细");
        host.tap("验证密码");
        assertTrue(host.await(() -> host.current() instanceof SocialSecurityPaymentDetailsActivity && host.shows("num=8&sfzh=" + ZHANG)));
    }

    @Test
    public void offlineShoppingShowsTheCodeAfterThePasswordCheck() {
        host.logIn(ZHANG, "123456");
        // Offline shopping also goes through the SDK's password page before the code shows.
        host.route("/insurance/OfflineScanCodeShoppingActivity");
        assertTrue(host.await(() -> host.current() instanceof ESSCMainActivity && host.shows("logoutValidatePwd")));
        host.tap("验证密码");
        host.waitSeconds(1);
        assertTrue(host.await(() -> host.current() instanceof ESSCMainActivity && host.shows("\"qr\"")));
    }
}
