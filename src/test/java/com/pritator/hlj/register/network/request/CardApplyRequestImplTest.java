/*
 * Runs CardApplyRequestImpl.canApply twice through a ProgressSubscriber built on the launched
 * activity. Each reply must reach the listener's onNext on the main looper. The first person's
 * query comes back with status "500" and a message naming J22020001, and its loading dialog must
 * close. The second person's query must succeed. A shared list collects the replies, and
 * host.await polls it until the expected count is reached.
 */
package com.pritator.hlj.register.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.pritator.hlj.host.AppHost;
import com.pritator.hlj.register.bean.param.IdNameParam;
import com.pritator.hlj.register.bean.param.receive.ReplyBaseResultBean;
import com.pritator.hlj.register.network.subscribers.ProgressSubscriber;
import com.pritator.hlj.register.network.subscribers.SubscriberResultListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The register Retrofit stack (Constants' Retrofit, RetrofitAPIImpl, ProgressSubscriber) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CardApplyRequestImplTest {

    @Test
    public void canApplyRepliesOnTheMainThreadBehindTheLoadingDialog() {
        AppHost.startBackend();
        AppHost host = new AppHost();
        Activity main = host.launch();
        // Filled by onNext and read by the await conditions: a size of 1 and then 2 marks each
        // query's reply.
        List<ReplyBaseResultBean> replies = new ArrayList<>();
        SubscriberResultListener<ReplyBaseResultBean> listener = new SubscriberResultListener<ReplyBaseResultBean>() {
            @Override
            public void onErr(Throwable e) {
                // Any error delivered to the listener becomes an assertion failure instead of
                // leaving the await to run out.
                throw new AssertionError(e);
            }

            @Override
            public void onNext(ReplyBaseResultBean reply) {
                // Checks that the subscriber hands the reply over on the main thread, not on the
                // network thread.
                assertTrue(android.os.Looper.getMainLooper().isCurrentThread());
                replies.add(reply);
            }
        };

        CardApplyRequestImpl.getInstance().canApply(new IdNameParam("张伟", "220202198503150010"),
                new ProgressSubscriber<>(false, "查询中", main, listener));
        // Settling first lets the subscriber's loading dialog be created, so getLatestDialog picks
        // that dialog up and not an earlier one.
        host.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(host.await(() -> replies.size() == 1));
        // The status code is compared as the string "500", not as a number.
        assertEquals("500", replies.get(0).statusCode);
        assertTrue(replies.get(0).message.contains("J22020001"));
        assertTrue(dialog != null);
        assertTrue(host.await(() -> !dialog.isShowing()));

        // Her card is reported lost, so she may apply again.
        CardApplyRequestImpl.getInstance().canApply(new IdNameParam("李娜", "220204199007220021"),
                new ProgressSubscriber<>(false, "查询中", main, listener));
        assertTrue(host.await(() -> replies.size() == 2));
        // The reply's message is the assertion text, so a refusal shows the server's reason.
        assertTrue(replies.get(1).message, replies.get(1).isSuccess());
    }
}
