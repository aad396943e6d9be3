/*
 * Lets the user pick a document type for a card application: the ID-card option opens
 * TakeIdCardPicActivity, while the residence-booklet option only shows a notice.
 */
package com.pritator.hlj.card.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.card.R;
import com.pritator.hlj.register.ui.base.MyBaseActivity;
import com.pritator.hlj.register.ui.id_card.TakeIdCardPicActivity;

public class PhotoSelectionActivity extends MyBaseActivity {
    private LinearLayout lin_card_id,lin_residence_booklet;
    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_select;
    }

    @Override
    public void setTitleBar(TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle(R.string.card_apply_type);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        lin_card_id=findViewById(R.id.lin_card_id);
        lin_residence_booklet=findViewById(R.id.lin_residence_booklet);
        // Starts the capture screen with no extras and no result request, and leaves this screen
        // on the back stack.
        lin_card_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PhotoSelectionActivity.this, TakeIdCardPicActivity.class);
                startActivity(intent);
            }
        });
        //户口簿先预留，后期做功能
        lin_residence_booklet.setOnClickListener(new View.OnClickListener() {
            // Placeholder handler that only shows a fixed notice and starts nothing.
            @Override
            public void onClick(View v) {
                ToastUtils.INSTANCE.showGravityShortToast(PhotoSelectionActivity.this,"功能建设中，敬请期待");
            }
        });
    }

}
