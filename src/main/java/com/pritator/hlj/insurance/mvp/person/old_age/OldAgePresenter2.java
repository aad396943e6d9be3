/*
 * Forwards requests exactly as OldAgePresenter does, but getBusiSeq opens the old-age
 * password-check route itself instead of asking the model.
 */
package com.pritator.hlj.insurance.mvp.person.old_age;

import com.alibaba.android.arouter.launcher.ARouter;

public class OldAgePresenter2 extends OldAgePresenter {
    public OldAgePresenter2(OldAgeContract.View view) {
        super(view);
    }


    @Override
    public void getBusiSeq() {
        ARouter.getInstance().build("/electronic/ElectronicValidatePwdForOldAgeActivity")
                .navigation();
    }


}
