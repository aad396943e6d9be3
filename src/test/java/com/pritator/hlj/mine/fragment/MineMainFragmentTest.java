/*
 * Each test logs in afresh, opens the Mine tab and works one of its entries, checking fields,
 * toasts and the backend's request log. toastIs waits for the latest toast to match, for messages
 * that follow a server reply; toasts from local checks are compared at once. count reads the
 * request log and width reads the bitmap behind an image view. The message test needs count to be
 * exact, because it expects one marking request after the poll and a second after opening the
 * list.
 */
package com.pritator.hlj.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.pritator.hlj.base.JinLinApp;
import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.mine.R;
import com.pritator.hlj.mine.activity.OperationGuideActivity;
import com.pritator.hlj.mine.activity.PersonalInfoChangeActivity;
import com.pritator.hlj.people.MainActivity;
import com.pritator.hlj.register.ui.register.IdentityRealNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab's jobs, each from the start against the backend stand-in, logged in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineMainFragmentTest {
    private final AppHost host = new AppHost();

    @Before
    public void start() {
        AppHost.startBackend();
        host.launch();
    }

    private void logIn(String id, String password) {
        host.logIn(id, password);
        // The main screen is awaited before Mine is clicked, since the Mine tab is on it.
        assertTrue(host.await(() -> host.current() instanceof MainActivity));
        host.click("rb_mine");
    }

    private String string(int id) {
        return host.current().getString(id);
    }

    private boolean toastIs(String text) {
        return host.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myProfileShowsTheMaskedAccountAndAFailedRequestTheErrorMessage() {
        logIn("220202198503150010", "123456");
        host.click("btn_user_my_profile");
        assertTrue(host.await(() -> host.text("tv_profile_name").equals("*伟")));
        assertEquals("2202**********0010", host.text("tv_profile_id_num"));
        assertEquals("男", host.text("tv_profile_sex"));
        assertEquals("吉林市昌邑区解放北路12号", host.text("tv_profile_communication"));
        host.back();

        // The unserved address makes the profile request fail, so the error toast shows and the
        // name stays empty.
        System.setProperty("app.server", "http://127.0.0.1:1");
        host.click("btn_user_my_profile");
        assertTrue(toastIs(string(R.string.base_lbl_request_error)));
        assertEquals("", host.text("tv_profile_name"));
    }

    @Test
    public void changePasswordRefusesMistakesThenOnlyTheNewPasswordLogsIn() {
        logIn("220202198503150010", "123456");
        host.click("btn_mine_change_pwd");
        // Confirming with no input gives the old-password prompt. A mismatched confirmation is
        // also caught on the device, which is why those toasts are read without waiting.
        host.tap("确定");
        assertEquals(string(R.string.mine_please_input_old_pwd), ShadowToast.getTextOfLatestToast());
        host.type("et_change_pwd_old", "111111");
        host.type("et_change_pwd_new", "abc123");
        host.type("et_change_pwd_confirm", "abc124");
        host.tap("确定");
        assertEquals(string(R.string.mine_pwd_different), ShadowToast.getTextOfLatestToast());
        host.type("et_change_pwd_confirm", "abc123");
        host.tap("确定");
        // With the confirmation matching, a wrong old password gets the server's own message.
        assertTrue(toastIs("密码错误"));
        host.type("et_change_pwd_old", "123456");
        host.tap("确定");
        assertTrue(toastIs("密码修改成功"));
        assertTrue(host.current() instanceof MainActivity);

        host.click("btn_mine_sign_out");
        host.click("button1");
        host.click("ll_navigation_main");
        host.click("ll_navigation_main");
        // The login screen keeps the last account: only the password is typed.
        host.type("et_login_pwd", "123456");
        host.click("btLogin");
        assertTrue(toastIs("账号或密码错误"));
        host.type("et_login_pwd", "abc123");
        host.click("btLogin");
        assertTrue(host.await(() -> host.current() instanceof MainActivity));
    }

    @Test
    public void myMessagesAreMarkedReadOnOpeningClearTheBadgeAndDeleteRemovesOne() {
        logIn("220202198503150010", "123456");
        host.advance(10_000);
        assertTrue(host.await(() -> host.view("dragBallView").getVisibility() == View.VISIBLE));
        // The poll marks the new message read on the server, and so does opening the list.
        assertTrue(host.await(() -> count("POST /sisp/iface/message/updateOrDeleteMessages") == 1));
        host.click("btn_my_news");
        assertTrue(host.await(() -> host.texts().contains("#tvTitle \"社保卡已制卡完成\"")));
        assertTrue(host.await(() -> count("POST /sisp/iface/message/updateOrDeleteMessages") == 2));
        host.tap(string(R.string.mine_delete));
        // 200 ms lets the deletion show. No title row may remain, the badge stays hidden after
        // going back, and reopening the list shows none.
        host.advance(200);
        assertTrue(host.texts().stream().noneMatch(t -> t.startsWith("#tvTitle")));
        host.back();
        assertTrue(host.view("dragBallView").getVisibility() != View.VISIBLE);
        host.click("btn_my_news");
        assertTrue(host.texts().stream().noneMatch(t -> t.startsWith("#tvTitle")));
    }

    @Test
    public void operationGuideAndCommonProblemsListTheirEntriesAndOpenOne() {
        logIn("220202198503150010", "123456");
        host.click("btn_mine_option");
        assertTrue(host.await(() -> host.texts().contains("#tv_neirong \"如何激活社会保障卡\"")));
        host.tap("如何激活社会保障卡");
        assertTrue(host.current() instanceof OperationGuideActivity);
        WebView page = (WebView) ((ViewGroup) host.view("flContent")).getChildAt(0);
        assertTrue(host.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("如何激活社会保障卡")));
        host.back();
        host.back();
        host.click("btn_mine_common_problem");
        assertTrue(host.await(() -> host.texts().contains("#tv_neirong \"忘记登录密码怎么办\"")));
        // The common-problems list has its own entries, so the guide's title must not appear in
        // it.
        assertTrue(host.texts().stream().noneMatch(t -> t.contains("如何激活社会保障卡")));
    }

    @Test
    public void personalInfoShowsTheSexWordAndACameraPictureBecomesTheAvatar() throws Exception {
        logIn("220202198503150010", "123456");
        host.click("btn_change_personal_info");
        assertEquals("男", host.text("tv_user_info_sex"));
        host.click("iv_user_info_photo");
        host.tap(string(R.string.mine_take_photo));
        // The camera picture is 64 by 80, so a width of 64 identifies it on this screen and on the
        // Mine tab's avatar. The last intent handed out is the crop request, and exactly one save
        // request reaches the backend.
        host.camera(Bitmap.createBitmap(64, 80, Bitmap.Config.ARGB_8888));
        assertEquals("com.android.camera.action.CROP", host.handedOut().get(host.handedOut().size() - 1).getAction());
        assertTrue(host.await(() -> width("iv_user_info_photo") == 64));
        assertEquals(1, count("POST /sisp/iface/account/saveAccountInfo"));
        host.back();
        assertEquals(64, width("iv_mine_avatar"));
    }

    @Test
    public void addressAndEmployerRefuseAnEmptyValueAndShowASavedOne() {
        logIn("220202198503150010", "123456");
        host.click("btn_change_personal_info");
        host.click("rl_user_info_communication");
        // A single space is refused like an empty value.
        host.type("et_change_communication", " ");
        host.tap(string(R.string.mine_confirm));
        assertEquals(string(R.string.mine_please_input_communication), ShadowToast.getTextOfLatestToast());
        host.type("et_change_communication", "吉林市丰满区吉林大街1号");
        host.tap(string(R.string.mine_confirm));
        assertTrue(host.await(() -> host.current() instanceof PersonalInfoChangeActivity));
        assertEquals("吉林市丰满区吉林大街1号", host.text("tv_user_info_communication"));

        host.click("rl_user_info_company");
        host.type("et_change_company", "");
        host.tap(string(R.string.mine_confirm));
        assertEquals(string(R.string.mine_please_input_company), ShadowToast.getTextOfLatestToast());
        host.type("et_change_company", "吉林市第二建筑公司");
        host.tap(string(R.string.mine_confirm));
        assertTrue(host.await(() -> host.current() instanceof PersonalInfoChangeActivity));
        assertEquals("吉林市第二建筑公司", host.text("tv_user_info_company"));
        host.back();
        host.click("btn_user_my_profile");
        // The employer saved here must also appear on the profile screen.
        assertTrue(host.await(() -> host.text("tv_profile_company").equals("吉林市第二建筑公司")));
    }

    @Test
    public void certificationTellsACertifiedPersonSoAndStartsItForAnother() {
        logIn("220202198503150010", "123456");
        host.click("btn_mine_verified");
        // The first person is already certified and only gets the toast. The second starts
        // certification, with Istype set to 1.
        assertEquals(string(R.string.certification_is_app), ShadowToast.getTextOfLatestToast());
        host.click("btn_mine_sign_out");
        host.click("button1");
        host.click("ll_navigation_main");
        logIn("220204199007220021", "abc12345");
        host.click("btn_mine_verified");
        assertEquals(1, JinLinApp.Companion.getIstype());
        assertTrue(host.current() instanceof IdentityRealNameActivity);
    }

    private int width(String idName) {
        // Throws ClassCastException if the image's drawable is not a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) host.view(idName)).getDrawable()).getBitmap().getWidth();
    }

    private static int count(String line) {
        // The limit of -1 keeps trailing empty pieces, so for a non-empty line the piece count is
        // the number of occurrences plus one. A log of "A x A" split on "A" gives "", " x ", ""
        // and counts 2, where the default limit drops the last piece and counts 1. Pattern.quote
        // makes the line's slashes and spaces match literally.
        return AppHost.backendLog().split(java.util.regex.Pattern.quote(line), -1).length - 1;
    }
}
