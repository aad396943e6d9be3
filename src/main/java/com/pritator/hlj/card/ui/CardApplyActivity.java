/*
 * Shows the card application notice from a bundled HTML page and moves to the ID card photo screen
 * once the reader ticks a checkbox to confirm the notice. The checkbox state is passed to check
 * for the next button on every change, starting from false. ClickNext reads the box again before
 * navigating.
 */
package com.pritator.hlj.card.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.pritator.hlj.base.JinLinApp;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.base.widget.webview.IWebView;
import com.pritator.hlj.base.widget.webview.IWebViewFactory;
import com.pritator.hlj.card.R;
import com.pritator.hlj.register.ui.base.MyBaseActivity;
import com.pritator.hlj.register.ui.id_card.TakeIdCardPicActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CardApplyActivity extends MyBaseActivity {

    private CheckBox cb_read;
    IWebView wb_notice;
    private Button btn_apply_one_next;

    @Override
    public void setTitleBar(@NotNull TitleBar bar) {
        super.setTitleBar(bar);
        bar.setTitle(R.string.service_cardapply_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cardappy;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        btn_apply_one_next = (Button) findViewById(R.id.btn_apply_one_next);

        FrameLayout flContent = (FrameLayout) findViewById(R.id.flContent);
        wb_notice = IWebViewFactory.INSTANCE.get(this);
        wb_notice.setParam();
        // A plain WebViewClient keeps page navigation inside this web view instead of handing
        // links to an external browser.
        wb_notice.setWebViewClient(new WebViewClient());

        flContent.addView(wb_notice.getWebView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        wb_notice.loadUrl("file:///android_asset/apply_notice.html");

        cb_read = (CheckBox) findViewById(R.id.cb_read);
        // Called with false before the listener is attached, because an unticked box fires no
        // change event at first.
        check(btn_apply_one_next, false);
        JinLinApp.setIstype(2);
        // Passes the new checked state straight through, so the button follows the box in both
        // directions.
        cb_read.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check(btn_apply_one_next, true);
                } else {
                    check(btn_apply_one_next, false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if initView never ran, so release is only called on a web view that was actually
        // created.
        if (wb_notice != null) {
            wb_notice.release();
        }
    }

    public void ClickNext(View view) {
        // The box is read again here, so tapping next while it is unticked shows the
        // read-the-notice toast instead of opening the photo screen.
        if (cb_read.isChecked()) {
            Intent intent = new Intent(this, TakeIdCardPicActivity.class);
            startActivity(intent);
        } else {
            ToastUtils.INSTANCE.showGravityShortToast(this, getString(R.string.card_sfzh_read));
        }
    }
}
