/*
 * Exercises the government affairs tab against a freshly started local backend: start() launches
 * the app and selects the tab, then each test drives it through AppHost taps, scrolls and waits.
 * One test checks that opening a notice recolours only that row's title. The other two open the
 * policy list through policyRows() and check paging, including a retry after a failed next-page
 * request.
 */
package com.pritator.hlj.government;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.people.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The government notices tab against the backend stand-in: rows, their detail, read rows, the second page. */
@RunWith(RobolectricTestRunner.class)
public class GovernmentInfoFragmentTest {
    private final AppHost host = new AppHost();

    @Before
    public void start() {
        // Restarting the backend before each test gives every test the records as shipped and
        // points app.server at its port.
        AppHost.startBackend();
        host.launch();
        host.click("rb_government_affairs");
    }

    private int colour(int n) {
        // Views are counted from 1 in the order AppHost reaches them, those on the screen first.
        return ((TextView) host.view("tv_government_info_title", n)).getCurrentTextColor();
    }

    @Test
    public void aNoticeOpensItsDetailAndIsDrawnReadOnReturn() {
        assertTrue(host.await(() -> host.shows("社会保障卡服务网点调整公告")));
        int unread = colour(1);
        // Both rows start in the same colour, so a later change can be tied to the tapped row
        // alone.
        assertEquals(unread, colour(2));

        host.click("tv_government_info_title", 2);
        assertTrue(host.current() instanceof GovernmentDetailActivity);
        assertTrue(host.await(() -> host.shows("工商银行吉林昌邑支行增加社会保障卡即时制卡服务")));

        host.back();
        // A second of app time lets the returning screen run its handlers before the colours are
        // read.
        host.waitSeconds(1);
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(unread, colour(1));
        assertEquals(host.current().getColor(R.color.c_8a8a8a), colour(2));
    }

    /** Opens the policy notices, waits for their first page and gives the list's rows. */
    private BaseQuickAdapter<?, ?> policyRows() {
        host.tap("政策法规");
        host.waitSeconds(1);
        assertTrue(host.await(() -> host.shows("社会保险政策问答第1期")));
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) host.view("rv_common_list_view")).getAdapter();
    }

    @Test
    public void theEndOfAFullPageLoadsTheNext() {
        BaseQuickAdapter<?, ?> rows = policyRows();
        // The first page holds 20 rows.
        assertEquals(20, rows.getData().size());

        host.scrollToEnd("rv_common_list_view");
        // Scrolling to the end asks for the next page, which adds 2 rows: 20 + 2 = 22.
        assertTrue(host.await(() -> rows.getData().size() == 22));
        host.scrollToEnd("rv_common_list_view");
        assertTrue(host.shows("社会保险政策问答第21期"));
    }

    @Test
    public void aNextPageThatFailedIsAskedAgainFromTheFooter() {
        BaseQuickAdapter<?, ?> rows = policyRows();
        String server = System.getProperty("app.server");
        // No backend listens on port 1, so the next-page request fails; the saved address is
        // restored below.
        System.setProperty("app.server", "http://127.0.0.1:1");
        host.scrollToEnd("rv_common_list_view");
        assertTrue(host.await(() -> host.shows("加载失败，点击重试")));

        // The address is restored before the tap so the retried request reaches the backend.
        System.setProperty("app.server", server);
        host.tap("加载失败，点击重试");
        assertTrue(host.await(() -> rows.getData().size() == 22));
    }
}
