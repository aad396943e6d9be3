/*
 * Walks the account-security flows that start on the log-in screen or from the Mine tab against
 * the backend. Before each test, @Before starts the backend, launches the app, opens Mine and taps
 * the not-logged-in link, so every test begins on UserLoginActivity. The small helpers string the
 * steps together: nameAndId opens the register or forgotten-password form, refusedThenSent sends a
 * wrong value, waits for the refusal toast and then sends the right one, pick chooses a security
 * question and types its answer, and refused checks the register form's rejections. Each test then
 * asserts which activity is current, or what the stored data shows afterwards.
 */
package com.pritator.hlj.register.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pritator.hlj.base.JinLinApp;
import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.login.activity.UserLoginActivity;
import com.pritator.hlj.mine.activity.PersonalInfoChangeActivity;
import com.pritator.hlj.people.MainActivity;
import com.pritator.hlj.register.R;
import com.pritator.hlj.register.ui.register.InputUserNumberActivity;
import com.pritator.hlj.register.ui.register.RegisterUserActivity;
import com.pritator.hlj.register.ui.security.activity.ForgetPwdCheckEmailCodeActivity;
import com.pritator.hlj.register.ui.security.activity.ForgetPwdCheckQuestionActivity;
import com.pritator.hlj.register.ui.security.activity.InputNewPwdActivity;
import com.pritator.hlj.register.ui.security.activity.ModifyEmailActivity;
import com.pritator.hlj.register.ui.security.activity.ModifyQuestionActivity;
import com.pritator.hlj.register.ui.security.activity.VerifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account security from the log-in and Mine screens: register, forgotten password, security questions, e-mail. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    /**
     * The 张伟 account, which the backend treats as already registered. The tests log it in with
     * password 123456.
     */
    private static final String ID = "220202198503150010";
    private final AppHost host = new AppHost();

    @Before
    public void start() {
        // The backend is started before the app is launched.
        AppHost.startBackend();
        host.launch();
        host.click("rb_mine");
        host.click("tv_not_login");
        assertTrue(host.current() instanceof UserLoginActivity);
    }

    /** Waits for the toast. */
    private boolean toast(String text) {
        // Only the latest toast is compared, so an identical earlier toast would already satisfy
        // the wait. The result is returned for the caller to assert.
        return host.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Sends [wrong] in the field [idName] with [button], sees the [refusal], then sends [right]. */
    private void refusedThenSent(String idName, String wrong, String right, String button, String refusal) {
        // The right value is sent only after the refusal has been seen. The outcome of that second
        // send is not checked here, so callers assert the screen that follows.
        host.type(idName, wrong);
        host.click(button);
        assertTrue(toast(refusal));
        host.type(idName, right);
        host.click(button);
    }

    /** Logs in on the open log-in screen. */
    private void logIn(String id, String password) {
        // Does not wait or assert. Callers check host.current() afterwards.
        host.type("et_login_account", id);
        host.type("et_login_pwd", password);
        host.click("btLogin");
    }

    /** Opens the register or forgotten-password form from the log-in screen and sends a name and ID number. */
    private void nameAndId(String link, String name, String id) {
        // link is "tvRegister" or "tvForgetPwd". Both forms use the same name, number and
        // next-step IDs.
        host.click(link);
        host.type("etRegisterName", name);
        host.type("etRegisterNumber", id);
        host.click("btNextStep");
    }

    /**
     * Opens the question chooser behind the row, taps the question by its text, then types the
     * answer into answerRow.
     */
    private void pick(String row, String question, String answerRow, String answer) {
        host.click(row);
        host.tap(question);
        host.type(answerRow, answer);
    }

    @Test
    public void registeringARegisteredIdIsRefusedANewAccountIsStoredAndLogsIn() {
        // The ID is already registered, so the form stays open and the same fields can be retyped
        // with a new person.
        nameAndId("tvRegister", "张伟", ID);
        assertTrue(toast("该账号已注册"));
        assertTrue(host.current() instanceof RegisterUserActivity);

        host.type("etRegisterName", "赵六");
        host.type("etRegisterNumber", "220202199505050018");
        host.click("btNextStep");
        assertTrue(host.current() instanceof InputUserNumberActivity);
        host.type("etRegisterPWD", "abc123");
        host.type("etRegisterConfirmPWD", "abc123");
        host.type("etRegisterMobile", "13800001111");
        pick("tvQuestion1", "您出生的城市是？", "etAnswer1", "长春");
        pick("tvQuestion2", "您母亲的姓氏是？", "etAnswer2", "王");
        host.click("cbDeal");
        host.click("btRegister");
        // btn_dialog_right confirms the dialog that follows the register click.
        host.click("btn_dialog_right");
        // The register screens close and the log-in screen logs the new account in.
        assertTrue(host.await(() -> "220202199505050018".equals(JinLinApp.getSfzh())));
    }

    @Test
    public void theRegisterFormRefusesAShortPasswordAMismatchABadMobileOneQuestionAndNoAgreement() {
        nameAndId("tvRegister", "赵六", "220202199505050018");
        host.type("etRegisterPWD", "abc");
        host.type("etRegisterConfirmPWD", "abc");
        host.type("etRegisterMobile", "13800001111");
        refused(R.string.register_pwd_not_conform_specification);
        host.type("etRegisterPWD", "abc123");
        host.type("etRegisterConfirmPWD", "abc124");
        refused(R.string.register_pwd_different);
        host.type("etRegisterConfirmPWD", "abc123");
        host.type("etRegisterMobile", "1380000");
        refused(R.string.register_please_correct_mobile);
        host.type("etRegisterMobile", "13800001111");
        pick("tvQuestion1", "您出生的城市是？", "etAnswer1", "长春");
        refused(R.string.register_email_tips);
        pick("tvQuestion2", "您母亲的姓氏是？", "etAnswer2", "王");
        refused(R.string.register_agree_a_deal_require);
    }

    /**
     * Resolves the message from the current activity, waits for it as a toast, and requires the
     * form to still be open.
     */
    private void refused(int message) {
        host.click("btRegister");
        assertTrue(toast(host.current().getString(message)));
        assertTrue(host.current() instanceof InputUserNumberActivity);
    }

    @Test
    public void forgottenPasswordByEmailCodeRefusesAWrongCodeThenOnlyTheNewPasswordLogsIn() {
        nameAndId("tvForgetPwd", "张伟", ID);
        host.click("llEmail");
        assertTrue(host.current() instanceof ForgetPwdCheckEmailCodeActivity);
        // Appending "9" to the mailed code makes a value that can never equal it. For example, a
        // code of "4821" becomes "48219".
        refusedThenSent("etEmailCode", AppHost.mailedCode() + "9", AppHost.mailedCode(), "btNextStep", "验证码错误");
        assertTrue(host.current() instanceof InputNewPwdActivity);
        host.type("etRegisterPWD", "newpw1");
        host.type("etRegisterConfirmPWD", "newpw1");
        host.click("btNextStep");
        // button1 is the name of an AlertDialog's positive button.
        host.click("button1");
        assertTrue(host.current() instanceof UserLoginActivity);

        host.type("et_login_account", ID);
        // After the reset, the old password 123456 must be refused and newpw1 must log in.
        refusedThenSent("et_login_pwd", "123456", "newpw1", "btLogin", "账号或密码错误");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void forgottenPasswordByQuestionsRefusesAWrongAnswerThenResets() {
        nameAndId("tvForgetPwd", "李娜", "220204199007220021");
        host.click("llQuestion");
        assertTrue(host.current() instanceof ForgetPwdCheckQuestionActivity);
        // The check screen shows the question stored for 李娜.
        assertEquals("您就读的高中名称是？", host.text("tvQuestion1"));
        host.type("etAnswer1", "吉林一中");
        // The first answer is typed once and only the second is retried, so the refusal comes from
        // answer 2 alone.
        refusedThenSent("etAnswer2", "0101", "0722", "btNextStep", "密保答案错误");
        assertTrue(host.current() instanceof InputNewPwdActivity);
        host.type("etRegisterPWD", "lina99");
        host.type("etRegisterConfirmPWD", "lina99");
        host.click("btNextStep");
        host.click("button1");
        logIn("220204199007220021", "lina99");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void changingSecurityQuestionsChecksTheStoredOnesThenTheNextCheckAsksTheNewOnes() {
        // Verification asks the questions stored for ID, and it accepts 长春 and 李 but not 张.
        logIn(ID, "123456");
        host.click("rb_mine");
        host.tap("修改密保问题");
        assertTrue(host.current() instanceof VerifyActivity);
        host.type("etAnswer1", "长春");
        refusedThenSent("etAnswer2", "张", "李", "btNextStep", "密保答案错误");
        assertTrue(host.current() instanceof ModifyQuestionActivity);
        pick("tvQuestion1", "您就读的高中名称是？", "etAnswer1", "一中");
        pick("tvQuestion2", "您最喜欢的老师姓什么？", "etAnswer2", "刘");
        host.click("btModifyQuestion");
        host.click("button1");
        assertTrue(host.current() instanceof MainActivity);

        // The Mine tab is still showing after returning, so the entry is tapped directly. The
        // second check must now ask the questions just saved.
        host.tap("修改密保问题");
        assertEquals("您就读的高中名称是？", host.text("tvQuestion1"));
        assertEquals("您最喜欢的老师姓什么？", host.text("tvQuestion2"));
    }

    @Test
    public void changingTheEmailChecksThePasswordAndTheCodeThenPersonalInfoShowsIt() {
        logIn(ID, "123456");
        host.click("rb_mine");
        host.click("btn_change_personal_info");
        host.click("rlEmail");
        // The password step refuses "wrong1" and accepts ID's password 123456.
        refusedThenSent("etInput", "wrong1", "123456", "btNext", "密码错误");
        assertTrue(host.current() instanceof ModifyEmailActivity);
        host.type("etEmail", "zw@example.org");
        host.click("btCode");
        host.type("etEmailCode", AppHost.mailedCode());
        host.click("btRight");
        host.click("button1");
        assertTrue(host.current() instanceof PersonalInfoChangeActivity);
        // The wait is needed because the e-mail field is only updated once the personal-info
        // screen has refreshed.
        assertTrue(host.await(() -> host.text("tvEmail").equals("zw@example.org")));
    }
}
