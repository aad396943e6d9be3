/*
 * Shows the result of a card application. It uses the layout's default success state, or shows a
 * failure icon and message when the launching intent carries a "failmessage" extra. The title bar
 * hides its left button, so the confirm button and the back key are the exits, and both leave
 * through myFinish.
 */
package com.pritator.hlj.register.ui.apply;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.register.R;
import com.pritator.hlj.register.ui.base.MyBaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 *     卡申领-申领结果页面，带有失败信息时显示失败
 * </p>
 *
 */
public class ApplySuccessActivity extends MyBaseActivity {
    private TextView msg;
    private ImageView img;

    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle(R.string.card_apply_title);
        titleBar.setLeftVisible(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_success;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        img = findViewById(R.id.img);
        msg = findViewById(R.id.msg);
        // Any non-null extra counts as a failure, even an empty string; without the extra, the
        // layout's own image and text stay.
        if (getIntent().getStringExtra("failmessage")!=null){
            String failmessage = getIntent().getStringExtra("failmessage");
            img.setBackgroundResource(R.drawable.ic_failed);
            msg.setText(failmessage);
        }

    }


    public void nextStepConfirm(View view) {
        myFinish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that it goes through myFinish like the confirm button, instead
        // of the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.myFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
