/*
 * Drives the social-security card services through AppHost, which starts the backend and the app
 * before each test and then taps, types and waits on screens by text or view id. Each test follows
 * one service from end to end: report loss and release, activation, production progress, bank
 * outlets, mailing, information confirmation and applying. The expected texts come from the
 * backend's data for the ID numbers used. Several tests ask the backend twice, so the second
 * answer shows the state that the first request left behind.
 */
package com.pritator.hlj.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritator.hlj.card.ui.BankAddressActivity;
import com.pritator.hlj.card.ui.CardActivationActivity;
import com.pritator.hlj.card.ui.CardProgressDetailActivity;
import com.pritator.hlj.card.ui.CardScheduleQueryActivity;
import com.pritator.hlj.card.ui.CheckPwdActivity;
import com.pritator.hlj.card.ui.FilterItemActivity;
import com.pritator.hlj.card.ui.ReleaseLossResultActivity;
import com.pritator.hlj.card.ui.ReportLossResultActivity;
import com.pritator.hlj.card.ui.affirm.AffirmInfoActivity;
import com.pritator.hlj.card.ui.mail.LongDistanceMailingActivity;
import com.pritator.hlj.card.ui.mail.MailNoticeAgreementActivity;
import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.people.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The social-security card services, from the home grid and the service tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardServicesTest {
    /**
     * JUnit makes a new test object for each test method, so each test gets its own host.
     */
    private final AppHost host = new AppHost();

    @Before
    public void start() {
        AppHost.startBackend();
        host.launch();
    }

    /**
     * Asserting the home screen right after login makes a failed login stop the test here rather
     * than at a later, harder-to-read tap.
     */
    private void logInToServices(String id, String password) {
        host.logIn(id, password);
        assertTrue(host.current() instanceof MainActivity);
        host.click("rb_service");
    }

    /** Taps a card-floor entry that asks for the login password first, and gives it. */
    private void checkedEntry(String entry, String password) {
        host.tap(entry);
        assertTrue(host.current() instanceof CheckPwdActivity);
        // The password screen's title repeats the entry that was tapped, which shows which service
        // it guards.
        assertEquals(entry, host.text("tv_title_bar_title"));
        host.type("et_check_login_pwd", password);
        host.tap("下一步");
    }

    /**
     * Text of the view that host.view finds under that id and index, used to read one row of a
     * list.
     */
    private String row(String idName, int n) {
        return ((TextView) host.view(idName, n)).getText().toString();
    }

    @Test
    public void reportLossThenAgainIsRefusedAndReleaseLossRestoresTheCard() {
        logInToServices("220202198503150010", "123456");
        checkedEntry("社保卡挂失", "654321");
        // The wrong password is refused only after the backend answers, hence the wait; the screen
        // stays on the password check so it can be typed again.
        assertTrue(host.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(host.current() instanceof CheckPwdActivity);
        host.type("et_check_login_pwd", "123456");
        host.tap("下一步");
        assertEquals("张伟", host.text("tv_report_loss_name"));
        host.tap("挂失");
        assertTrue(host.await(() -> host.current() instanceof ReportLossResultActivity));
        assertEquals("挂失成功", host.text("tv_report_loss_status"));
        // Back home as singleTask brings it: still logged in, so the next operation is answered.
        host.tap("返回首页");
        assertTrue(host.current() instanceof MainActivity);
        host.click("rb_mine");
        // The mine tab masks the name: a two-character name shows an asterisk and then its last
        // character.
        assertEquals("*伟", host.text("tv_mine_user_name"));
        host.click("rb_service");

        // The same card is now recorded as lost, so the second report comes back as a failure with
        // its reason shown in red, 0xffe60012.
        checkedEntry("社保卡挂失", "123456");
        host.tap("挂失");
        assertTrue(host.await(() -> host.current() instanceof ReportLossResultActivity));
        assertEquals("挂失失败", host.text("tv_report_loss_status"));
        assertEquals("失败原因", host.text("tv_lbl_report_loss_result_card_status"));
        assertEquals("该卡已挂失，无需重复挂失", host.text("tv_report_loss_result_card_status"));
        assertEquals(0xffe60012, ((TextView) host.view("tv_report_loss_result_card_status")).getCurrentTextColor());
        // Two backs leave the failed result so that the release entry can be tapped next.
        host.back();
        host.back();

        // Release succeeds because the loss recorded above is still held by the backend.
        checkedEntry("社保卡解挂", "123456");
        host.tap("解挂");
        assertTrue(host.await(() -> host.current() instanceof ReleaseLossResultActivity));
        assertEquals("解挂成功", host.text("tv_release_loss_status"));
        host.tap("返回首页");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void activationSucceedsOnceAndTheActiveCardIsThenRefused() {
        // A different person whose card is not active yet, so the first activation succeeds and
        // the second is refused.
        logInToServices("220211197812030030", "wq2024");
        checkedEntry("社保卡激活", "wq2024");
        assertTrue(host.current() instanceof CardActivationActivity);
        assertEquals("王强", host.text("tv_card_activation_name"));
        host.tap("激活");
        // The result comes in a platform AlertDialog, whose message and positive button have the
        // ids message and button1.
        assertTrue(host.await(() -> host.text("message").equals("激活成功")));
        host.click("button1");
        assertTrue(host.current() instanceof MainActivity);

        checkedEntry("社保卡激活", "wq2024");
        host.tap("激活");
        assertTrue(host.await(() -> host.text("message").equals("该卡已激活")));
        host.click("button1");
        // Confirming a refusal leaves the activation screen open, while confirming success goes
        // home.
        assertTrue(host.current() instanceof CardActivationActivity);
    }

    @Test
    public void progressQueryChecksTheFieldsAndShowsTheTimelineAndAFailedStep() {
        // Progress query needs no login.
        host.tap("制卡进度查询");
        assertTrue(host.current() instanceof CardScheduleQueryActivity);
        host.tap("查询");
        // Name is checked before ID number, and both checks toast without asking the backend; only
        // the mismatch below needs the reply, hence the wait.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        host.type("et_name", "李四");
        host.tap("查询");
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        host.type("et_identity_card", "220202198503150010");
        host.tap("查询");
        assertTrue(host.await(() -> "姓名与身份证号码不匹配".equals(ShadowToast.getTextOfLatestToast())));

        // Only the name is retyped; the ID field keeps its earlier text.
        host.type("et_name", "张伟");
        host.tap("查询");
        assertTrue(host.await(() -> host.current() instanceof CardProgressDetailActivity));
        assertEquals("*伟", host.text("tv_name"));
        // The ID number keeps its first four and last four digits and masks the rest.
        assertEquals("2202**********0010", host.text("tv_identity_card"));
        assertEquals("中国工商银行", host.text("tv_card_affiliated_bank"));
        assertEquals("工商银行吉林昌邑支行", host.text("tv_card_collar_card_network"));
        // The timeline has seven steps, and the last one says the card reached the outlet; with no
        // failed step the failure block stays hidden.
        assertEquals(7, ((RecyclerView) host.view("rv_bank_list")).getAdapter().getItemCount());
        assertEquals("已到达领卡网点：中国工商银行 工商银行吉林昌邑支行", row("tv_progress_title", 7));
        assertTrue(!host.view("rel_failure_cause").isShown());
        host.back();

        // This person's third step failed, so the failure cause and solutions show and the message
        // block is hidden.
        host.type("et_name", "刘洋");
        host.type("et_identity_card", "220203199505050049");
        host.tap("查询");
        assertTrue(host.await(() -> host.current() instanceof CardProgressDetailActivity));
        assertEquals("银行开户失败", row("tv_progress_title", 3));
        assertEquals("2026-11-24 16:00:00", row("tv_progress_time", 3));
        assertEquals("银行开户失败：预留手机号与银行记录不符", host.text("tv_card_collar_card_failure_cause"));
        assertTrue(host.view("rel_failure_solutions").isShown());
        assertTrue(!host.view("lin_message").isShown());
    }

    @Test
    public void outletsFilterByBankAndNavigateHandsTheOutletToAMapApp() {
        // Outlets need no login.
        host.click("rb_service");
        host.tap("合作银行网点");
        assertTrue(host.current() instanceof BankAddressActivity);
        // The list loads from the backend, so the test waits until it has more than six rows; each
        // row is numbered from 1.
        assertTrue(host.await(() -> ((RecyclerView) host.view("rv_common_list_view")).getAdapter().getItemCount() > 6));
        assertEquals("1.工商银行吉林昌邑支行", host.text("tv_bank_name"));

        // Filtering goes through FilterItemActivity and back; the chosen bank shows in the filter
        // field and the list reloads to its two outlets.
        host.click("rel_bank");
        assertTrue(host.current() instanceof FilterItemActivity);
        host.tap("中国建设银行");
        assertTrue(host.current() instanceof BankAddressActivity);
        assertEquals("中国建设银行", host.text("tv_bank_filter"));
        assertTrue(host.await(() -> ((RecyclerView) host.view("rv_common_list_view")).getAdapter().getItemCount() == 2));
        assertEquals("1.建设银行吉林北京路支行", host.text("tv_bank_name"));

        host.click("flNavigation");
        // With no map app installed, navigation only toasts.
        assertEquals("没有找到地图应用，请先安装地图", ShadowToast.getTextOfLatestToast());
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        // Installing a package under the map app's name through the shadow package manager makes
        // the navigation button offer that app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        host.click("flNavigation");
        assertTrue(host.current() instanceof FilterItemActivity);
        host.tap("高德地图");
        // The newest intent handed out is the route request, aimed at that package with a
        // route-plan URI whose destination latitude is the outlet's.
        Intent route = host.handedOut().get(host.handedOut().size() - 1);
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString().startsWith("amapuri://route/plan/?dlat=43.8492&dlon="));
    }

    @Test
    public void mailingShowsTheNoticeChecksTheFormStoresItAndASecondApplicationIsTold() {
        logInToServices("220202198503150010", "123456");
        host.tap("社保卡邮寄");
        assertTrue(host.await(() -> host.current() instanceof MailNoticeAgreementActivity));
        // Next step is refused until the agreement box is ticked.
        host.click("btnNextStep");
        assertEquals("请先阅读并同意邮寄须知", ShadowToast.getTextOfLatestToast());
        host.click("cbDeal");
        // Moves the host's clock by 1000 ms between the tick and the second tap.
        host.advance(1000);
        host.click("btnNextStep");
        assertTrue(host.current() instanceof LongDistanceMailingActivity);

        // Form checks run in order: empty name, then the mobile number's form (seven digits fail),
        // then whether the name matches the logged-in person.
        host.click("btnComplete");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        host.type("etName", "李四");
        host.type("etNumber", "220202198503150010");
        host.type("etMobile", "1390432");
        host.click("btnComplete");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        host.type("etMobile", "13904320009");
        host.click("btnComplete");
        assertEquals("输入的姓名与登录人姓名不一致", ShadowToast.getTextOfLatestToast());
        host.type("etName", "张伟");
        host.click("btnComplete");
        // The first button1 confirms a dialog shown before the request; the success message comes
        // in a second dialog.
        host.click("button1");
        assertTrue(host.await(() -> host.text("message").equals("邮寄申请成功")));
        host.click("button1");
        assertTrue(host.current() instanceof MainActivity);

        // Backend already holds this person's application, so the entry shows a message with the
        // stored details instead of the notice.
        host.tap("社保卡邮寄");
        assertTrue(host.await(() -> host.text("message").startsWith("已于")));
        assertTrue(host.text("message").endsWith("联系电话13904320009"));
        host.click("button1");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void informationConfirmationListsTheApplicationFields() {
        // Information confirmation needs no login.
        host.click("rb_service");
        host.tap("社保卡信息确认");
        assertTrue(host.current() instanceof AffirmInfoActivity);
        // The screen lists 21 label rows, from the ID number to occupation, and with no data
        // filled in the first value is empty.
        assertEquals(21, ((ViewGroup) host.view("llContainer")).getChildCount());
        assertEquals("身份证号:", host.text("tvLeft"));
        assertEquals("职业:", row("tvLeft", 21));
        assertEquals("", host.text("tvRight"));
    }

    @Test
    public void applyIsRefusedToAPersonWhoHoldsACard() {
        // This person already holds a card, so applying is refused with a toast and the home
        // screen stays.
        logInToServices("220202198503150010", "123456");
        host.tap("社保卡申领");
        assertTrue(host.await(() -> "您已有社会保障卡（J22020001），不能重复申领".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(host.current() instanceof MainActivity);
    }
}
