/*
 * Reuses OldAgePresenter unchanged except getBusiSeq, which fetches nothing and instead opens the
 * ElectronicValidatePwdForQRActivity route through ARouter.
 */
package com.pritator.hlj.insurance.mvp.electronic_card;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pritator.hlj.insurance.mvp.person.old_age.OldAgeContract;
import com.pritator.hlj.insurance.mvp.person.old_age.OldAgePresenter;

/**
 * 显示二维码时获取流水号直接去校验密码
 *
 */

public class QRShowPresenter extends OldAgePresenter {
    public QRShowPresenter(OldAgeContract.View view) {
        super(view);
    }

    @Override
    public void getBusiSeq() {
        ARouter.getInstance().build("/electronic/ElectronicValidatePwdForQRActivity").navigation();
    }
}
