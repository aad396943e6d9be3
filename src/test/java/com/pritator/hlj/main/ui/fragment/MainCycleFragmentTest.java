/*
 * Checks that, three seconds after launch, the home banner opens its first notice. It then checks
 * that after six more seconds the banner has turned, so the same view opens the other notice.
 */
package com.pritator.hlj.main.ui.fragment;

import static org.junit.Assert.assertTrue;

import com.pritator.hlj.government.GovernmentDetailActivity;
import com.pritator.hlj.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainCycleFragmentTest {
    private final AppHost host = new AppHost();

    @Test
    public void theBannersComeFromTheServerAndTurnAndATapOpensTheirNotice() {
        AppHost.startBackend();
        host.launch();
        host.waitSeconds(3);
        host.click("fm_main_cycle_image");
        assertTrue(host.current() instanceof GovernmentDetailActivity);
        assertTrue(host.await(() -> host.shows("2027年度社会保险缴费基数申报工作")));

        host.back();
        // The wait lets the banner move on to its next entry.
        host.waitSeconds(6);
        host.click("fm_main_cycle_image");
        assertTrue(host.await(() -> host.shows("工商银行吉林昌邑支行增加社会保障卡即时制卡服务")));
    }
}
