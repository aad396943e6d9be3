/*
 * Launches the app against a fresh backend, opens the information tab, then taps a row by its
 * title and checks that InfoDetailActivity opens with that item's content.
 */
package com.pritator.hlj.government;

import static org.junit.Assert.assertTrue;

import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.information.InfoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoListFragmentTest {
    private final AppHost host = new AppHost();

    @Test
    public void anInformationRowOpensItsDetail() {
        AppHost.startBackend();
        host.launch();
        host.click("rb_information");
        assertTrue(host.await(() -> host.shows("全市养老保险待遇资格认证工作启动")));

        // The touch lands on the title text and clicks its nearest clickable ancestor, the row.
        host.tap("全市养老保险待遇资格认证工作启动");
        assertTrue(host.current() instanceof InfoDetailActivity);
        assertTrue(host.await(() -> host.shows("2027年度待遇资格认证可通过人脸识别在线完成")));
    }
}
