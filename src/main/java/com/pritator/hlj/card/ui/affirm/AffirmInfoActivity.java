/*
 * Builds a read-only confirmation screen that lists the card application fields as label/value
 * rows. The labels come from the static array, in its order, and each value is looked up in the
 * static hashMap under the exact same label string. Other code must fill the map before initView
 * runs, because rows are built only once.
 */
package com.pritator.hlj.card.ui.affirm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritator.hlj.base.base.BaseActivity;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.card.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 录入信息确认
 */
@Route(path = "/card/AffirmInfoActivity")
public class AffirmInfoActivity extends BaseActivity {


    /**
     * Each entry is both the label shown and the hashMap key, trailing colon included. A value
     * stored under "姓名" without the colon would never be found.
     */
    public static String[] array = {"身份证号:", "姓名:", "性别:", "国籍:", "民族:", "证件类型:", "有效期限:", "出生日期:", "联系手机:", "户口地址:",
            "通讯地址:", "所属区县:", "卡类别:", "发卡银行:", "取卡单位名称:", "人员状态:", "户口性质:", "电话类型:", "联系电话:", "行业:", "职业:"
    };
    /**
     * Static, so it is shared by every instance and keeps its contents after the activity is gone.
     * A label with no entry in the map shows an empty value.
     */
    public static HashMap<String,String> hashMap =  new HashMap<>();
    LinearLayout llContainer;
    View btnNextStep;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_info_affirm;
    }

    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle(R.string.card_info_affirm);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        btnNextStep = findViewById(R.id.btnNextStep);
        llContainer = (LinearLayout) findViewById(R.id.llContainer);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < array.length; i++) {
            // The row is inflated with a null parent, so the root layout params from the item XML
            // are dropped. That is why layoutParams is set on every row before it is added.
            View view = LayoutInflater.from(this).inflate(R.layout.item_card_info_affirm, null);
            TextView tvLeft = (TextView) view.findViewById(R.id.tvLeft);
            TextView tvRight = (TextView) view.findViewById(R.id.tvRight);
            tvLeft.setText(array[i]);

            // A missing key and an empty value end up the same way: the right-hand text is set to
            // "".
            if (hashMap.containsKey(array[i])){
                if (!TextUtils.isEmpty(hashMap.get(array[i]))){
                    tvRight.setText(hashMap.get(array[i]));
                }else {
                    tvRight.setText("");
                }
            }else {
                tvRight.setText("");
            }

            view.setLayoutParams(layoutParams);
            llContainer.addView(view);
        }
    }

}
