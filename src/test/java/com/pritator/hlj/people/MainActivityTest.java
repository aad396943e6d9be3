/*
 * Launches the app through AppHost with Robolectric and checks what the main screen shows. The
 * first test expects the logged-out home fragment and the navigation bar. It then expects the
 * first back press to show the drop_out toast and keep the activity open, and the second to finish
 * it. The second test clicks each bottom tab and checks the fragment that becomes visible, then
 * returns home. The shown helper is what turns "the page on screen" into a fragment type.
 */
package com.pritator.hlj.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pritator.hlj.government.GovernmentMainFragment;
import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.information.InfoMainFragment;
import com.pritator.hlj.main.ui.fragment.MainFragment;
import com.pritator.hlj.mine.fragment.MineMainFragment;
import com.pritator.hlj.service.ServiceMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit 4 builds a new instance of the test class for each test method, so each test gets its
     * own AppHost.
     */
    private final AppHost host = new AppHost();

    /**
     * Returns the first visible fragment in the support manager's list, or null when none is
     * visible, which makes the instanceof assertions fail.
     */
    private static Fragment shown(Activity activity) {
        // The cast is needed because a plain Activity has no support fragment manager.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void startShowsTheLoggedOutHomePageAndBackTwiceLeaves() {
        Activity main = host.launch();
        assertTrue(main instanceof MainActivity);
        assertTrue(shown(main) instanceof MainFragment);
        assertTrue(host.view("ll_not_login_view").isShown());
        assertTrue(host.view("rg_navigation").isShown());

        // The toast is checked between the two presses to separate the warning press from the one
        // that leaves.
        host.back();
        assertEquals(main.getString(R.string.drop_out), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        host.back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachTabOpensItsPageAndHomeReturns() {
        Activity main = host.launch();
        host.click("rb_government_affairs");
        assertTrue(shown(main) instanceof GovernmentMainFragment);
        host.click("rb_information");
        assertTrue(shown(main) instanceof InfoMainFragment);
        host.click("rb_service");
        assertTrue(shown(main) instanceof ServiceMainFragment);
        host.click("rb_mine");
        assertTrue(shown(main) instanceof MineMainFragment);
        host.click("ll_navigation_main");
        assertTrue(shown(main) instanceof MainFragment);
    }
}
