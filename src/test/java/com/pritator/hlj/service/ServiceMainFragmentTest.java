package com.pritator.hlj.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pritator.hlj.card.ui.CardScheduleQueryActivity;
import com.pritator.hlj.card.ui.CheckPwdActivity;
import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.people.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The service tab's catalogue: every floor shows all its items, and a tap does what its router entry says. */
@RunWith(RobolectricTestRunner.class)
public class ServiceMainFragmentTest {
    private final AppHost host = new AppHost();

    @Test
    public void eachFloorShowsAllItsItemsAndEachRouterKindRoutes() throws InterruptedException {
        AppHost.startBackend();
        host.launch();
        host.click("rb_service");
        int[] floors = {R.array.arr_service_card_title, R.array.arr_service_electronic_title2, R.array.arr_service_ss_title,
                R.array.arr_service_convenient_title, R.array.arr_service_government_title};
        for (int floor : floors) {
            for (String title : host.current().getResources().getStringArray(floor)) {
                assertTrue(title, host.shows(title));
            }
        }

        // An empty router: the in-development toast.
        host.tap("社保卡密码修改");
        assertEquals(host.current().getString(R.string.base_tip_functional_development), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof MainActivity);

        // "CheckPwd_Card" at position 1: the password check, then card activation.
        Thread.sleep(800); // the grid drops a tap within 800 ms (wall clock) of the last
        host.tap("社保卡激活");
        assertTrue(host.current() instanceof CheckPwdActivity);
        Intent check = host.current().getIntent();
        assertEquals("社保卡激活", check.getStringExtra("titleName"));
        assertEquals("/card/CardActivationActivity", check.getStringExtra("nextPath"));
        host.back();

        // Any other entry is a route.
        Thread.sleep(800); // the grid drops a tap within 800 ms (wall clock) of the last
        host.tap("制卡进度查询");
        assertTrue(host.current() instanceof CardScheduleQueryActivity);
    }
}
