/*
 * Runs real-name certification from the Mine tab against the backend. The certify helper logs a
 * person in and opens the certification form. The identify helper sends a name and ID number. The
 * recognise helper photographs both ID-card sides and waits for ApplyOneActivity. The full path
 * shows the recognised fields, takes a selfie and ends at the face SDK's start-up error. The other
 * tests stop earlier: on a name or number that differs from the logged-in person, on a blank
 * recognised field, and on an expired card.
 */
package com.pritator.hlj.register.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.people.MainActivity;
import com.pritator.hlj.register.ui.apply.ApplyOneActivity;
import com.pritator.hlj.register.ui.apply.PhotoConfirmActivity;
import com.pritator.hlj.register.ui.apply.PhotoStandardActivity;
import com.pritator.hlj.register.ui.id_card.TakeIdCardPicActivity;
import com.pritator.hlj.register.ui.register.IdentityRealNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Real-name certification from the Mine tab, against the backend stand-in: it ends at the face SDK's licence check. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    private final AppHost host = new AppHost();

    @Before
    public void start() {
        AppHost.startBackend();
        host.launch();
    }

    /** Logs in and opens Mine's real-name certification. */
    private void certify(String id, String password) {
        // Waiting is left to host.logIn. The assertion requires the log-in to have landed on
        // MainActivity.
        host.logIn(id, password);
        assertTrue(host.current() instanceof MainActivity);
        host.click("rb_mine");
        host.click("btn_mine_verified");
        assertTrue(host.current() instanceof IdentityRealNameActivity);
    }

    /** Names the person, takes both sides of the ID card and has them recognised. */
    private void recognise(String name, String id) {
        // The photo screen opens only after the name and number pass, so it is awaited.
        identify(name, id);
        assertTrue(host.await(() -> host.current() instanceof TakeIdCardPicActivity));
        host.click("mLlNegative");
        host.click("btn_take_photo");
        host.camera(picture());
        host.click("mLlPositive");
        host.click("btn_take_photo");
        host.camera(picture());
        host.click("btn_take_id_submit");
        // Certification continues in ApplyOneActivity, whereas the card application uses
        // ApplyOneActivity2.
        assertTrue(host.await(() -> host.current() instanceof ApplyOneActivity));
    }

    /**
     * A new plain light-grey bitmap for each picture, 120×80.
     */
    private static Bitmap picture() {
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.LTGRAY);
        return picture;
    }

    /**
     * Uses the same field IDs as the register form.
     */
    private void identify(String name, String id) {
        host.type("etRegisterName", name);
        host.type("etRegisterNumber", id);
        host.click("btNextStep");
    }

    @Test
    public void certificationRecognisesTheCardComparesTheSelfieAndStopsAtTheRefusedLicence() {
        certify("220204199007220021", "abc12345");
        recognise("李娜", "220204199007220021");
        // The name and address come from recognising the card for this person.
        assertEquals("李娜", host.text("tv_apply_name"));
        assertEquals("吉林市船营区北京路88号", host.text("tv_apply_address"));

        host.click("btn_apply_one_next");
        assertTrue(host.await(() -> host.current() instanceof PhotoStandardActivity));
        host.click("btn_take_pic");
        host.click("btn_take_photo");
        host.camera(picture());
        assertTrue(host.current() instanceof PhotoConfirmActivity);
        // No licence file ships: the face library says so on opening, and its SDK refuses to start.
        assertEquals("授权文件有问题，请联系发行商", host.text("message"));
        // button3 is the neutral button of the licence message dialog. After it, the photo is
        // confirmed and the SDK start-up error is awaited.
        host.click("button3");
        host.click("btn_photo_confirm");
        assertTrue(host.await(() -> host.shows("初始化SDK失败，请联系供应商，错误码为:0")));
    }

    @Test
    public void aNameOrNumberOtherThanTheLoggedInPersonsIsRefused() {
        certify("220204199007220021", "abc12345");
        identify("张伟", "220204199007220021");
        // The name is checked against a correct number, then the number against a correct name.
        // Each gives its own toast, and the form stays open.
        assertEquals("输入的姓名和登录者的姓名不一致", ShadowToast.getTextOfLatestToast());
        identify("李娜", "220202198503150010");
        assertEquals("输入的社会保障号和登录者的社会保障号不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof IdentityRealNameActivity);
    }

    @Test
    public void aCardWithABlankFieldIsToBeTakenAgain() {
        // The card recognised for 王强 has an empty address.
        certify("220211197812030030", "wq2024");
        recognise("王强", "220211197812030030");
        assertEquals("", host.text("tv_apply_address"));
        host.click("btn_apply_one_next");
        // The blank field is caught on next, before any further screen opens.
        assertEquals("身份证信息缺失，请重新拍照识别", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof ApplyOneActivity);
    }

    @Test
    public void anExpiredCardIsRefusedAndGoesNoFurther() {
        // The card recognised for 刘洋 is past its validity date.
        certify("220203199505050049", "ly2026");
        recognise("刘洋", "220203199505050049");
        host.click("btn_apply_one_next");
        // The refusal text is awaited, and the person must still be on ApplyOneActivity.
        assertTrue(host.await(() -> host.shows("身份证已过有效期")));
        assertTrue(host.current() instanceof ApplyOneActivity);
    }
}
