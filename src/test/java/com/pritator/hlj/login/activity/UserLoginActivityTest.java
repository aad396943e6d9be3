/*
 * Opens the login screen from the home navigation entry before each test, logs the fixed ID in
 * through the form fields, and checks the main screen, the Mine tab, toasts, notifications and the
 * backend's request log. advance moves the app's clock forward for the message checks. The
 * app.server property points requests at an unserved address to force a failed login.
 */
package com.pritator.hlj.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.login.R;
import com.pritator.hlj.people.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, log out and what runs while logged in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    private static final String ID = "220202198503150010";
    private final AppHost host = new AppHost();

    @Before
    public void start() {
        AppHost.startBackend();
        host.launch();
        host.click("ll_navigation_main");
        assertTrue(host.current() instanceof UserLoginActivity);
    }

    private void logIn(String password, boolean remember) {
        host.type("et_login_account", ID);
        host.type("et_login_pwd", password);
        // Ticking cb_password is what lets the password reappear on the login screen after logging
        // out.
        if (remember) host.click("cb_password");
        host.click("btLogin");
    }

    @Test
    public void logInShowsThePersonAndCardThenLogOutReturnsToLoggedOut() {
        logIn("123456", true);
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("*伟", host.text("tv_main_card_name"));
        assertEquals("2202**********0010", host.text("tv_main_ss_num"));
        // The log-in reply holds no card: the number comes from the background card fetch.
        assertTrue(host.await(() -> host.text("tv_main_card_num").equals("J22020001")));

        host.click("rb_mine");
        assertEquals("J22020001", host.text("tv_mine_user_card"));
        host.click("btn_mine_sign_out");
        host.click("button1");
        assertTrue(host.view("tv_not_login").isShown());
        assertEquals("登录", host.text("tv_navigation_main_text"));

        // After logging out, the test clicks the navigation entry twice to reach the login screen,
        // where the ticked box has kept the password filled.
        host.click("ll_navigation_main");
        host.click("ll_navigation_main");
        assertTrue(host.current() instanceof UserLoginActivity);
        assertEquals("123456", host.text("et_login_pwd"));
    }

    @Test
    public void emptyFieldsShowThePromptAWrongPasswordTheServersMessageAndNoServerTheFailure() {
        // With both fields empty, the prompt comes from the app's own string, and the wrong
        // password's text comes from the server.
        host.click("btLogin");
        assertEquals(host.current().getString(R.string.please_account_psw_info), ShadowToast.getTextOfLatestToast());
        logIn("654321", false);
        assertTrue(host.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(host.current() instanceof UserLoginActivity);

        // Nothing serves port 1 on the loopback address, so the request fails, the generic
        // login_failed text shows and the screen stays on login.
        System.setProperty("app.server", "http://127.0.0.1:1");
        host.click("btLogin");
        String failed = host.current().getString(R.string.login_failed);
        assertTrue(host.await(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(host.current() instanceof UserLoginActivity);
    }

    @Test
    public void aNewMessageIsNotifiedOnceAndBadged() {
        logIn("123456", false);
        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Ten seconds bring exactly one notification and show the badge ball. Thirty more seconds
        // must add none.
        host.advance(10_000);
        assertTrue(host.await(() -> shadowOf(notifications).getAllNotifications().size() == 1));
        assertTrue(host.await(() -> host.view("dragBallView").getVisibility() == View.VISIBLE));
        // The message was marked read on the server: the next poll raises nothing new.
        host.advance(30_000);
        host.settle();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void aNetworkChangeSignsTheAppOn() throws Exception {
        logIn("123456", false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // The connectivity broadcast must lead to a checkLogin POST in the backend's log.
        assertTrue(host.await(() -> AppHost.backendLog().contains("POST /sisp/iface/user/checkLogin")));
    }
}
