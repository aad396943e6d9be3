package com.pritator.hlj.insurance.ui.pension;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.pritator.hlj.base.base.BaseActivity;
import com.pritator.hlj.base.bean.param.old_age.OldAgeParam;
import com.pritator.hlj.base.listener.IElectroniccard;
import com.pritator.hlj.base.listener.impl.IElectroniccardImpl;
import com.pritator.hlj.base.utils.PreferenceUtil;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.mvp.person.old_age.OldAgeContract;
import com.pritator.hlj.insurance.mvp.person.old_age.OldAgePresenter;
import com.pritator.hlj.insurance.ui.pension.injure.base.MyBaseFragment;
import com.pritator.hlj.login.bean.UserLoginEntity;
import com.pritator.hlj.login.utils.LoginStatusManager;

/**
 * Base of the screens behind the electronic card's password check (养老保险, 社保缴费明细, 扫码).
 * Opened with the busiSeq of a passed check (extra "$_busiSeq"), the screen asks for its data
 * with it through getData. Opened without one, it first asks its presenter for the check; that
 * runs after onCreate, so a subclass can put in its own presenter there. When the check hands the
 * busiSeq back, afterOnSceneResult runs.
 */
public abstract class UrlGetBaseActivity extends BaseActivity implements OldAgeContract.View, IElectroniccard {

    protected OldAgePresenter oldAgePresenter = new OldAgePresenter(this);

    /** The page that gets the key presses first (a web page goes back in its history). */
    protected MyBaseFragment doWithOnKeyDownFragment;

    private String busiSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        busiSeq = getIntent().getStringExtra("$_busiSeq");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (TextUtils.isEmpty(busiSeq)) {
            IElectroniccardImpl.addEvents(this);
            oldAgePresenter.getBusiSeq();
        }
    }

    @Override
    public void afterSceneResult(String data, String busiSeq) {
        this.busiSeq = busiSeq;
        IElectroniccardImpl.removeEvents(this);
        afterOnSceneResult();
    }

    /** Runs once the busiSeq of the password check is there. */
    protected abstract void afterOnSceneResult();

    protected abstract <T> void afterOnCallSuccess(T data, String apiName);

    /** Asks [url] for [value] (the pages wanted) for the logged-in person and the busiSeq. */
    protected <T> void getData(String apiName, String url, String value, Class<T> cls) {
        OldAgeParam param = new OldAgeParam();
        UserLoginEntity.LoginBean user = LoginStatusManager.Companion.getInstance().getLoginInfo();
        if (user != null) {
            param.setAac067(user.getPhone());
            param.setXm(user.getAccountName());
            param.setSfzh(user.getSfzh());
        }
        param.setBusiSeq(busiSeq);
        param.setSignNo(PreferenceUtil.get(this, "TAG_SIGN_NO"));
        param.setValue(value);
        oldAgePresenter.requestData(param, apiName, url, cls);
    }

    @Override
    public <T> void onCallSuccess(T entity, String apiName) {
        afterOnCallSuccess(entity, apiName);
    }

    @Override
    public void onCallFail(Throwable e) {
        dismissLoadingDialog();
        showErrorMsgDialog(getString(R.string.base_request_error));
    }

    /** Shows [msg]; confirming it closes the screen. */
    public void showErrorMsgDialog(String msg) {
        showErrorMessageDialog(msg);
    }

    public void myFinish() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (doWithOnKeyDownFragment != null && doWithOnKeyDownFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        IElectroniccardImpl.removeEvents(this);
        super.onDestroy();
    }
}
