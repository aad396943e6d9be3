/*
 * Reuses OldAgePresenter's request forwarding unchanged. Only getBusiSeq differs: it opens the
 * social-security password-check route directly rather than the model's generic one.
 */
package com.pritator.hlj.insurance.mvp.security;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pritator.hlj.insurance.mvp.person.old_age.OldAgeContract;
import com.pritator.hlj.insurance.mvp.person.old_age.OldAgePresenter;

public class MySocialSecurityPresenter extends OldAgePresenter {
    public MySocialSecurityPresenter(OldAgeContract.View view) {
        super(view);
    }


    @Override
    public void getBusiSeq() {
        ARouter.getInstance().build("/electronic/ElectronicValidatePwdForSocialSecurityActivity")
                .navigation();
    }


}
