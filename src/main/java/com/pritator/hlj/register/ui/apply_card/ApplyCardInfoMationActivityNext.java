/*
 * Collects the second half of the card application form: person status, residence nature, phone
 * type, industry and occupation, each chosen from a dictionary list, plus a typed contact phone.
 * initView asks ApplyCardNextPresenter for all five lists, and its success callbacks store them.
 * Tapping a row opens FilterItemActivity with that row's list, and onActivityResult writes the
 * picked code and name back. nextStepConfirm requires all five codes, copies them and some fixed
 * values into the ApplyCardParam read from Const, then opens ApplyShowActivity.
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
import com.pritator.hlj.base.utils.time.TimeUtil;
import com.pritator.hlj.base.widget.ClearEditText;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.register.R;
import com.pritator.hlj.register.bean.ApplyCardSendEntity;
import com.pritator.hlj.register.bean.ApplyInformationDicListEntity;
import com.pritator.hlj.register.mvp.ApplyCardNextPresenter;
import com.pritator.hlj.register.mvp.IApplyCardInfomationNextView;
import com.pritator.hlj.register.network.common.ApiConfig;
import com.pritator.hlj.register.ui.base.MyBaseActivity;
import com.pritator.hlj.register.util.constant.Const;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 卡申领-信息填写-下部
 */
public class ApplyCardInfoMationActivityNext extends MyBaseActivity implements IApplyCardInfomationNextView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_applycardinfo_next;
    }

    private TextView tv_personnel_status,tv_categroy_filter, //人员状态，户口性质
            tv_phone_type,tv_industry,tv_Occupation;//手机类型，行业，职业
    private ClearEditText et_apply_phone;   //联系电话
    /**
     * Each RelativeLayout is the tap target for one field, and the matching TextView above shows
     * the chosen item's name.
     */
    private RelativeLayout rel_personnel_status,rel_registered_residence, rel_phone_type,rel_industry,rel_Occupation;  //人员状态，户口性质，手机类型,行业,职业

    //人员类型,户口性质，手机类型的条目code
    private String diccode = "",accountProties = "",phoneType = "",trade = "",occupation = "";
    /**
     * The code strings above start empty, and nextStepConfirm treats empty as not chosen. These
     * lists also start empty and are replaced whole by the presenter callbacks; an empty list
     * makes its row refetch instead of opening the picker.
     */
    private List<ApplyInformationDicListEntity.Bean> PeopleTypeList = new ArrayList<>();
    private List<ApplyInformationDicListEntity.Bean> residenceList = new ArrayList<>();
    private List<ApplyInformationDicListEntity.Bean> phonetypeList = new ArrayList<>();
    private List<ApplyInformationDicListEntity.Bean> industryList = new ArrayList<>();
    private List<ApplyInformationDicListEntity.Bean> OccupationList = new ArrayList<>();
    /**
     * Created in initView with this activity as its view, so its results arrive through the
     * on...Success and on...Failed methods below.
     */
    ApplyCardNextPresenter presenter;

    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle(R.string.card_apply_title);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rel_personnel_status = findViewById(R.id.rel_personnel_status);
        tv_personnel_status = findViewById(R.id.tv_personnel_status);

        rel_registered_residence = findViewById(R.id.rel_registered_residence);
        tv_categroy_filter = findViewById(R.id.tv_categroy_filter);

        rel_phone_type = findViewById(R.id.rel_phone_type);
        tv_phone_type = findViewById(R.id.tv_phone_type);
        et_apply_phone = findViewById(R.id.et_apply_phone);

        rel_industry = findViewById(R.id.rel_industry);
        tv_industry = findViewById(R.id.tv_industry);

        rel_Occupation = findViewById(R.id.rel_Occupation);
        tv_Occupation = findViewById(R.id.tv_Occupation);

        // Read before any listener can fire, since nextStepConfirm writes every chosen value into
        // this object.
        mParam = Const.INSTANCE.getMApplyCardParam();

        presenter = new ApplyCardNextPresenter(this);
        // The string passed to each call names the dictionary to fetch. These first five fetches
        // show no loading dialog, though each callback still dismisses one.
        presenter.GetPeopleType("PERSON_STATUS");
        presenter.ResidenceType("REGNATURE");
        presenter.PhoneTypeType("PHONE_TYPE");
        presenter.industry("TRADE");
        presenter.Occupation("OCCUPATION");

        //人员状态
        rel_personnel_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list means the first fetch failed or has not returned yet. The tap then
                // shows the loading dialog and refetches, and the user must tap again once the
                // list arrives.
                if (PeopleTypeList != null && PeopleTypeList.size() > 0) {
                    Intent intent = new Intent(ApplyCardInfoMationActivityNext.this, FilterItemActivity.class);
                    // Each row sends its own FILTER_SELECT value, 5 through 9, together with its
                    // list.
                    intent.putExtra(ApiConfig.FILTER_SELECT, 5);
                    intent.putExtra(ApiConfig.FILTER_LIST_DATA, (Serializable) PeopleTypeList);
                    // Result_People goes in as the request code, but onActivityResult branches on
                    // the result code the picker returns.
                    startActivityForResult(intent, Result_People);
                } else {

                    showLoadingDialog();
                    presenter.GetPeopleType("PERSON_STATUS");
                }
            }
        });

        //户口性质
        rel_registered_residence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (residenceList != null && residenceList.size() > 0) {
                    Intent intent = new Intent(ApplyCardInfoMationActivityNext.this, FilterItemActivity.class);
                    intent.putExtra(ApiConfig.FILTER_SELECT, 6);
                    intent.putExtra(ApiConfig.FILTER_LIST_DATA, (Serializable) residenceList);
                    startActivityForResult(intent, Result_Residence);
                } else {
                    showLoadingDialog();
                    presenter.ResidenceType("REGNATURE");
                }
            }
        });

        //手机类型
        rel_phone_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phonetypeList != null && phonetypeList.size() > 0) {
                    Intent intent = new Intent(ApplyCardInfoMationActivityNext.this, FilterItemActivity.class);
                    intent.putExtra(ApiConfig.FILTER_SELECT, 7);
                    intent.putExtra(ApiConfig.FILTER_LIST_DATA, (Serializable) phonetypeList);
                    startActivityForResult(intent, Result_phonetype);
                } else {
                    showLoadingDialog();
                    presenter.PhoneTypeType("PHONE_TYPE");
                }
            }
        });

        //行业
        rel_industry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (industryList != null && industryList.size() > 0) {
                    Intent intent = new Intent(ApplyCardInfoMationActivityNext.this, FilterItemActivity.class);
                    intent.putExtra(ApiConfig.FILTER_SELECT, 8);
                    intent.putExtra(ApiConfig.FILTER_LIST_DATA, (Serializable) industryList);
                    startActivityForResult(intent, Result_industrytype);
                } else {
                    showLoadingDialog();
                    presenter.industry("TRADE");
                }
            }
        });

        //职业
        rel_Occupation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OccupationList != null && OccupationList.size() > 0) {
                    Intent intent = new Intent(ApplyCardInfoMationActivityNext.this, FilterItemActivity.class);
                    intent.putExtra(ApiConfig.FILTER_SELECT, 9);
                    intent.putExtra(ApiConfig.FILTER_LIST_DATA, (Serializable) OccupationList);
                    startActivityForResult(intent, Result_Occupation);
                } else {
                    showLoadingDialog();
                    presenter.Occupation("OCCUPATION");
                }
            }
        });

    }

    /**
     * 传递model手动处理数据:
     * @param requestCode  请求code
     * @param resultCode 返回码
     * @param intent Intent
     */

    public static final int Result_People = 260;
    /**
     * One constant per field, 260 through 264. They serve both as request codes in the listeners
     * and as the values matched in onActivityResult.
     */
    public static final int Result_Residence = 261;
    public static final int Result_phonetype = 262;
    public static final int Result_industrytype = 263;
    public static final int Result_Occupation = 264;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The switch is on resultCode, so FilterItemActivity must finish with the field's constant
        // as its result. Any other code matches no case and leaves every field unchanged. For
        // example, a result of 262 stores the returned bean's code in phoneType and shows its name
        // in tv_phone_type.
        switch (resultCode){
            case Result_People:
                // The chosen bean comes back in the FILTER_SELECT_DATA extra. Its code feeds the
                // request field, and its name feeds the visible label.
                ApplyInformationDicListEntity.Bean bean = (ApplyInformationDicListEntity.Bean) intent.getSerializableExtra(ApiConfig.FILTER_SELECT_DATA);
                diccode = bean.getCode();
                tv_personnel_status.setText(bean.getName());
                Log.d("输出code","diccode"+diccode);
                break;
            case Result_Residence:
                ApplyInformationDicListEntity.Bean residencebean = (ApplyInformationDicListEntity.Bean) intent.getSerializableExtra(ApiConfig.FILTER_SELECT_DATA);
                accountProties = residencebean.getCode();
                tv_categroy_filter.setText(residencebean.getName());
                Log.d("输出code","accountProties"+accountProties);
                break;
            case Result_phonetype:
                ApplyInformationDicListEntity.Bean phonebean = (ApplyInformationDicListEntity.Bean) intent.getSerializableExtra(ApiConfig.FILTER_SELECT_DATA);
                phoneType = phonebean.getCode();
                tv_phone_type.setText(phonebean.getName());
                Log.d("输出code","phoneType"+phoneType);
                break;
            case Result_industrytype:
                ApplyInformationDicListEntity.Bean industrybean = (ApplyInformationDicListEntity.Bean) intent.getSerializableExtra(ApiConfig.FILTER_SELECT_DATA);
                trade = industrybean.getCode();
                tv_industry.setText(industrybean.getName());
                Log.d("输出code","trade"+trade);
                break;
            case Result_Occupation:
                ApplyInformationDicListEntity.Bean occupationbean = (ApplyInformationDicListEntity.Bean) intent.getSerializableExtra(ApiConfig.FILTER_SELECT_DATA);
                occupation = occupationbean.getCode();
                tv_Occupation.setText(occupationbean.getName());
                Log.d("输出code","occupation"+occupation);
                break;

        }
    }
    /**
     * Null until initView assigns it from Const.
     */
    public ApplyCardParam mParam = null;

    /**
     * Runs from the layout's confirm button, since it takes the clicked View and no listener is
     * set in code.
     */
    public void nextStepConfirm(View view) {
        //验证
        if (TextUtils.isEmpty(diccode)){
            ToastUtils.INSTANCE.showGravityShortToast(this,getString(R.string.card_apply_personnel_status_hint));
            return;
        }
        if (TextUtils.isEmpty(accountProties)){
            ToastUtils.INSTANCE.showGravityShortToast(this,getString(R.string.card_apply_registered_residence_hint));
            return;
        }
        if (TextUtils.isEmpty(phoneType)){
            ToastUtils.INSTANCE.showGravityShortToast(this,getString(R.string.card_apply_phone_type_hint));
            return;
        }

        if (TextUtils.isEmpty(trade)){
            ToastUtils.INSTANCE.showGravityShortToast(this,getString(R.string.card_apply_industry_hint));
            return;
        }
        if (TextUtils.isEmpty(occupation)){
            ToastUtils.INSTANCE.showGravityShortToast(this,getString(R.string.card_apply_Occupation_hint));
            return;
        }
        //得到旧数据
        if (mParam != null) {
            //新数据存入
            mParam.setPersonStatus(diccode); //人员状态
            mParam.setAccountProties(accountProties);   //户口性质
            mParam.setPhoneType(phoneType); //手机类型
            mParam.setPhone(et_apply_phone.getText().toString().trim());    //联系电话
            mParam.setTrade(trade); //行业
            mParam.setOccupation(occupation);//职业
            mParam.setCertType("1");//证件类型
            mParam.setGuojicode("CHN");


            // Birthday is rewritten through TimeUtil.changeFormat from the value mParam already
            // holds, so the stored value changes on each confirm.
            mParam.setBirthday(TimeUtil.changeFormat(mParam.getBirthday()));
        }
        // Person type is copied from the card type, and apply way is fixed to "0".
        mParam.setPersonType(mParam.getCardType());//人员类别
        mParam.setApplyWay("0");//申领方式
        // Logs every request field under one tag. The entries with no value (employer, guardian
        // and minor's household) are labels only, since this screen sets none of them.
        Log.d("输出code", "国籍："+mParam.getGuojicode());
        Log.d("输出code", "证件类型："+mParam.getCertType());
        Log.d("输出code", "证件有效期："+mParam.getCertValidity());
        Log.d("输出code", "证件号码："+mParam.getSfzh());
        Log.d("输出code", "姓名："+mParam.getXm());
        Log.d("输出code", "性别："+mParam.getSexcode());
        Log.d("输出code", "民族："+mParam.getNationcode());
        Log.d("输出code", "出生日期："+mParam.getBirthday());
        Log.d("输出code", "人员状态："+mParam.getPersonStatus());
        Log.d("输出code", "户口性质："+mParam.getAccountProties());
        Log.d("输出code", "户口地址："+mParam.getDomicile());
        Log.d("输出code", "联系电话："+mParam.getPhone());
        Log.d("输出code", "联系手机："+mParam.getMobile());
        Log.d("输出code", "通讯地址："+mParam.getAddress());
        Log.d("输出code", "单位名称：");
        Log.d("输出code", "监护人证件类型：");
        Log.d("输出code", "监护人证件号：");
        Log.d("输出code", "监护人姓名：");
        Log.d("输出code", "服务银行："+mParam.getBankCode());
        Log.d("输出code", "参保人相片id："+mParam.getPhotoBuzId());
        Log.d("输出code", "身份证正面id："+mParam.getPicupId());
        Log.d("输出code", "身份证反面id："+mParam.getPicdownId());
        Log.d("输出code", "未成年人户口id：");
        Log.d("输出code", "人员类别："+mParam.getPersonType());
        Log.d("输出code", "区县编码："+mParam.getDistinctCode());
        Log.d("输出code", "网点编码："+mParam.getAddrOrgCode());
        Log.d("输出code", "卡类别："+mParam.getCardType());
        Log.d("输出code", "取卡地址简称："+mParam.getCardAddressShort());
        Log.d("输出code", "职业："+mParam.getOccupation());
        Log.d("输出code", "行业："+mParam.getTrade());
        Log.d("输出code", "电话类型："+mParam.getPhoneType());
        Log.d("输出code", "申领方式："+mParam.getApplyWay());
        Log.d("输出code", "申领银行："+mParam.getBankName());
        // The show_ fields keep the readable labels and the trimmed phone next to the codes set
        // above, so the confirmation screen can display names instead of codes.
        mParam.setShow_people_state(tv_personnel_status.getText().toString().trim());
        mParam.setShow_number_quality(tv_categroy_filter.getText().toString().trim());
        mParam.setShow_phone_state(tv_phone_type.getText().toString().trim());
        mParam.setShow_link_phone(et_apply_phone.getText().toString().trim());
        mParam.setShow_trade(tv_industry.getText().toString().trim());
        mParam.setShow_occupation(tv_Occupation.getText().toString().trim());
        //点击下一步 确认信息
        startActivity(new Intent(this, ApplyShowActivity.class));
    }

    /**
     * Nothing in this class starts a send, and both send callbacks do nothing.
     */
    @Override
    public void onApplyCardSendSuccess(@NotNull ApplyCardSendEntity applyCardSendEntity) {

    }

    @Override
    public void onApplyCardFailed() {

    }

    @Override
    public void onPeopleSuccess(@NotNull ApplyInformationDicListEntity applyInformationDicListEntity) {
        // Each dictionary callback, success or failure, dismisses the loading dialog first. This
        // covers both the initial fetches and the refetches started by row taps.
        dismissLoadingDialog();
        // If the flag is false or the data is null, the previous list is kept, so the row keeps
        // refetching when tapped.
        if (applyInformationDicListEntity.isSuccess()){
            if (applyInformationDicListEntity.getData() != null){
                PeopleTypeList = applyInformationDicListEntity.getData();
            }
        }
    }

    @Override
    public void onPeopleFailed() {
        dismissLoadingDialog();
    }

    @Override
    public void onResidenceSuccess(@NotNull ApplyInformationDicListEntity applyInformationDicListEntity) {
        dismissLoadingDialog();
        if (applyInformationDicListEntity.isSuccess()){
            if (applyInformationDicListEntity.getData() != null){
                residenceList = applyInformationDicListEntity.getData();
            }
        }
    }

    @Override
    public void onResidenceFailed() {
        dismissLoadingDialog();
    }

    @Override
    public void onPhonetypeSuccess(@NotNull ApplyInformationDicListEntity applyInformationDicListEntity) {
        dismissLoadingDialog();
        if (applyInformationDicListEntity.isSuccess()){
            if (applyInformationDicListEntity.getData() != null){
                phonetypeList = applyInformationDicListEntity.getData();
                // 默认选中"住宅"
                for (int i = 0; i < phonetypeList.size(); i++) {
                    if (phonetypeList.get(i).getName().equals("住宅")) {
                        tv_phone_type.setText("住宅");
                        phoneType = phonetypeList.get(i).getCode();
                    }
                }
            }
        }
    }

    @Override
    public void onPhonetypeFailed() {
        dismissLoadingDialog();
    }

    @Override
    public void onIndustrySuccess(@NotNull ApplyInformationDicListEntity applyInformationDicListEntity) {
        dismissLoadingDialog();
        // Same pattern as the people list: the list is replaced only when the flag is true and the
        // data is non-null.
        if (applyInformationDicListEntity.isSuccess()){
            if (applyInformationDicListEntity.getData() != null){
                industryList = applyInformationDicListEntity.getData();
            }
        }
    }

    @Override
    public void onIndustryFailed() {
        dismissLoadingDialog();
    }

    @Override
    public void onOccupationSuccess(@NotNull ApplyInformationDicListEntity applyInformationDicListEntity) {
        dismissLoadingDialog();
        if (applyInformationDicListEntity.isSuccess()){
            if (applyInformationDicListEntity.getData() != null){
                OccupationList = applyInformationDicListEntity.getData();
            }
        }
    }

    @Override
    public void onOccupationFailed() {
        dismissLoadingDialog();
    }
}
