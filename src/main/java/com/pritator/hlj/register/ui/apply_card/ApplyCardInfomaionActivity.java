/*
 * Collects the choices for a card application (insurance category, city, district, service bank
 * and pickup network), each picked on a filter screen started for a result, and writes each code
 * into the ApplyCardParam taken from Const. Option lists come from ApplyCardPresenter: region
 * replies arrive in onSuccess and dictionary replies in onALLDicSuccess. The fields select,
 * parentId and groupId decide which list each reply fills. Rows must be picked in order, since
 * each click handler first checks that earlier rows show text, and the insurance code can preset
 * or block later rows. nextStepConfirm checks that the rows are filled, copies the shown names
 * into the parameter object and opens ApplyShowActivity.
 */
package com.pritator.hlj.register.ui.apply_card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritator.hlj.base.bean.param.register.ApplyCardParam;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.register.R;
import com.pritator.hlj.register.bean.AllDictionaryEntity;
import com.pritator.hlj.register.bean.ApplyInformationEntity;
import com.pritator.hlj.register.mvp.ApplyCardPresenter;
import com.pritator.hlj.register.mvp.IApplyCardInfomationView;
import com.pritator.hlj.register.network.common.ApiConfig;
import com.pritator.hlj.register.ui.base.MyBaseActivity;
import com.pritator.hlj.register.util.constant.Const;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ApplyCardInfomaionActivity extends MyBaseActivity implements IApplyCardInfomationView {

    private TextView tv_categroy_filter;
    private RelativeLayout rel_category;
    private TextView tv_insurance_category_filter;
    private RelativeLayout rel_insurance_category;
    private TextView tv_city_filter;
    private RelativeLayout rel_city;
    private TextView tv_district_filter;
    private RelativeLayout rel_area;
    private TextView tv_bank_filter;
    private RelativeLayout rel_bank;
    private TextView tv_card_company_filter;
    private RelativeLayout rel_card_company;
    /**
     * Created in initView with this activity as its view, so its replies come back through
     * onSuccess, onFailed, onALLDicSuccess and onAllDicFailed.
     */
    ApplyCardPresenter presenter;

    /**
     * Read in initView from Const.INSTANCE.getMApplyCardParam(), the same getter
     * ApplyShowImageActivity uses; codes are written into it as each pick returns, and names are
     * written in nextStepConfirm.
     */
    public ApplyCardParam mParam = null;

    /**
     * Codes of the current picks, where an empty string means nothing picked yet. The click checks
     * call equals on insuranceCode and cityCode, so these fields start as "" and are only ever
     * reset to "".
     */
    private String areaCode = "";
    private String bankCode = "";
    private String companyCode = "";
    private String companyName = "";
    private String AlldicCode = "";
    private String cityCode = "";
    private String insuranceCode = "";

    /**
     * Routes replies: 1 sends region replies into districtList, 2 sends dictionary replies into
     * BankList and CompanyList, and the starting 0 routes neither. It is set to 1 before a
     * district load and to 2 after a district pick.
     */
    private int select = 0;
    /**
     * Option lists passed to the filter screen as Serializable extras. An empty list makes its row
     * request the data again instead of opening the screen, so clearing a list forces a reload on
     * the next tap.
     */
    private List<AllDictionaryEntity.Bean> insuranceList = new ArrayList<>();
    private List<ApplyInformationEntity.Bean> cityList = new ArrayList<>();
    private List<ApplyInformationEntity.Bean> districtList = new ArrayList<>();
    private List<AllDictionaryEntity.Bean> BankList = new ArrayList<>();
    private List<AllDictionaryEntity.Bean> CompanyList = new ArrayList<>();
    private List<AllDictionaryEntity.Bean> alldicList = new ArrayList<>();

    /**
     * Reply markers. groupId "medicalInsuranceType" lets the next dictionary reply fill
     * insuranceList, and parentId "23" lets the next region reply fill cityList. Each is cleared
     * to "" once its list is stored, so later replies of the same kind do not overwrite that list.
     */
    private String groupId = "";
    private String parentId = "";


    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle("信息填写");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_infomation;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mParam = Const.INSTANCE.getMApplyCardParam();

        rel_insurance_category = (RelativeLayout) findViewById(R.id.medical_insurance_category);//医保类别筛选栏
        tv_insurance_category_filter = (TextView) findViewById(R.id.tv_lbl_medical_insurance_category_naw);//医保类别title栏

        rel_city = (RelativeLayout) findViewById(R.id.rel_city);
        tv_city_filter = (TextView) findViewById(R.id.tv_city_filter);

        rel_area = (RelativeLayout) findViewById(R.id.rel_area);//区域栏
        tv_district_filter = (TextView) findViewById(R.id.tv_district_filter);//区域title栏

        rel_category = (RelativeLayout) findViewById(R.id.rel_category);//社保卡类别筛选栏
        tv_categroy_filter = (TextView) findViewById(R.id.tv_categroy_filter);//社保卡类别title栏

        rel_bank = (RelativeLayout) findViewById(R.id.rel_bank);//服务银行筛选栏
        tv_bank_filter = (TextView) findViewById(R.id.tv_bank_filter);//服务银行title栏

        rel_card_company = (RelativeLayout) findViewById(R.id.rel_card_company);//取卡公司筛选栏
        tv_card_company_filter = (TextView) findViewById(R.id.tv_card_company_filter);//取卡公司title

        // The category and city loads start together and answer through different callbacks, so
        // their order does not matter. Usually both lists are ready before the first tap.
        presenter = new ApplyCardPresenter(this);
        groupId = "medicalInsuranceType";
        presenter.getAllDictionary2(groupId, "");

        parentId = "23";
        presenter.queryServiceBank(parentId);


        //医保类别选择
        rel_insurance_category.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // If the first load failed or has not returned, a tap retries it behind a
                        // loading dialog, and the user taps again once it arrives. Otherwise the
                        // filter screen opens in mode 13 with request code 274.
                        if (insuranceList == null || insuranceList.size() <= 0) {
                            showLoadingDialog();
                            groupId = "medicalInsuranceType";
                            presenter.getAllDictionary2(groupId, "");

                        } else {
                            Intent intent = new Intent(ApplyCardInfomaionActivity.this, FilterItemActivity.class);
                            intent.putExtra(ApiConfig.FILTER_SELECT, 13);
                            intent.putExtra(ApiConfig.FILTER_LIST_DATA, (Serializable) insuranceList);
                            startActivityForResult(intent, 274);
                        }
                    }
                }
        );

        //城市选择
        rel_city.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Every row below checks the category text first, because insuranceCode
                        // decides which later rows are preset or locked.
                        if (TextUtils.isEmpty(tv_insurance_category_filter.getText().toString().trim())) {
                            ToastUtils.INSTANCE.showGravityShortToast(getApplicationContext(), "请先选择医保类别");
                        } else if (insuranceCode.equals("02") && cityCode.equals("2306")) {
                            ToastUtils.INSTANCE.showGravityLongToast(getApplicationContext(), "市医保目前只能选择大庆市");
                        } else {
                            // The reload sets parentId back to "23" so that onSuccess stores the
                            // reply as cityList.
                            if (cityList == null || cityList.size() <= 0) {
                                showLoadingDialog();
                                parentId = "23";
                                presenter.queryServiceBank(parentId);

                            } else {
                                Intent intent = new Intent(ApplyCardInfomaionActivity.this, FilterItemActivity.class);
                                intent.putExtra(ApiConfig.FILTER_SELECT, 4);
                                intent.putExtra(ApiConfig.FILTER_LIST_DATA, (Serializable) cityList);
                                startActivityForResult(intent, 259);
                            }

                        }
                    }
                }
        );

        //区域选择
        rel_area.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(tv_insurance_category_filter.getText().toString().trim())) {
                            ToastUtils.INSTANCE.showGravityShortToast(getApplicationContext(), "请先选择医保类别");
                        } else if (insuranceCode.equals("01") && cityCode.equals("2301")) {
                            ToastUtils.INSTANCE.showGravityLongToast(getApplicationContext(), "哈尔滨市省医保或铁路医保不需要选择区县");
                        }else if (TextUtils.isEmpty(tv_city_filter.getText().toString().trim())) {
                            ToastUtils.INSTANCE.showGravityShortToast(getApplicationContext(), "请先选择所属城市");
                        } else {
                            if (districtList == null || districtList.size() <= 0) {
                                showLoadingDialog();
                                // A district reload asks for the children of the selected city.
                                // The reply goes into districtList because select is 1 in onSuccess.
                                select = 1;
                                presenter.queryServiceBank(cityCode);


                            } else {
                                Intent intent = new Intent(ApplyCardInfomaionActivity.this, FilterItemActivity.class);
                                intent.putExtra(ApiConfig.FILTER_SELECT, 1);
                                intent.putExtra(ApiConfig.FILTER_LIST_DATA, (Serializable) districtList);
                                startActivityForResult(intent, 256);
                            }

                        }
                    }
                }
        );

        //服务银行选择
        rel_bank.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(tv_insurance_category_filter.getText().toString().trim())) {
                            ToastUtils.INSTANCE.showGravityShortToast(getApplicationContext(), "请先选择医保类别");
                        } else if (insuranceCode.equals("01")) {
                            ToastUtils.INSTANCE.showGravityLongToast(getApplicationContext(), "省医保或铁路医保只能选择中国银行");
                        } else if (insuranceCode.equals("02") && cityCode.equals("2306")) {
                            ToastUtils.INSTANCE.showGravityLongToast(getApplicationContext(), "大庆市医保只能选择工商银行");
                        } else {
                            if (BankList == null || BankList.size() <= 0) {
                                showLoadingDialog();
                                // Asks for the service networks of areaCode. The reply is stored
                                // only while select is 2, that is, after a district pick.
                                presenter.getAllDictionary2("serviceNetwork", areaCode);

                            } else {
                                Intent intent = new Intent(ApplyCardInfomaionActivity.this, FilterItemActivity.class);
                                intent.putExtra(ApiConfig.FILTER_SELECT, 2);
                                intent.putExtra(ApiConfig.FILTER_LIST_DATA, (Serializable) BankList);
                                startActivityForResult(intent, 257);

                            }

                        }
                    }
                }
        );


        //取卡公司
        rel_card_company.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(tv_insurance_category_filter.getText().toString().trim())) {
                            ToastUtils.INSTANCE.showGravityShortToast(getApplicationContext(), "请先选择医保类别");
                        }else if (insuranceCode.equals("01")) {
                            ToastUtils.INSTANCE.showGravityLongToast(getApplicationContext(), "目前省医保或铁路医保参保人员只支持在此网点取卡");
                        }else if (TextUtils.isEmpty(tv_district_filter.getText().toString().trim())) {
                            ToastUtils.INSTANCE.showGravityShortToast(getApplicationContext(), "请先选择所属区县");
                        } else {

                            if (CompanyList == null || CompanyList.size() <= 0) {
                                showLoadingDialog();
                                // "serviceNetwork" does not match the category marker, so this
                                // reply can only fill CompanyList and BankList, and only when
                                // select is 2.
                                groupId = "serviceNetwork";
                                presenter.getAllDictionary2(groupId, areaCode);

                            } else {
                                Intent intent = new Intent(ApplyCardInfomaionActivity.this, FilterItemActivity.class);
                                intent.putExtra(ApiConfig.FILTER_SELECT, 3);
                                intent.putExtra(ApiConfig.FILTER_LIST_DATA, (Serializable) CompanyList);
                                startActivityForResult(intent, 258);

                            }
                        }
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the filter screen reports which selection was made through the result code
        switch (resultCode) {

            case 256:
                //区县选择
                {
                    // Picking a district sets select to 2 and requests that district's service
                    // networks, so the reply refills both BankList and CompanyList with one list.
                    ApplyInformationEntity.Bean selectData = (ApplyInformationEntity.Bean) data.getSerializableExtra(ApiConfig.FILTER_SELECT_DATA);
                    areaCode = selectData.getCode();
                    tv_district_filter.setText(selectData.getName());
                    mParam.setDistinctCode(selectData.getCode());

                    Log.d("输出code", "areaCode" + areaCode);

                    select = 2;
                    presenter.getAllDictionary2("serviceNetwork", areaCode);

                    // For code 02 the earlier pickup pick belongs to another district. The code,
                    // the text and CompanyList are cleared so the next tap reloads, and the hint
                    // comes from the district hint string.
                    if (insuranceCode.equals("02")) {
                        companyCode = "";
                        tv_card_company_filter.setText("");
                        CompanyList.clear();

                        tv_card_company_filter.setHint(getString(R.string.card_apply_district_filter_hint));
                    }
                }

                break;
            case 257:
                //服务银行选择
                {
                    // Only the bank code goes into mParam here. The bank name is copied from the
                    // row text in nextStepConfirm.
                    AllDictionaryEntity.Bean selectData = (AllDictionaryEntity.Bean) data.getSerializableExtra(ApiConfig.FILTER_SELECT_DATA);
                    bankCode = selectData.getCode();
                    tv_bank_filter.setText(selectData.getName());
                    mParam.setBankCode(selectData.getCode());
                }

                break;

            case 258:
                //取卡公司选择
                {
                    // mParam receives the pickup code here. The address text shown in the row is
                    // copied in nextStepConfirm.
                    AllDictionaryEntity.Bean selectData = (AllDictionaryEntity.Bean) data.getSerializableExtra(ApiConfig.FILTER_SELECT_DATA);
                    companyCode = selectData.getCode();
                    companyName = selectData.getName();
                    tv_card_company_filter.setText(selectData.getName());
                    mParam.setCardAddressCode(selectData.getCode());

                    Log.d("输出code", "companyCode" + companyCode);
                }

                break;
            case 259:
                //城市选择
                {
                    ApplyInformationEntity.Bean selectData = (ApplyInformationEntity.Bean) data.getSerializableExtra(ApiConfig.FILTER_SELECT_DATA);
                    cityCode = selectData.getCode();
                    tv_city_filter.setText(selectData.getName());
                    mParam.setCityCode(selectData.getCode());


                    // select 1 makes the reply with this city's districts replace districtList.
                    // The old district pick is cleared after the request, so a district from the
                    // previous city cannot stay shown.
                    select = 1;
                    presenter.queryServiceBank(selectData.getCode());

                    //重置区县
                    areaCode = "";
                    tv_district_filter.setText("");
                    districtList.clear();

                    tv_district_filter.setHint(getString(R.string.card_apply_district_filter_hint));


                    // Example: code 01 with city 2301 fills the district row and mParam with a
                    // fixed name and code 230103, so the district click refuses changes and the
                    // submit check finds the district filled.
                    if (cityCode.equals("2301") && insuranceCode.equals("01")) {
                        tv_district_filter.setText("南岗区");
                        mParam.setDistinctCode("230103");
                        mParam.setShow_distinctCode("南岗区");
                    }

                    Log.d("输出code", "cityCode" + cityCode);
                }
                break;

            case 274:
                //医保类别选择
                {
                    AllDictionaryEntity.Bean selectData = (AllDictionaryEntity.Bean) data.getSerializableExtra(ApiConfig.FILTER_SELECT_DATA);
                    // Example for 01: the bank row and mParam get a fixed bank name with code
                    // 95566, the pickup row gets a fixed address with code 16, and the city is
                    // cleared for a new pick. Whatever the code, the district is cleared at the
                    // end.
                    insuranceCode = selectData.getCode();
                    tv_insurance_category_filter.setText(selectData.getName());
                    mParam.setMedicalInsuranceTypeCode(selectData.getCode());

                    if (insuranceCode.equals("01")) {
                        tv_bank_filter.setText("中国银行");
                        mParam.setBankCode("95566");
                        mParam.setBankName("中国银行");

                        tv_card_company_filter.setText("哈尔滨市香坊大街街道千山路1号");
                        mParam.setCardAddressCode("16");
                        mParam.setCardAddress("哈尔滨市香坊大街街道千山路1号");

                        //重置城市
                        cityCode = "";
                        tv_city_filter.setText("");
                        tv_city_filter.setHint(getString(R.string.card_apply_lbl_city_hint));

                    }
                    // Code 02 fixes the city to 2306 and the bank, clears the company, and
                    // preloads the districts of 2306, marked through select.
                    if (insuranceCode.equals("02")) {
                        //默认城市
                        cityCode = "2306";
                        tv_city_filter.setText("大庆市");
                        mParam.setCity("大庆市");
                        mParam.setCityCode("2306");

                        //默认服务银行
                        tv_bank_filter.setText("工商银行");
                        mParam.setBankCode("95588");
                        mParam.setBankName("工商银行");

                        //重置取卡公司
                        companyCode = "";
                        tv_card_company_filter.setText("");
                        tv_card_company_filter.setHint(getString(R.string.card_lbl_bank_hint));

                        // With select 1, the districts of 2306 land in districtList, so the
                        // district row can open without a tap-time load.
                        select = 1;
                        presenter.queryServiceBank("2306");
                    }

                    //重置区县
                    areaCode = "";
                    tv_district_filter.setText("");
                    tv_district_filter.setHint(getString(R.string.card_apply_district_filter_hint));

                    Log.d("输出code", "insuranceCode" + insuranceCode);
                }

                break;
        }
    }

    /**
     * Checks the rows in screen order and stops at the first empty one, showing that row's hint as
     * a toast. Insurance and city are checked by code and the rest by shown text, so rows preset
     * by the category result pass. Only then are the shown names copied into mParam and
     * ApplyShowActivity started. With a null mParam the tap does nothing.
     */
    public void nextStepConfirm(View view) {
        if (mParam != null) {
            if (TextUtils.isEmpty(insuranceCode)) {
                ToastUtils.INSTANCE.showGravityShortToast(this, getString(R.string.card_apply_lbl_medical_insurance_category_hint));
                return;
            }
            if (TextUtils.isEmpty(cityCode)) {
                ToastUtils.INSTANCE.showGravityShortToast(this, getString(R.string.card_apply_lbl_city_hint));
                return;
            }
            if (TextUtils.isEmpty(tv_district_filter.getText().toString().trim())) {
                ToastUtils.INSTANCE.showGravityShortToast(this, getString(R.string.card_apply_district_filter_hint));
                return;
            }
            if (TextUtils.isEmpty(tv_bank_filter.getText().toString().trim())) {
                ToastUtils.INSTANCE.showGravityShortToast(this, getString(R.string.card_apply_bank_filter_hint));
                return;
            }
            if (TextUtils.isEmpty(tv_card_company_filter.getText().toString().trim())) {
                ToastUtils.INSTANCE.showGravityShortToast(this, getString(R.string.card_lbl_bank_hint));
                return;
            }

            // Names are copied from the row texts, which may have been set by a preset rather than
            // a filter pick. The bank text fills both setBankName and setShow_service_bank.
            mParam.setShow_card_category(tv_categroy_filter.getText().toString().trim());
            mParam.setMedicalInsuranceType(tv_insurance_category_filter.getText().toString().trim());
            mParam.setCity(tv_city_filter.getText().toString().trim());
            mParam.setShow_distinctCode(tv_district_filter.getText().toString().trim());
            mParam.setBankName(tv_bank_filter.getText().toString().trim());
            mParam.setShow_service_bank(tv_bank_filter.getText().toString().trim());
            mParam.setShow_cardAddress(tv_card_company_filter.getText().toString().trim());
            startActivity(new Intent(this, ApplyShowActivity.class));
        }
    }

    @Override
    public void onSuccess(@org.jetbrains.annotations.NotNull ApplyInformationEntity body) {

        dismissLoadingDialog();
        // A reply with success false or null data only closes the dialog, so the lists keep their
        // old contents. Example: at start select is 0 and parentId is "23", so the first reply
        // becomes cityList and parentId is cleared. After a city pick select is 1, so later
        // replies become districtList.
        if (body.isSuccess() && body.getData() != null) {
            Log.d("输出", body.getData().size() + "--");
            if (select == 1) {
                districtList = body.getData();
            }
            if (parentId.equals("23")) {
                cityList = body.getData();
                parentId = "";
            }
            if (parentId.equals("2306")) {
                districtList = body.getData();
            }
        }

    }


    /**
     * Only the dialog is closed. The list stays empty, so the next tap on that row requests it
     * again.
     */
    @Override
    public void onFailed() {
        dismissLoadingDialog();
    }

    @Override
    public void onALLDicSuccess(@org.jetbrains.annotations.NotNull AllDictionaryEntity body) {
        // Example: at start groupId is "medicalInsuranceType" and select is 0, so the first reply
        // becomes insuranceList only and groupId is cleared.
        dismissLoadingDialog();
        if (body.isSuccess() && body.getData() != null) {
            // When select is 2, any dictionary reply (including the category list) also replaces
            // CompanyList and BankList, as the bank and the pickup rows both list the district's
            // service networks. groupId is cleared after the category list is stored, so later
            // replies leave that list alone.
            if (select == 2) {
                CompanyList = body.getData();
                BankList = body.getData();
            }
            if (groupId.equals("medicalInsuranceType")) {
                insuranceList = body.getData();
                groupId = "";
            }
        }
    }

    @Override
    public void onAllDicFailed() {
        // As with onFailed, the lists stay as they were, so an empty list is requested again on
        // the next tap.
        dismissLoadingDialog();
    }
}
