/*
 * Collects a name and an ID number, then checks card progress through two chained requests to
 * CardIScheduleQueryPresenter. The first request confirms that a card record exists and that its
 * AAC003 and AAC002 equal the typed values. Only then is the progress query sent, and its result
 * is handed to CardProgressDetailActivity. One cancelable loading dialog covers both requests and
 * is dismissed on every path that ends the flow.
 */
package com.pritator.hlj.card.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritator.hlj.base.base.BaseActivity;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.base.widget.ClearEditText;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.card.R;
import com.pritator.hlj.card.bean.CardScheduleEntity;
import com.pritator.hlj.card.mvp.CardIScheduleQueryPresenter;
import com.pritator.hlj.card.mvp.IScheduleQueryView;
import com.pritator.hlj.login.bean.CardMessageEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/card/CardScheduleQueryActivity", priority = 1)
public class CardScheduleQueryActivity extends BaseActivity implements IScheduleQueryView {

    private ClearEditText et_name;
    private ClearEditText et_identity_card;
    private String name;
    private String identity_card;
    /**
     * Created with this activity as its view, so results come back through the IScheduleQueryView
     * callbacks below.
     */
    private CardIScheduleQueryPresenter presenter = new CardIScheduleQueryPresenter(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_query;
    }


    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle(R.string.card_schedule_query);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        et_name = findViewById(R.id.et_name);
        et_identity_card = findViewById(R.id.et_identity_card);
    }

    /**
     * 查询卡进度
     */
    public void queryBankOutletList(View view) {
        // Inputs are trimmed and kept in fields because onCardMessageSuccess later compares them
        // with the returned record.
        name = et_name.getText().toString().trim();
        identity_card = et_identity_card.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.INSTANCE.showGravityShortToast(this,(getResources().getString(R.string.card_schedule_query_hint)));
            return;
        }
        if (identity_card.isEmpty()) {
            ToastUtils.INSTANCE.showGravityShortToast(this,getResources().getString(R.string.card_schedule_query_id_hint));
            return;
        }
        // Cancelling the dialog cancels both requests, since either one may be pending at that
        // moment.
        showLoadingDialogCanCancelable(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                presenter.cancel1();
                presenter.cancel2();
            }
        });
        presenter.queryCardGetMessage( name,identity_card);//查询是否有卡
    }


    @Override
    public void onFilterIscheduleSuccess(@NotNull CardScheduleEntity data) {
        dismissLoadingDialog();
        // When the response carries no data, the dialog closes and nothing else happens. The extra
        // key must match the one CardProgressDetailActivity reads.
        if (data.getData() != null) {
            Intent intent = new Intent(this, CardProgressDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("filter_select_data", data.getData());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestFail(int code) {
        dismissLoadingDialog();
    }

    @Override
    public void onCardMessageSuccess(@NotNull CardMessageEntity result) {
        if (result.isSuccess()) {
            if (result.getData()!=null){
                // Requires an exact, case-sensitive match with the trimmed inputs. Any difference
                // shows the not-the-owner toast and stops before the progress query is sent.
                if(name.equals(result.getData().getAAC003())&&identity_card.equals(result.getData().getAAC002())){
                    Log.d("卡库查询成功",""+result.getMessage());
                    presenter.queryISchedule(name, identity_card);
                }else{       //不是本人不能查看
                    ToastUtils.INSTANCE.showGravityShortToast(this,(getResources().getString(R.string.card_schedule_query_toast)));
                    dismissLoadingDialog();
                }
            }else{
                // A successful response without data shows the server's message and ends the flow.
                ToastUtils.INSTANCE.showGravityShortToast(this,result.getMessage());
                dismissLoadingDialog();
            }
        } else {
            ToastUtils.INSTANCE.showGravityShortToast(this,result.getMessage());
            dismissLoadingDialog();
        }
    }




    @Override
    public void onCardMessageFail(int onFail) {
        dismissLoadingDialog();
        ToastUtils.INSTANCE.showGravityLongToast(this,getString(R.string.base_request_error));

    }

    @Override
    protected void onDestroy() {
        // Cancels both pending requests before the activity is torn down.
        if (presenter != null) {
            presenter.cancel1();
            presenter.cancel2();
        }
        super.onDestroy();
    }
}
