/*
 * Shows one card application's progress as a seven-row timeline above the applicant's details.
 * initView reads the serialized InfoDetail passed under "filter_select_data", fills the header
 * text views, attaches the adapter and then calls initdata. initdata first derives two failure
 * flags from the bank and card finish times, then appends one row per stage in a fixed order. A
 * stage with a time gets a blue row and a stage without one gets a gray placeholder from
 * addlistnull. A failed stage turns its icon and connecting lines red and reveals the failure
 * cause and solution panels through showError.
 */
package com.pritator.hlj.card.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritator.hlj.base.base.BaseActivity;
import com.pritator.hlj.base.utils.JavaStringTool;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.card.R;
import com.pritator.hlj.card.adapter.CardProgressAdapter;
import com.pritator.hlj.card.bean.CardProgressEntity;
import com.pritator.hlj.card.bean.CardScheduleEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CardProgressDetailActivity extends BaseActivity {

    private RecyclerView rv_bank_list;
    private TextView tv_name;
    private RelativeLayout rel_failure_cause;
    private LinearLayout lin_message;
    private RelativeLayout rel_failure_solutions;
    /**
     * Set once in initView from the launching intent and read by every later method, so initView
     * must assign it before initdata or showError runs.
     */
    private CardScheduleEntity.InfoDetail data;
    /**
     * Backing list for the timeline. The adapter below is built on this same list, so rows added
     * here are what it shows once notified.
     */
    private List<CardProgressEntity> bankList = new ArrayList<>();
    private CardProgressAdapter adapter = new CardProgressAdapter(bankList);
    private TextView tv_identity_card;
    private TextView tv_card_affiliated_bank;
    private TextView tv_card_collar_card_network;
    private TextView tv_card_collar_card_network_phone;
    private TextView tv_card_collar_card_network_address;
    private TextView tv_card_collar_card_failure_cause;
    private TextView tv_card_collar_card_failure_solutions;
    NestedScrollView mScrollView;
    /**
     * Set in initdata when BANKFINISHTIME0 starts with a negative number, and used to colour the
     * bank stages red; it stays false when that time is empty.
     */
    boolean flag_bank_failure = false;//银行失败的标识
    /**
     * Set in initdata when INSUREFINISHTIME starts with a negative number, and used to colour the
     * card stages red; it stays false when that time is empty.
     */
    boolean flag_card_failure = false;//制卡失败的标识

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_progress_detail;
    }


    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle(R.string.card_schedule_query);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Intent intent = getIntent();
        // The key must match the one CardScheduleQueryActivity uses when it puts this extra; every
        // field shown on this screen is read from this object.
        data = (CardScheduleEntity.InfoDetail) intent.getSerializableExtra("filter_select_data");
        lin_message = findViewById(R.id.lin_message);
        tv_name = findViewById(R.id.tv_name);
        tv_identity_card = findViewById(R.id.tv_identity_card);
        tv_card_affiliated_bank = findViewById(R.id.tv_card_affiliated_bank);
        tv_card_collar_card_network = findViewById(R.id.tv_card_collar_card_network);
        tv_card_collar_card_network_phone = findViewById(R.id.tv_card_collar_card_network_phone);
        tv_card_collar_card_network_address = findViewById(R.id.tv_card_collar_card_network_address);
        tv_card_collar_card_failure_cause = findViewById(R.id.tv_card_collar_card_failure_cause);
        tv_card_collar_card_failure_solutions = findViewById(R.id.tv_card_collar_card_failure_solutions);
        rel_failure_cause = findViewById(R.id.rel_failure_cause);
        rel_failure_solutions = findViewById(R.id.rel_failure_solutions);
        rv_bank_list = findViewById(R.id.rv_bank_list);
        mScrollView = findViewById(R.id.mScrollView);
        tv_name.setText(""+ JavaStringTool.replaceName(data.getAAC003()));
        tv_identity_card.setText(""+ JavaStringTool.replaceIdNum(data.getAAC002()));
        // Null or empty values become an empty string rather than being passed to setText as they
        // are.
        tv_card_affiliated_bank.setText(TextUtils.isEmpty(data.getAAE008()) ? "" : data.getAAE008());
        tv_card_collar_card_network.setText(TextUtils.isEmpty(data.getNetName()) ? "" : data.getNetName());
        tv_card_collar_card_network_phone.setText(TextUtils.isEmpty(data.getTelephone()) ? "" : data.getTelephone());
        tv_card_collar_card_network_address.setText(TextUtils.isEmpty(data.getNetAdress()) ? "" : data.getNetAdress());
        // The list uses a vertical linear layout; its rows are filled only later, by initdata.
        rv_bank_list.setLayoutManager(new LinearLayoutManager(this));
        rv_bank_list.setAdapter(adapter);
        initdata();
    }

    /**
     * Makes the failure cause and solution panels visible and fills them from REMARKS and
     * SolveWay, using empty text when a value is missing. When both the bank and the card stages
     * failed it runs twice, and the second call writes the same values.
     */
    private void showError() {
        rel_failure_cause.setVisibility(View.VISIBLE);
        rel_failure_solutions.setVisibility(View.VISIBLE);
        tv_card_collar_card_failure_cause.setText(TextUtils.isEmpty(data.getREMARKS()) ? "" : data.getREMARKS());
        tv_card_collar_card_failure_solutions.setText(TextUtils.isEmpty(data.getSolveWay()) ? "" : data.getSolveWay());
    }

    /**
     * 初始化信息
     */
    private void initdata() {
        //关于进度的具体描述
        if (!TextUtils.isEmpty(data.getBANKFINISHTIME0())) { //银行开户完成的
            //说明是银行开户不成功
            if (Integer.valueOf(data.getBANKFINISHTIME0().substring(0, 2)) < 0) {
                // A finish time whose first two characters parse to a negative integer marks a
                // failure. For example, a value starting "-3" gives -3 < 0 and sets the flag,
                // while one starting "20" gives 20 and clears it. That two-character prefix must
                // parse as an integer.
                flag_bank_failure = true;
            } else {
                flag_bank_failure = false;
            }
        }
        // Same test for the card-making finish time: a negative two-character prefix sets
        // flag_card_failure, and any other value clears it.
        if (!TextUtils.isEmpty(data.getINSUREFINISHTIME())) { //制卡完成的
            if (Integer.valueOf(data.getINSUREFINISHTIME().substring(0, 2)) < 0) {
                flag_card_failure = true;
            } else {
                flag_card_failure = false;
            }
        }
        // Rows are appended in a fixed order: APPLYTIME, BANKTIME0, BANKFINISHTIME0, INSURETIME,
        // INSUREFINISHTIME, PROVINCETIME, then CITYTIME. Each stage adds exactly one row, filled
        // or placeholder, so there are always seven rows in the same positions.
        if (!TextUtils.isEmpty(data.getAPPLYTIME())) {
            CardProgressEntity cardProgressEntity = new CardProgressEntity();
            cardProgressEntity.setProgressname(getResources().getString(R.string.card_schedule_query_info));
            cardProgressEntity.setTime(data.getAPPLYTIME());
            cardProgressEntity.setIcon(getResources().getDrawable(R.drawable.ic_speed_blue));
            cardProgressEntity.setIconline_up(getResources().getDrawable(R.drawable.ic_speed_blue_line));
            cardProgressEntity.setIconline_down(getResources().getDrawable(R.drawable.ic_speed_blue_line));
            bankList.add(cardProgressEntity);
        } else {
            addlistnull(getResources().getString(R.string.card_schedule_query_info));
        }
        if (!TextUtils.isEmpty(data.getBANKTIME0())) {
            CardProgressEntity cardProgressEntity = new CardProgressEntity();
            cardProgressEntity.setProgressname(getResources().getString(R.string.card_schedule_query_BankOpenAccount));
            cardProgressEntity.setTime(data.getBANKTIME0());
            cardProgressEntity.setIcon(getResources().getDrawable(R.drawable.ic_speed_blue));
            cardProgressEntity.setIconline_up(getResources().getDrawable(R.drawable.ic_speed_blue_line));
            // The lower line of the bank-opening row turns red when the following bank result
            // failed, so a red segment leads into the failed row.
            if (flag_bank_failure) {
                cardProgressEntity.setIconline_down(getResources().getDrawable(R.drawable.ic_speed_red_line));
            } else {
                cardProgressEntity.setIconline_down(getResources().getDrawable(R.drawable.ic_speed_blue_line));
            }
            bankList.add(cardProgressEntity);
        } else {
            addlistnull(getResources().getString(R.string.card_schedule_query_BankOpenAccount));
        }
        // Reuses flag_bank_failure, which was computed from this same value at the top of
        // initdata.
        if (!TextUtils.isEmpty(data.getBANKFINISHTIME0())) {
            CardProgressEntity cardProgressEntity = new CardProgressEntity();
            if (flag_bank_failure) {
                cardProgressEntity.setProgressname(getResources().getString(R.string.card_schedule_query_BankOpenAccounts_fail));
                // Drops the first character, which must be the minus sign that made the prefix
                // negative, so a stored "-5..." is shown as "5...".
                cardProgressEntity.setTime(TextUtils.isEmpty(data.getBANKFINISHTIME0()) ? "" : data.getBANKFINISHTIME0().substring(1, data.getBANKFINISHTIME0().length()));
                showError();

                // Failed row: a red icon and red upper line with a gray lower line, so the
                // timeline visibly stops at this stage.
                cardProgressEntity.setIcon(getResources().getDrawable(R.drawable.ic_speed_red));
                cardProgressEntity.setIconline_up(getResources().getDrawable(R.drawable.ic_speed_red_line));
                cardProgressEntity.setIconline_down(getResources().getDrawable(R.drawable.ic_speed_gray_line));
            } else {
                // A successful result uses the BankOpenAccounts label and shows the time
                // unchanged.
                cardProgressEntity.setProgressname(getResources().getString(R.string.card_schedule_query_BankOpenAccounts));
                cardProgressEntity.setTime(data.getBANKFINISHTIME0());
                cardProgressEntity.setIcon(getResources().getDrawable(R.drawable.ic_speed_blue));
                cardProgressEntity.setIconline_up(getResources().getDrawable(R.drawable.ic_speed_blue_line));
                cardProgressEntity.setIconline_down(getResources().getDrawable(R.drawable.ic_speed_blue_line));
            }
            bankList.add(cardProgressEntity);
        } else {
            // With no bank finish time, the placeholder uses the success label rather than the
            // failure one.
            addlistnull(getResources().getString(R.string.card_schedule_query_BankOpenAccounts));
        }
        if (!TextUtils.isEmpty(data.getINSURETIME())) {
            CardProgressEntity cardProgressEntity = new CardProgressEntity();
            cardProgressEntity.setProgressname(getResources().getString(R.string.card_schedule_query_making_cards));
            cardProgressEntity.setTime(data.getINSURETIME());
            cardProgressEntity.setIcon(getResources().getDrawable(R.drawable.ic_speed_blue));
            cardProgressEntity.setIconline_up(getResources().getDrawable(R.drawable.ic_speed_blue_line));
            // As with the bank stage, the lower line turns red when the following card-making
            // result failed.
            if (flag_card_failure) {
                cardProgressEntity.setIconline_down(getResources().getDrawable(R.drawable.ic_speed_red_line));
            } else {
                cardProgressEntity.setIconline_down(getResources().getDrawable(R.drawable.ic_speed_blue_line));
            }
            bankList.add(cardProgressEntity);
        } else {
            addlistnull(getResources().getString(R.string.card_schedule_query_making_cards));
        }
        if (!TextUtils.isEmpty(data.getINSUREFINISHTIME())) {
            CardProgressEntity cardProgressEntity = new CardProgressEntity();
            if (flag_card_failure) {
                cardProgressEntity.setProgressname(getResources().getString(R.string.card_schedule_query_cards_fail));
                // As with the bank stage, the leading minus sign is stripped from the displayed
                // time, and the error panels are shown.
                cardProgressEntity.setTime(TextUtils.isEmpty(data.getINSUREFINISHTIME()) ? "" : data.getINSUREFINISHTIME().substring(1, data.getINSUREFINISHTIME().length()));
                showError();

                cardProgressEntity.setIcon(getResources().getDrawable(R.drawable.ic_speed_red));
                cardProgressEntity.setIconline_up(getResources().getDrawable(R.drawable.ic_speed_red_line));
                cardProgressEntity.setIconline_down(getResources().getDrawable(R.drawable.ic_speed_gray_line));
            } else {
                cardProgressEntity.setProgressname(getResources().getString(R.string.card_schedule_query_cards_complete));
                cardProgressEntity.setTime(data.getINSUREFINISHTIME());
                cardProgressEntity.setIcon(getResources().getDrawable(R.drawable.ic_speed_blue));
                cardProgressEntity.setIconline_up(getResources().getDrawable(R.drawable.ic_speed_blue_line));
                cardProgressEntity.setIconline_down(getResources().getDrawable(R.drawable.ic_speed_blue_line));
            }
            bankList.add(cardProgressEntity);
        } else {
            // With no card finish time, the placeholder uses the completion label.
            addlistnull(getResources().getString(R.string.card_schedule_query_cards_complete));
        }


        if (!TextUtils.isEmpty(data.getPROVINCETIME())) {
            CardProgressEntity cardProgressEntity = new CardProgressEntity();
            cardProgressEntity.setProgressname(getResources().getString(R.string.card_schedule_query_provincial_card_center));
            cardProgressEntity.setTime(data.getPROVINCETIME());
            cardProgressEntity.setIcon(getResources().getDrawable(R.drawable.ic_speed_blue));
            cardProgressEntity.setIconline_up(getResources().getDrawable(R.drawable.ic_speed_blue_line));
            cardProgressEntity.setIconline_down(getResources().getDrawable(R.drawable.ic_speed_blue_line));
            bankList.add(cardProgressEntity);
        } else {
            addlistnull(getResources().getString(R.string.card_schedule_query_provincial_card_center));
        }


        // lin_message is made visible only when CITYTIME is present. This row's label appends
        // getBankServiceInfo after a full-width colon.
        if (!TextUtils.isEmpty(data.getCITYTIME())) {
            lin_message.setVisibility(View.VISIBLE);
            CardProgressEntity cardProgressEntity = new CardProgressEntity();
            cardProgressEntity.setProgressname(getResources().getString(R.string.card_schedule_query_cards_arrived) + "：" + (TextUtils.isEmpty(data.getBankServiceInfo()) ? "" : data.getBankServiceInfo()));
            cardProgressEntity.setTime(data.getCITYTIME());
            cardProgressEntity.setIcon(getResources().getDrawable(R.drawable.ic_speed_blue));
            cardProgressEntity.setIconline_up(getResources().getDrawable(R.drawable.ic_speed_blue_line));
            cardProgressEntity.setIconline_down(getResources().getDrawable(R.drawable.ic_speed_blue_line));
            bankList.add(cardProgressEntity);
        } else {
            addlistnull(getResources().getString(R.string.card_schedule_query_cards_arrived));
        }

        // The adapter already holds bankList. Passing it the same list and notifying redraws all
        // seven rows at once, since addlistnull and the blocks above only append.
        adapter.setNewData(bankList);
        adapter.notifyDataSetChanged();
        // After a 100 ms delay, both the scroll view and the list are moved back to the top. The
        // page then opens at the header rather than wherever the list's layout left the scroll
        // position.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.smoothScrollTo(0, 0);
                rv_bank_list.smoothScrollToPosition(0);
            }
        }, 100);

    }

    /**
     * 空信息条目
     */
    public void addlistnull(String progressName) {

        // Placeholder for a stage that has no time: it uses the given label, an empty time, a gray
        // icon and gray lines on both sides. It only appends; the adapter is notified at the end
        // of initdata.
        CardProgressEntity cardProgressEntity = new CardProgressEntity();
        cardProgressEntity.setProgressname(progressName);
        cardProgressEntity.setTime("");
        cardProgressEntity.setIcon(getResources().getDrawable(R.drawable.ic_speed_gray));
        cardProgressEntity.setIconline_up(getResources().getDrawable(R.drawable.ic_speed_gray_line));
        cardProgressEntity.setIconline_down(getResources().getDrawable(R.drawable.ic_speed_gray_line));
        bankList.add(cardProgressEntity);
    }

}
