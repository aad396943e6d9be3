/*
 * Shows one of three bitmaps held on the ApplyCardParam from Const, picked by the "position"
 * extra, and closes the screen on a touch on the image.
 */
package com.pritator.hlj.register.ui.apply_card;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pritator.hlj.base.bean.param.register.ApplyCardParam;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.register.R;
import com.pritator.hlj.register.ui.base.MyBaseActivity;
import com.pritator.hlj.register.util.constant.Const;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ApplyShowImageActivity extends MyBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_showimg;
    }

    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle(R.string.card_apply_showimg);
    }

    String position;
    ImageView img;
    public ApplyCardParam mParam = null;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        position = getIntent().getStringExtra("position");
        img = (ImageView) findViewById(R.id.imgview);
        mParam = Const.INSTANCE.getMApplyCardParam();
        // Position "0" picks the selfie bitmap and "1" the back bitmap; any other value falls
        // through to the right-side bitmap.
        if (position.equals("0")) {
            showBitmap(img, mParam.getShow_card_selfie_bitmap());
        } else if (position.equals("1")) {
            showBitmap(img, mParam.getShow_card_back_bitmap());
        } else {
            showBitmap(img, mParam.getShow_card_right_bitmap());


        }
        // A touch finishes the activity. Returning false leaves the event unconsumed.
        img.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ApplyShowImageActivity.this.finish();
                return false;
            }
        });
    }


    /**
     * A null or recycled bitmap leaves the ImageView as it is, since Android throws when drawing a
     * recycled Bitmap.
     */
    private final void showBitmap(ImageView view, Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            view.setImageBitmap(bitmap);
        }

    }
}
