/*
 * Reuses the whole flow of OfflineScanCodeShoppingActivity, including its layout, card lookup and
 * navigation, and changes only the title shown in the title bar.
 */
package com.pritator.hlj.insurance.ui.electronic_card;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.insurance.R;

import org.jetbrains.annotations.NotNull;

/**
 * 线下医保结算
 */
@Deprecated
@Route(path = "/insurance/OfflineMedicalInsuranceSettlementActivity")
public final class OfflineMedicalInsuranceSettlementActivity extends OfflineScanCodeShoppingActivity {

    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        titleBar.setTitle(R.string.insurance_offline_medical_insurance_settlement);
    }
}
