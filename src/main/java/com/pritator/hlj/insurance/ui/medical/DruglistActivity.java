/*
 * Paged, searchable drug list built on the same pattern as the designated-hospital screen.
 * initView loads the first page with an empty keyword. A keyboard search or a refresh calls Send,
 * which resets bankList and the page, and load-more fetches the current page with the last
 * submitted keyword. Rows are appended to bankList, which backs the adapter, until the server
 * count is reached. During a search the loading dialog carries cancelListener, so cancelling it
 * calls presenter.onCancel. onCancel also runs before each new search and on destroy.
 */
package com.pritator.hlj.insurance.ui.medical;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.base.base.BaseRecycleViewActivity;
import com.pritator.hlj.base.utils.KeyboardUtils;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.base.utils.log.LogUtil;
import com.pritator.hlj.base.widget.ClearEditText;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.adapter.MedicalConsumptionAdapter;
import com.pritator.hlj.insurance.adapter.MedicalDrugAdapter;
import com.pritator.hlj.insurance.bean.MedicalDrugEntity;
import com.pritator.hlj.insurance.mvp.IMedicalDrugView;
import com.pritator.hlj.insurance.mvp.MedicalDrugPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/insurance/DruglistActivity", priority = 1)
public class DruglistActivity extends BaseRecycleViewActivity implements IMedicalDrugView {

    private MedicalDrugPresenter presenter;
    private ClearEditText et_druglist_search;
    /**
     * Last submitted keyword, trimmed; starts empty and is used for the first load and for every
     * load-more.
     */
    private String str_druglist_search = "";
    /**
     * Shown when the search box is touched and hidden by Cancel, a search or a keyboard dismissal.
     */
    private TextView tv_cancel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drug_list;
    }

    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle(R.string.service_insurance_medical_title_01);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        et_druglist_search = findViewById(R.id.et_druglist_search);
        tv_cancel = findViewById(R.id.tv_cancel);

        presenter = new MedicalDrugPresenter(this);
        //结束刷新状态
        mSwipeRefreshLayout.setRefreshing(false);

        //触摸输入框时显示取消按钮
        et_druglist_search.setOnTouchListener((View v, MotionEvent event) -> {
            tv_cancel.setVisibility(View.VISIBLE);
            // Returning false lets the box still handle the touch itself.
            return false;
        });

        //监听。搜索按钮
        et_druglist_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Untrimmed check, so spaces alone pass here and then reach Send's hint toast.
                if (TextUtils.isEmpty(et_druglist_search.getText().toString())) {
                    return true;
                }
                Send();
                return true;
            }
            // Other IME actions fall through to the default handling.
            return false;
        });

        // The first page is requested with the empty initial keyword.
        presenter.getMedicalDrug(getCurrentPageNo(), str_druglist_search);

        // Built here because the lambda needs the presenter. It stays null until this line, so
        // Send must not run before initView.
        cancelListener = dialog -> {
            LogUtil.e(">>>>>>>>>>>>>> onCancel");
            presenter.onCancel();
        };
    }

    /**
     * Used by Cancel and by a successful Send.
     */
    public void Gone() {
        KeyboardUtils.INSTANCE.hideSoftKeyboard(this);
        tv_cancel.setVisibility(View.GONE);
    }

    /**
     *隐藏键盘后进行的其他业务
     */
    @Override
    public void afterHideKeyboardOtherBusinessInChild() {
        super.afterHideKeyboardOtherBusinessInChild();
        tv_cancel.setVisibility(View.GONE);
    }

    /**
     * Takes a View to fit a click-handler signature; the argument is unused.
     */
    public void Cancel(View view) {
        Gone();
    }

    public void Send() {
        // Trimmed, so a box of only spaces counts as empty.
        str_druglist_search = et_druglist_search.getText().toString().trim();
        if (!TextUtils.isEmpty(str_druglist_search)) {
            Gone();
            // Any earlier request is cancelled, then the list is cleared and the page reset
            // before the request.
            presenter.onCancel();
            // The loading message carries cancelListener, so cancelling the dialog runs
            // presenter.onCancel for this search.
            showLoadingDialog(true, false, getString(R.string.base_tip_load), cancelListener);
            bankList.clear();
            setCurrentPageNo(1);
            presenter.getMedicalDrug(getCurrentPageNo(), str_druglist_search);
        } else {
            // Also reached from pull-to-refresh with an empty box, so the spinner is stopped here.
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.INSTANCE.showGravityShortToast(getApplicationContext(), getResources().getString(R.string.medical_btn_query_hint));
        }
    }

    //--------------------网络--------------------

    /**
     * 获取数据成功
     */
    @Override
    public void onMedicalDrugSuccess(@NotNull MedicalDrugEntity response) {
        dismissLoadingDialog();
        //结束刷新状态
        mSwipeRefreshLayout.setRefreshing(false);

        // A failed reply or one without data shows the server message and keeps the current rows.
        if(!response.isSuccess() || response.getData() == null) {
            ToastUtils.INSTANCE.showGravityShortToast(getApplicationContext(),response.getMessage());
            return;
        }

        // Adds this page to the rows already held; only Send clears them.
        bankList.addAll(response.getData().getData());

        setListData(isRefresh(), bankList);

        // For example, a count of 40 ends load-more once 40 rows are held.
        if (bankList.size() >= response.getData().getCount()) {
            setRecycleViewAdapter().loadMoreEnd(false);
        }
    }

    @Override
    public void onMedicalDrugFail() {
        dismissLoadingDialog();
        // The error view's tap runs refreshData, which searches again through Send.
        requestErrorView(errorListener);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Re-reads the box, so a refresh uses the current text, not the last keyword.
        Send();
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // The stored keyword keeps later pages on the same search even if the box text changed.
        presenter.getMedicalDrug(getCurrentPageNo(), str_druglist_search);
    }

    //--------------------网络--------------------

    private List bankList = new ArrayList();
    /**
     * Shares the bankList instance, so the list's contents are what the adapter displays.
     */
    private BaseQuickAdapter adapter = new MedicalDrugAdapter(bankList);

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @NotNull
    @Override
    public BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter() {
        if (adapter == null) {
            adapter = new MedicalConsumptionAdapter(bankList);
        }
        return adapter;
    }

    /**
     * A single listener instance reused for each error view.
     */
    private final View.OnClickListener errorListener = view -> refreshData();

    private DialogInterface.OnCancelListener cancelListener = null;

    @Override
    protected void onDestroy() {
        // Cancels the presenter's pending request before the base teardown.
        presenter.onCancel();
        super.onDestroy();
    }

}
