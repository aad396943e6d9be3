/*
 * Paged, searchable list of designated hospitals. initView loads the first page with an empty
 * keyword. A keyboard search or a refresh calls Send, which clears the shared bankList, resets to
 * page one and requests again. Load-more asks for the current page with the last submitted
 * keyword. Results are appended to bankList, which backs the adapter, and paging stops once the
 * list holds as many rows as the server's count. The presenter's pending requests are cancelled
 * before each new search and when the screen is destroyed.
 */
package com.pritator.hlj.insurance.ui.medical;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.base.base.BaseRecycleViewActivity;
import com.pritator.hlj.base.utils.KeyboardUtils;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.adapter.MedicalConsumptionAdapter;
import com.pritator.hlj.insurance.adapter.MedicalDesignateHospitalAdapter;
import com.pritator.hlj.insurance.bean.MedicalDesignateHospitalEntity;
import com.pritator.hlj.insurance.mvp.IMedicalDesignateHospitalView;
import com.pritator.hlj.insurance.mvp.MedicalDesignateHospitalPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/insurance/DesignatedHospitalActivity", priority = 1)
public class DesignatedHospitalActivity extends BaseRecycleViewActivity implements IMedicalDesignateHospitalView {

    /**
     * Created in initView and null before it, which onDestroy checks.
     */
    private MedicalDesignateHospitalPresenter presenter;

    private EditText et_search;
    /**
     * Shown when the search box is touched; hidden by Cancel, a search, or the keyboard being
     * dismissed.
     */
    private TextView tv_cancel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_designate_hospital;
    }

    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle(R.string.medical_designate_hospital_title);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        et_search = findViewById(R.id.et_search);

        presenter = new MedicalDesignateHospitalPresenter(this);
        //结束刷新状态
        mSwipeRefreshLayout.setRefreshing(false);

        tv_cancel = findViewById(R.id.tv_cancel);

        //触摸输入框时显示取消按钮
        et_search.setOnTouchListener((View v, MotionEvent event)  -> {
            tv_cancel.setVisibility(View.VISIBLE);
            // Returning false leaves the touch to the EditText, so it still takes focus normally.
            return false;
        });

        //监听。搜索按钮
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // This check is on untrimmed text, so a box of only spaces passes here and then
                // ends in Send's hint toast.
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    return true;
                }
                Send();
                return true;
            }
            // Other IME actions are left to the default handling.
            return false;
        });

        // The first load uses the initial empty keyword.
        presenter.getMedicalDesignateHospital(getCurrentPageNo(), str_et_search);
    }

    /**
     * Shared by Cancel and a successful Send.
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
     * Takes a View so it can serve as a click handler; the view argument is ignored.
     */
    public void Cancel(View view) {
        Gone();
    }


    /**
     * Last submitted keyword, trimmed; load-more reuses it so later pages match the current
     * search.
     */
    String str_et_search = "";
    public void Send() {
        str_et_search = et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(str_et_search)) {
            Gone();
            showLoadingDialogCanCancelable();
            // The old rows are dropped and the page reset to 1, then the pending request is
            // cancelled before the new one is sent.
            bankList.clear();
            setCurrentPageNo(1);
            presenter.cancelTag();
            presenter.getMedicalDesignateHospital(getCurrentPageNo(), str_et_search);
        } else {
            // Also reached from pull-to-refresh with an empty box, so the spinner is stopped here.
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.INSTANCE.showGravityShortToast(this, getResources().getString(R.string.medical_btn_query_hint));
        }
    }

    //--------------------网络--------------------

    /**
     * 获取数据成功
     */
    @Override
    public void onMedicalDesignateHospitalSuccess(@NotNull MedicalDesignateHospitalEntity response) {
        dismissLoadingDialog();
        //结束刷新状态
        mSwipeRefreshLayout.setRefreshing(false);

        // A failed reply or one without data shows the server message and leaves the list
        // unchanged.
        if (!response.isSuccess() || response.getData() == null) {
            ToastUtils.INSTANCE.showGravityShortToast(this, response.getMessage());
            return;
        }

        // Appends this page to the rows already held; only Send clears them.
        bankList.addAll(response.getData().getData());

        setListData(isRefresh(), bankList);

        // For example, with a count of 25, load-more ends once 25 rows are held, whatever page
        // sizes arrived.
        if (bankList.size() >= response.getData().getCount()) {
            setRecycleViewAdapter().loadMoreEnd(false);
        }
    }

    @Override
    public void onMedicalDesignateHospitalFail() {
        dismissLoadingDialog();
        // Tapping the error view runs refreshData, which repeats the search through Send.
        requestErrorView(errorListener);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // A refresh restarts at page one with the text now in the box, not the last submitted
        // keyword.
        Send();
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // Uses the stored keyword, so edits made in the box without searching do not affect later
        // pages.
        presenter.getMedicalDesignateHospital(getCurrentPageNo(), str_et_search);
    }

    //--------------------网络--------------------

    private List bankList = new ArrayList();
    /**
     * Holds the same bankList instance, so rows added to the list are the ones the adapter shows.
     */
    private BaseQuickAdapter adapter = new MedicalDesignateHospitalAdapter(bankList);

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
     * A field, so the same listener is handed to every requestErrorView call.
     */
    private final View.OnClickListener errorListener = view -> refreshData();

    @Override
    protected void onDestroy() {
        // Needed if the screen is destroyed before initView created the presenter.
        if (presenter != null) {
            presenter.cancelTag();
        }
        super.onDestroy();
    }

}
