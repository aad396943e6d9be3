/*
 * Screen for the household register step of the card application. Its only action opens a bottom
 * photo-source popup offering camera, gallery or cancel, and the first two hand off to
 * TakePhotoUtils. The popup is built lazily on the first request and reused after that, and every
 * choice dismisses it before doing anything else.
 */
package com.pritator.hlj.card.ui.id_card;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pritator.hlj.base.base.BaseActivity;
import com.pritator.hlj.card.R;
import com.pritator.hlj.mine.utils.TakePhotoUtils;

import org.jetbrains.annotations.Nullable;

/**
 * 社保卡申领信息录入，户口信息界面
 */
public class CardResidenceBookletActivity extends BaseActivity {



    /**
     * Null until the first takeIdNegativePic call; after that the same window is reused.
     */
    PopupWindow mPwUpdatePhoto;

    @Override
    public int getLayoutId() {
        return R.layout.activity_residence_booklet;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    /**
     * Has the public void (View) signature that android:onClick binding requires. It always ends
     * by showing the popup anchored to the bottom of the decor view.
     */
    public void takeIdNegativePic(View v){
        //图片选择
        getUpdatePhotoPopupWindow();
        mPwUpdatePhoto.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 弹出照片选择窗口
     */
    private void getUpdatePhotoPopupWindow() {
        // The first call builds the window. Later calls dismiss the existing one first, so the
        // showAtLocation that follows opens it from a dismissed state.
        if (null == mPwUpdatePhoto) {
            createUpdatePhotoPopupWindow();
        } else {
            mPwUpdatePhoto.dismiss();
        }
    }

    /**
     * 创建照片选择窗口
     */
    private void createUpdatePhotoPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_card_image_update, null);
        // Full-screen size, so the area above the choice panel is part of the popup itself. That
        // area is then handled by the touch listener below rather than by the outside-touch
        // setting.
        mPwUpdatePhoto = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 这个属性设置为true的话，焦点就会被PopupWindow拿过来，
        // 那么该Activity的onKeyDown就无法调用了，进而无法监听MENU按键的点击效果
        mPwUpdatePhoto.setFocusable(true);
        // 点击窗口外部区域会自动消失
        mPwUpdatePhoto.setOutsideTouchable(true);
        // 设置背景图，不然无法实现点击外部区域无法取消窗口
        mPwUpdatePhoto.setBackgroundDrawable(new ColorDrawable());
        // 设置动画
        mPwUpdatePhoto.setAnimationStyle(R.style.style_pop_up_window2);

        // 设置每个子布局的事件监听器
        //点击事件不分发到下层,解决拍照按钮点击无效的问题
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Compares the release point with the top of the panel inside the popup's
                        // root view. With the panel top at 1200 px, a release at y=300 dismisses
                        // the popup, while one at y=1400 leaves it open. Returning true consumes
                        // every touch on the root.
                        float y = v.findViewById(R.id.ll_image_update).getTop();
                        if (event.getY() < y) {
                            mPwUpdatePhoto.dismiss();
                        }
                        break;
                }
                return true;
            }
        });
        view.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the camera or gallery is launched, so it is not
                // left open when control returns.
                mPwUpdatePhoto.dismiss();
                TakePhotoUtils takePhotoUtils = TakePhotoUtils.Companion.getInstance();
                takePhotoUtils.takePhoto(CardResidenceBookletActivity.this);
            }
        });

        view.findViewById(R.id.tv_native_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwUpdatePhoto.dismiss();
                TakePhotoUtils takePhotoUtils = TakePhotoUtils.Companion.getInstance();
                takePhotoUtils.pickPhoto(CardResidenceBookletActivity.this);
            }
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwUpdatePhoto.dismiss();
            }
        });
    }

}
