/*
 * Shows a medical insurance certificate for the logged-in user. initView creates the presenter
 * with this activity as its view and reads the cached login info. It then sends the certificate
 * request with that info's getSfzh and getAccountName values, binds every TextView and shows a
 * cancellable loading dialog. The result comes back through the IMedicalInsuredCertificateView
 * callbacks, and both callbacks close the dialog. On success with at least one record, setdata
 * fills the screen from the first record; otherwise a toast is shown. onDestroy calls cancelTag on
 * the presenter.
 */
package com.pritator.hlj.insurance.ui.medical;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritator.hlj.base.base.BaseActivity;
import com.pritator.hlj.base.utils.JavaStringTool;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.bean.MedicalInsuredCertificateEnitity;
import com.pritator.hlj.insurance.mvp.IMedicalInsuredCertificateView;
import com.pritator.hlj.insurance.mvp.MedicalInsuredCertificatePresenter;
import com.pritator.hlj.login.bean.UserLoginEntity;
import com.pritator.hlj.login.utils.LoginStatusManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 参保证明页面
 */
@Route(path = "/insurance/InsuredCertificateActivity")
public class InsuredCertificateActivity extends BaseActivity implements IMedicalInsuredCertificateView{

    /**
     * One TextView per certificate field, all found by id in initView and null until then. After
     * the personal fields come five groups (suffixes BMI, MI, EII, LMI, RMI), each with insured
     * time, payment start, payment end, payment month and treatment flag, plus the print time.
     */
    private TextView tv_certificate_name,tv_certificate_gender,tv_certificate_idNumber,
         tv_certificate_birthDate,tv_certificate_companyName,
         tv_certificate_insuredStatus,tv_certificate_personnelStatus,tv_certificate_medicalInsuranceNo,
         tv_certificate_medicalInsuranceType,tv_certificate_insuredTimeOfBMI, tv_certificate_paymentStartTimeOfBMI,
         tv_certificate_paymentEndTimeOfBMI,tv_certificate_paymentMonthOfBMI,tv_certificate_treatmentFlagOfBMI,
         tv_certificate_insuredTimeOfMI, tv_certificate_paymentStartTimeOfMI,
         tv_certificate_paymentEndTimeOfMI,tv_certificate_paymentMonthOfMI,tv_certificate_treatmentFlagOfMI,
         tv_certificate_insuredTimeOfEII, tv_certificate_paymentStartTimeOfEII,
         tv_certificate_paymentEndTimeOfEII,tv_certificate_paymentMonthOfEII,tv_certificate_treatmentFlagOfEII,
         tv_certificate_insuredTimeOfLMI, tv_certificate_paymentStartTimeOfLMI,
         tv_certificate_paymentEndTimeOfLMI,tv_certificate_paymentMonthOfLMI,tv_certificate_treatmentFlagOfLMI,
         tv_certificate_insuredTimeOfRMI, tv_certificate_paymentStartTimeOfRMI,
         tv_certificate_paymentEndTimeOfRMI,tv_certificate_paymentMonthOfRMI,tv_certificate_treatmentFlagOfRMI,
         tv_certificate_printTime;
    /**
     * Created in initView with this activity as its view. The null check in onDestroy covers the
     * case where initView never ran.
     */
    MedicalInsuredCertificatePresenter presenter;
    /**
     * Filled from LoginStatusManager in initView and used right away without a null check, so this
     * screen expects a logged-in user.
     */
    UserLoginEntity.LoginBean loginBean;


    /**
     * The layout must contain every R.id that initView looks up, or findViewById returns null and
     * setdata fails on that field.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_insured_certificate;
    }

    /**
     * The base title bar setup runs first, then the title is set from a string resource.
     */
    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle(R.string.medical_Insured_certificate_title);
    }

    /**
     * setdata writes to every TextView field, so the callbacks must not run before this method has
     * bound them.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The presenter needs this activity as its view so its result reaches onMedicalBasic or
        // onMedicalBasicFail.
        presenter = new MedicalInsuredCertificatePresenter(this);
        loginBean = LoginStatusManager.Companion.getInstance().getLoginInfo();
        // The request goes out here, before the views are bound and before the loading dialog
        // appears. Both of those steps finish within this same method.
        presenter.getMedicalInsuredCertificate(loginBean.getSfzh(), loginBean.getAccountName());

        // Bind every field here; setdata dereferences each one without checking for null.
        tv_certificate_name = findViewById(R.id.tv_certificate_name);
        tv_certificate_gender = findViewById(R.id.tv_certificate_gender);
        tv_certificate_idNumber = findViewById(R.id.tv_certificate_idNumber);
        tv_certificate_birthDate = findViewById(R.id.tv_certificate_birthDate);
        tv_certificate_companyName = findViewById(R.id.tv_certificate_companyName);
        tv_certificate_insuredStatus = findViewById(R.id.tv_certificate_insuredStatus);
        tv_certificate_personnelStatus = findViewById(R.id.tv_certificate_personnelStatus);
        tv_certificate_medicalInsuranceNo = findViewById(R.id.tv_certificate_medicalInsuranceNo);
        tv_certificate_medicalInsuranceType = findViewById(R.id.tv_certificate_medicalInsuranceType);
        tv_certificate_insuredTimeOfBMI = findViewById(R.id.tv_certificate_insuredTimeOfBMI);
        tv_certificate_paymentStartTimeOfBMI = findViewById(R.id.tv_certificate_paymentStartTimeOfBMI);
        tv_certificate_paymentEndTimeOfBMI = findViewById(R.id.tv_certificate_paymentEndTimeOfBMI);
        tv_certificate_paymentMonthOfBMI = findViewById(R.id.tv_certificate_paymentMonthOfBMI);
        tv_certificate_treatmentFlagOfBMI = findViewById(R.id.tv_certificate_treatmentFlagOfBMI);
        tv_certificate_insuredTimeOfMI = findViewById(R.id.tv_certificate_insuredTimeOfMI);
        tv_certificate_paymentStartTimeOfMI = findViewById(R.id.tv_certificate_paymentStartTimeOfMI);
        tv_certificate_paymentEndTimeOfMI = findViewById(R.id.tv_certificate_paymentEndTimeOfMI);
        tv_certificate_paymentMonthOfMI = findViewById(R.id.tv_certificate_paymentMonthOfMI);
        tv_certificate_treatmentFlagOfMI = findViewById(R.id.tv_certificate_treatmentFlagOfMI);
        tv_certificate_insuredTimeOfEII = findViewById(R.id.tv_certificate_insuredTimeOfEII);
        tv_certificate_paymentStartTimeOfEII = findViewById(R.id.tv_certificate_paymentStartTimeOfEII);
        tv_certificate_paymentEndTimeOfEII = findViewById(R.id.tv_certificate_paymentEndTimeOfEII);
        tv_certificate_paymentMonthOfEII = findViewById(R.id.tv_certificate_paymentMonthOfEII);
        tv_certificate_treatmentFlagOfEII = findViewById(R.id.tv_certificate_treatmentFlagOfEII);
        tv_certificate_insuredTimeOfLMI = findViewById(R.id.tv_certificate_insuredTimeOfLMI);
        tv_certificate_paymentStartTimeOfLMI = findViewById(R.id.tv_certificate_paymentStartTimeOfLMI);
        tv_certificate_paymentEndTimeOfLMI = findViewById(R.id.tv_certificate_paymentEndTimeOfLMI);
        tv_certificate_paymentMonthOfLMI = findViewById(R.id.tv_certificate_paymentMonthOfLMI);
        tv_certificate_treatmentFlagOfLMI = findViewById(R.id.tv_certificate_treatmentFlagOfLMI);
        tv_certificate_insuredTimeOfRMI = findViewById(R.id.tv_certificate_insuredTimeOfRMI);
        tv_certificate_paymentStartTimeOfRMI = findViewById(R.id.tv_certificate_paymentStartTimeOfRMI);
        tv_certificate_paymentEndTimeOfRMI = findViewById(R.id.tv_certificate_paymentEndTimeOfRMI);
        tv_certificate_paymentMonthOfRMI = findViewById(R.id.tv_certificate_paymentMonthOfRMI);
        tv_certificate_treatmentFlagOfRMI = findViewById(R.id.tv_certificate_treatmentFlagOfRMI);
        tv_certificate_printTime = findViewById(R.id.tv_certificate_printTime);

        // The dialog can be cancelled by the user. Both callbacks dismiss it, so it closes on
        // success and on failure.
        showLoadingDialogCanCancelable();
    }

    /**
     * Renders only the first record in enitity.getData().getData(). Callers must make sure that
     * list is non-empty, which onMedicalBasic checks before calling. Each value passes through
     * TextUtils.isEmpty, so null or "" becomes a placeholder. For example, if getGender() returns
     * "", isEmpty is true and the gender view shows "-".
     */
    private void setdata(MedicalInsuredCertificateEnitity enitity){
        MedicalInsuredCertificateEnitity.PageBean.ListBean bean =
                enitity.getData().getData().get(0);
        // The name goes through JavaStringTool.replaceName before display. An empty name skips
        // that call and shows "-".
        tv_certificate_name.setText(TextUtils.isEmpty(bean.getName())?"-":JavaStringTool.replaceName(bean.getName()));
        tv_certificate_gender.setText(TextUtils.isEmpty(bean.getGender())?"-":bean.getGender());
        // The ID number goes through JavaStringTool.replaceIdNum only when non-empty; otherwise
        // "-" is shown.
        tv_certificate_idNumber.setText(TextUtils.isEmpty(bean.getIdNumber())?"-":JavaStringTool.replaceIdNum(bean.getIdNumber()));
        tv_certificate_birthDate.setText(TextUtils.isEmpty(bean.getBirthDate())?"-":bean.getBirthDate());
        // Unlike the other fields, an empty company name becomes "" rather than "-", so the view
        // is left blank.
        tv_certificate_companyName.setText(TextUtils.isEmpty(bean.getCompanyName())?"":bean.getCompanyName());
        tv_certificate_insuredStatus.setText(TextUtils.isEmpty(bean.getInsuredStatus())?"-":bean.getInsuredStatus());
        tv_certificate_personnelStatus.setText(TextUtils.isEmpty(bean.getPersonnelStatus())?"-":bean.getPersonnelStatus());
        tv_certificate_medicalInsuranceNo.setText(TextUtils.isEmpty(bean.getMedicalInsuranceNo())?"-":bean.getMedicalInsuranceNo());
        tv_certificate_medicalInsuranceType.setText(TextUtils.isEmpty(bean.getMedicalInsuranceType())?"-":bean.getMedicalInsuranceType());
        // From here the same five-field pattern repeats for each group suffix. Each value is shown
        // as given, with "-" for null or empty.
        tv_certificate_insuredTimeOfBMI.setText(TextUtils.isEmpty(bean.getInsuredTimeOfBMI())?"-":bean.getInsuredTimeOfBMI());
        tv_certificate_paymentStartTimeOfBMI.setText(TextUtils.isEmpty(bean.getPaymentStartTimeOfBMI())?"-":bean.getPaymentStartTimeOfBMI());
        tv_certificate_paymentEndTimeOfBMI.setText(TextUtils.isEmpty(bean.getPaymentEndTimeOfBMI())?"-":bean.getPaymentEndTimeOfBMI());
        tv_certificate_paymentMonthOfBMI.setText(TextUtils.isEmpty(bean.getPaymentMonthOfBMI())?"-":bean.getPaymentMonthOfBMI());
        tv_certificate_treatmentFlagOfBMI.setText(TextUtils.isEmpty(bean.getTreatmentFlagOfBMI())?"-":bean.getTreatmentFlagOfBMI());
        tv_certificate_insuredTimeOfMI.setText(TextUtils.isEmpty(bean.getInsuredTimeOfMI())?"-":bean.getInsuredTimeOfMI());
        tv_certificate_paymentStartTimeOfMI.setText(TextUtils.isEmpty(bean.getPaymentStartTimeOfMI())?"-":bean.getPaymentStartTimeOfMI());
        tv_certificate_paymentEndTimeOfMI.setText(TextUtils.isEmpty(bean.getPaymentEndTimeOfMI())?"-":bean.getPaymentEndTimeOfMI());
        tv_certificate_paymentMonthOfMI.setText(TextUtils.isEmpty(bean.getPaymentMonthOfMI())?"-":bean.getPaymentMonthOfMI());
        tv_certificate_treatmentFlagOfMI.setText(TextUtils.isEmpty(bean.getTreatmentFlagOfMI())?"-":bean.getTreatmentFlagOfMI());
        tv_certificate_insuredTimeOfEII.setText(TextUtils.isEmpty(bean.getInsuredTimeOfEII())?"-":bean.getInsuredTimeOfEII());
        tv_certificate_paymentStartTimeOfEII.setText(TextUtils.isEmpty(bean.getPaymentStartTimeOfEII())?"-":bean.getPaymentStartTimeOfEII());
        tv_certificate_paymentEndTimeOfEII.setText(TextUtils.isEmpty(bean.getPaymentEndTimeOfEII())?"-":bean.getPaymentEndTimeOfEII());
        tv_certificate_paymentMonthOfEII.setText(TextUtils.isEmpty(bean.getPaymentMonthOfEII())?"-":bean.getPaymentMonthOfEII());
        tv_certificate_treatmentFlagOfEII.setText(TextUtils.isEmpty(bean.getTreatmentFlagOfEII())?"-":bean.getTreatmentFlagOfEII());
        tv_certificate_insuredTimeOfLMI.setText(TextUtils.isEmpty(bean.getInsuredTimeOfLMI())?"-":bean.getInsuredTimeOfLMI());
        tv_certificate_paymentStartTimeOfLMI.setText(TextUtils.isEmpty(bean.getPaymentStartTimeOfLMI())?"-":bean.getPaymentStartTimeOfLMI());
        tv_certificate_paymentEndTimeOfLMI.setText(TextUtils.isEmpty(bean.getPaymentEndTimeOfLMI())?"-":bean.getPaymentEndTimeOfLMI());
        tv_certificate_paymentMonthOfLMI.setText(TextUtils.isEmpty(bean.getPaymentMonthOfLMI())?"-":bean.getPaymentMonthOfLMI());
        tv_certificate_treatmentFlagOfLMI.setText(TextUtils.isEmpty(bean.getTreatmentFlagOfLMI())?"-":bean.getTreatmentFlagOfLMI());
        tv_certificate_insuredTimeOfRMI.setText(TextUtils.isEmpty(bean.getInsuredTimeOfRMI())?"-":bean.getInsuredTimeOfRMI());
        tv_certificate_paymentStartTimeOfRMI.setText(TextUtils.isEmpty(bean.getPaymentStartTimeOfRMI())?"-":bean.getPaymentStartTimeOfRMI());
        tv_certificate_paymentEndTimeOfRMI.setText(TextUtils.isEmpty(bean.getPaymentEndTimeOfRMI())?"-":bean.getPaymentEndTimeOfRMI());
        tv_certificate_paymentMonthOfRMI.setText(TextUtils.isEmpty(bean.getPaymentMonthOfRMI())?"-":bean.getPaymentMonthOfRMI());
        tv_certificate_treatmentFlagOfRMI.setText(TextUtils.isEmpty(bean.getTreatmentFlagOfRMI())?"-":bean.getTreatmentFlagOfRMI());
        // The print time comes from the record itself, not from the device clock.
        tv_certificate_printTime.setText(TextUtils.isEmpty(bean.getPrintTime())?"-":bean.getPrintTime());

    }


    /**
     * The dialog is dismissed first, so it closes on every outcome. There are three paths: success
     * with a non-null body and at least one record calls setdata; success with an empty record
     * list shows a fixed no-record toast; anything else shows the server's own message from
     * getMessage.
     */
    @Override
    public void onMedicalBasic(@NotNull MedicalInsuredCertificateEnitity t) {
        dismissLoadingDialog();
        if (t.isSuccess()&&t.getData()!=null){
            // The size check is what makes get(0) in setdata valid. For example, a successful
            // response with zero records takes the else branch and never reaches setdata.
            if (t.getData()!=null&&t.getData().getData().size()>0){
                setdata(t);
            }else {
                ToastUtils.INSTANCE.showGravityShortToast(this, "暂无参保凭证信息");
            }
        }else {
            // This branch covers both a failed status and a null data body. In each case the text
            // shown is whatever getMessage returns.
            ToastUtils.INSTANCE.showGravityShortToast(this, t.getMessage());
        }
    }

    /**
     * This is the request-failure path, separate from a response the server marked unsuccessful.
     * It closes the dialog and shows a long toast with the shared base_request_error string rather
     * than any server text.
     */
    @Override
    public void onMedicalBasicFail() {
        dismissLoadingDialog();
        ToastUtils.INSTANCE.showGravityLongToast(this, getString(R.string.base_request_error));
    }

    /**
     * cancelTag is called before super.onDestroy. No certificate views are touched here.
     */
    @Override
    protected void onDestroy() {
        if (presenter!=null){
            presenter.cancelTag();
        }
        super.onDestroy();
    }
}
