/*
 * Shows the logged-in person's basic insured details. The request is sent from setUserVisibleHint
 * the first time the fragment becomes visible, and its answer goes to onMedicalBasic, which fills
 * the TextViews found in initView. The name and ID number are masked through JavaStringTool, and
 * the card number comes from the stored login info rather than from the response.
 */
package com.pritator.hlj.insurance.ui.medical;

import android.os.Bundle;
import android.widget.TextView;

import com.pritator.hlj.base.base.BaseFragment;
import com.pritator.hlj.base.utils.JavaStringTool;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.bean.MedicalBasicInsuredInfoEntity;
import com.pritator.hlj.insurance.mvp.IMedicalBasicInsuredInfoView;
import com.pritator.hlj.insurance.mvp.MedicalBasicInsuredInfoPresenter;
import com.pritator.hlj.login.bean.UserLoginEntity;
import com.pritator.hlj.login.utils.LoginStatusManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 参保人基本信息
 */
public class MedicalInsuredInfoFragment extends BaseFragment implements IMedicalBasicInsuredInfoView {
    UserLoginEntity.LoginBean loginBean;
    /**
     * Created in setUserVisibleHint, so it is null until the fragment first becomes visible.
     */
    private MedicalBasicInsuredInfoPresenter presenter;
    /*姓名*/
    private TextView tv_insurance_name;
    /*性别*/
    private TextView tv_sex;
    /*民族*/
    private TextView tv_nation;
    /*身份证号*/
    private TextView tv_id_number;
    /*社保卡号*/
    private TextView tv_security_number;
    /*参保状态*/
    private TextView tv_insured_state;
    /*参保时间*/
    private TextView tv_insured_time;
    /*参保单位*/
    private TextView tv_insured_unit;
    /**
     * Cleared only in onMedicalBasic. A missing login, a failed request or one still waiting
     * leaves it true, so the next visible hint creates a presenter and queries again.
     */
    boolean isFristShowFragment = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_insurance;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Arguments go in the order sfzh, then account name.
        if (isVisibleToUser && isFristShowFragment) {//显示状态并且是第一次显示
            loginBean = LoginStatusManager.Companion.getInstance().getLoginInfo();
            presenter = new MedicalBasicInsuredInfoPresenter(this);
            if (loginBean!=null){
                presenter.getMedicalBasicInsured(loginBean.getSfzh(), loginBean.getAccountName());
            }else {
                ToastUtils.INSTANCE.showGravityShortToast(getActivity(), "请重新登录");
            }

        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_insurance_name = mView.findViewById(R.id.tv_insurance_name);
        tv_sex = mView.findViewById(R.id.tv_sex);
        tv_nation = mView.findViewById(R.id.tv_nation);
        tv_id_number = mView.findViewById(R.id.tv_id_number);
        tv_security_number = mView.findViewById(R.id.tv_security_number);
        tv_insured_state = mView.findViewById(R.id.tv_insured_state);
        tv_insured_time = mView.findViewById(R.id.tv_insured_time);
        tv_insured_unit = mView.findViewById(R.id.tv_insured_unit);
    }

    /**
     * Checks the data again because it is called with the whole entity, and leaves every field
     * unchanged when the data is null.
     */
    private void setdata(MedicalBasicInsuredInfoEntity entity) {
        if (entity.getData() != null) {
            tv_insurance_name.setText(JavaStringTool.replaceName(entity.getData().getXm()));
            tv_sex.setText(entity.getData().getSex());
            tv_nation.setText(entity.getData().getNation());
            tv_id_number.setText(JavaStringTool.replaceIdNum(entity.getData().getSfzh()));
            // The social security card number is read from the current login info; if that is
            // null, the field keeps whatever it held before.
            UserLoginEntity.LoginBean loginBean = LoginStatusManager.Companion.getInstance().getLoginInfo();
            if (loginBean != null) {
                tv_security_number.setText(loginBean.getCardNo());
            }
            tv_insured_state.setText(entity.getData().getPersonStatus());
            tv_insured_time.setText(entity.getData().getWorkDate());
            tv_insured_unit.setText(entity.getData().getCompanyName());
        }
    }

    /**
     * Any response, even one reporting failure, marks the first show as done, so later visible
     * hints do not query again.
     */
    @Override
    public void onMedicalBasic(@NotNull MedicalBasicInsuredInfoEntity entity) {
        isFristShowFragment = false;
        if (entity.isSuccess()&&entity.getData()!=null) {
            setdata(entity);
        } else {
            ToastUtils.INSTANCE.showGravityShortToast(getActivity(), entity.getMessage());
        }
    }

    /**
     * Only shows a long toast; no retry view is offered and the first-show flag stays true.
     */
    @Override
    public void onMedicalBasicFail() {
        ToastUtils.INSTANCE.showGravityLongToast(getActivity(), getString(R.string.base_request_error));
    }
}
