/*
 * Shows the birth insurance screen as a routed activity that reuses the injury layout. It sets its
 * title to the birth insurance string and places a BirthBusinessFragment in fragment_container
 * from initView. After the base onCreate returns, it reads the cached login record stored under
 * "user_info" into loginBean, and it clears that reference again after the base onDestroy.
 */
package com.pritator.hlj.insurance.ui.pension.birth;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritator.hlj.base.utils.DataCache2LocalFileHelper;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.ui.pension.birth.fragment.BirthBusinessFragment;
import com.pritator.hlj.insurance.ui.pension.injure.base.MyBaseActivity;
import com.pritator.hlj.login.bean.UserLoginEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/insurance/BirthInsuranceActivity")
public class BirthInsuranceActivity extends MyBaseActivity {
    /**
     * Pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_injure;
    }

    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle(R.string.insurance_birth);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new BirthBusinessFragment())
                    .commit();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the cached object to be a UserLoginEntity.LoginBean; a null result
        // simply leaves loginBean null.
        loginBean = (UserLoginEntity.LoginBean) DataCache2LocalFileHelper.loadSerializedObject(this, "user_info");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginBean = null;
    }

}
