/*
 * A single-page version of the same web view screen. onCreate puts one OldAgeWebFragment into the
 * pager without a tab row, makes it the doWithOnKeyDownFragment and then sends the request.
 * afterOnCallSuccess loads the URL of any item whose num is "8" or "5" into that fragment. The
 * fragment must exist before afterOnSceneResult runs, because the callback writes into it.
 */
package com.pritator.hlj.insurance.ui.pension.social_insurance;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.adapter.MedicalInsuranceTabAdapter;
import com.pritator.hlj.insurance.bean.person.old_age.OldAgeListEntity;
import com.pritator.hlj.insurance.ui.pension.UrlGetBaseActivity;
import com.pritator.hlj.insurance.ui.pension.old_age.OldAgeWebFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/insurance/SocialSecurityPaymentDetails", priority = 1)
public class SocialSecurityPaymentDetailsActivity extends UrlGetBaseActivity {
    private OldAgeWebFragment oldAgeWebFragment1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_social_security_payment_details;
    }


    @Override
    public void setTitleBar(@NotNull TitleBar bar) {
        bar.setTitle(R.string.insurance_social_security_payment_details);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //old age view pager
        ViewPager vodPrv = (ViewPager) findViewById(R.id.vp_top_tab_content);
        // The pager holds only one page, so a limit of 1 is enough.
        vodPrv.setOffscreenPageLimit(1);
        ArrayList<Fragment> mFraList = new ArrayList<>();
        // Must run before setAdapter so the adapter receives the fragment, and before the request
        // so the callback has a target.
        initAndAddFragment(mFraList);
        vodPrv.setAdapter(new MedicalInsuranceTabAdapter(getSupportFragmentManager(), mFraList));
        afterOnSceneResult();
    }

    private void initAndAddFragment(ArrayList<Fragment> mFraList) {
        oldAgeWebFragment1 = new OldAgeWebFragment();
        mFraList.add(oldAgeWebFragment1);
        doWithOnKeyDownFragment = oldAgeWebFragment1;
    }

    @Override
    protected void afterOnSceneResult() {
        showLoadingDialog();
        // The request tag "8" and the value "8" go to the inherited getData, and the reply is
        // parsed as OldAgeListEntity.
        getData("8", "/sisp/iface/elecard/getEleCardInfo",
                String.valueOf(8),
                OldAgeListEntity.class);
    }

    @Override
    protected <T> void afterOnCallSuccess(T data, String tag) {
        dismissLoadingDialog();
        if (data instanceof OldAgeListEntity) {
            OldAgeListEntity entity = (OldAgeListEntity) data;
            if (entity != null && entity.isSuccess() && entity.getData() != null) {
                // Both num "8" and num "5" target the only fragment, so when both are present, the
                // item that comes later in the list is loaded last. Other nums are ignored.
                for (OldAgeListEntity.DataBean item : entity.getData()) {
                    if (item.getNum() != null && item.getNum().equals(String.valueOf(8))) {
                        if (oldAgeWebFragment1 != null && entity != null && entity.getData() != null) {
                            oldAgeWebFragment1.loadURL(item.getUrl());
                        }
                        continue;
                    }
                    if (item.getNum() != null && item.getNum().equals("5")) {
                        if (oldAgeWebFragment1 != null && entity != null && entity.getData() != null) {
                            oldAgeWebFragment1.loadURL(item.getUrl());
                        }
                        continue;
                    }
                }
            } else {
                // Shown when the call did not succeed or returned no data list.
                showErrorMsgDialog("" + entity.getMessage());
            }
        }
    }

    
}
