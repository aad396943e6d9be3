/*
 * Goes through the whole social-security card application as 李娜, who is logged in by @Before, and
 * then finds it with the progress query. It photographs both sides of the ID card with a plain
 * bitmap handed to the camera. It checks the recognised validity date, and uses the birth-date
 * picker to show and then hide the guardian section. It then picks education, household type, a
 * portrait, insurance category, city, area and bank, and submits. After backing out to
 * MainActivity, the progress query must show the submitted step with today's date.
 */
package com.pritator.hlj.register.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;

import com.pritator.hlj.card.ui.CardApplyActivity;
import com.pritator.hlj.card.ui.CardProgressDetailActivity;
import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.people.MainActivity;
import com.pritator.hlj.register.ui.apply.ApplyOneActivity2;
import com.pritator.hlj.register.ui.apply.ApplySuccessActivity;
import com.pritator.hlj.register.ui.apply.PhotoConfirmActivity;
import com.pritator.hlj.register.ui.apply_card.ApplyCardInfomaionActivity;
import com.pritator.hlj.register.ui.apply_card.ApplyShowActivity;
import com.pritator.hlj.register.ui.id_card.TakeIdCardPicActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The social-security card application from the service tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CardApplicationTest {
    private final AppHost host = new AppHost();

    @Before
    public void start() {
        AppHost.startBackend();
        host.launch();
        // The application needs a logged-in person, and @Before requires MainActivity to be
        // current after log-in.
        host.logIn("220204199007220021", "abc12345");
        assertTrue(host.current() instanceof MainActivity);
    }

    /**
     * Hands a 120×80 light-grey bitmap to the camera, which is enough as a photo for the flow.
     */
    private void camera() {
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.LTGRAY);
        host.camera(picture);
    }

    @Test
    public void anApplicationGoesFromTheIdPhotosToTheSuccessPageAndTheProgressQueryFindsIt() {
        host.click("rb_service");
        host.tap("社保卡申领");
        assertTrue(host.await(() -> host.current() instanceof CardApplyActivity));
        // The notice page is the first child of flContent and is loaded from the app's assets.
        WebView notice = (WebView) ((ViewGroup) host.view("flContent")).getChildAt(0);
        assertEquals("file:///android_asset/apply_notice.html", shadowOf(notice).getLastLoadedUrl());
        // Next stays disabled until cb_read is checked.
        assertTrue(!host.view("btn_apply_one_next").isEnabled());
        host.click("cb_read");
        host.click("btn_apply_one_next");
        assertTrue(host.current() instanceof TakeIdCardPicActivity);
        // Each side is selected first, then photographed, then given the camera picture.
        host.click("mLlNegative");
        host.click("btn_take_photo");
        camera();
        host.click("mLlPositive");
        host.click("btn_take_photo");
        camera();
        host.click("btn_take_id_submit");
        assertTrue(host.await(() -> host.current() instanceof ApplyOneActivity2));
        // The validity date comes from the recognised back of the card.
        assertEquals("2032-07-22", host.text("tv_apply_validthru"));
        // Confirming the picker without moving its wheels shows the guardian section. Setting
        // 1990, 7 and 22 picks 22 July 1990 (the month wheel counts from 1), and that date hides
        // the section again.
        host.click("tv_apply_birth");
        host.click("button1");
        assertEquals(View.VISIBLE, host.view("layout_guardian").getVisibility());
        host.click("tv_apply_birth");
        ((NumberPicker) host.view("picker_year")).setValue(1990);
        ((NumberPicker) host.view("picker_month")).setValue(7);
        ((NumberPicker) host.view("picker_day")).setValue(22);
        host.click("button1");
        assertEquals(View.GONE, host.view("layout_guardian").getVisibility());

        host.click("tv_apply_education");
        host.tap("大学本科");
        host.click("tv_apply_account_character");
        host.tap("本地非农业户口");
        host.type("tv_apply_phone", "13904320002");
        host.type("tv_apply_postal", "吉林市船营区北京路88号");
        host.click("btn_apply_one_next");
        // The confirmation dialog appears after a request, so its text is awaited.
        assertTrue(host.await(() -> host.shows("请您核对所有的信息，确认无误点击“下一步”")));
        host.click("button1");
        host.click("btn_take_pic");
        host.click("btn_take_photo");
        camera();
        assertTrue(host.current() instanceof PhotoConfirmActivity);
        // button3 is an AlertDialog's neutral button.
        host.click("button3");
        host.click("btn_photo_confirm");
        assertTrue(host.await(() -> host.current() instanceof ApplyCardInfomaionActivity));

        // The selections are made with other-city insurance first. Switching back to provincial
        // insurance and re-picking the city must keep 南岗区 in the district filter.
        host.click("medical_insurance_category");
        host.tap("其他市县医保");
        host.click("rel_city");
        host.tap("哈尔滨市");
        host.click("rel_area");
        host.tap("南岗区");
        host.click("rel_bank");
        host.tap("中国银行哈尔滨南岗支行");
        assertEquals("中国银行哈尔滨南岗支行", host.text("tv_bank_filter"));
        host.click("medical_insurance_category");
        host.tap("省医保或铁路医保");
        host.click("rel_city");
        host.tap("哈尔滨市");
        assertEquals("南岗区", host.text("tv_district_filter"));
        host.click("btn_infomation_next");
        assertTrue(host.current() instanceof ApplyShowActivity);
        assertEquals("大学本科", host.text("tv_show_education"));
        host.click("btn_apply_submit");
        assertTrue(host.await(() -> host.current() instanceof ApplySuccessActivity));
        assertEquals("申领成功，请留意办理进度", host.text("msg"));

        while (!(host.current() instanceof MainActivity)) host.back();
        // Reached after backing out of every application screen to MainActivity.
        host.click("rb_service");
        host.tap("制卡进度查询");
        host.type("et_name", "李娜");
        host.type("et_identity_card", "220204199007220021");
        host.tap("查询");
        assertTrue(host.await(() -> host.current() instanceof CardProgressDetailActivity));
        // Only the date part of the progress time is compared, formatted as yyyy-MM-dd from the
        // device clock.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals("申领信息已提交", host.text("tv_progress_title"));
        assertTrue(host.text("tv_progress_time").startsWith(today));
    }
}
