/*
 * Shows two web pages in a two-tab pager and fills them from one server lookup. onCreate sets the
 * tab names from a string array, creates both OldAgeWebFragment pages and attaches the pager, then
 * calls afterOnSceneResult to start the request. The fragments must exist before that request is
 * sent, because afterOnCallSuccess loads each returned item's URL into one of them according to
 * its num. The inherited doWithOnKeyDownFragment field always points at the fragment on screen. It
 * is set at creation and then updated on every page change.
 */
package com.pritator.hlj.insurance.ui.pension.old_age;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pritator.hlj.base.utils.log.LogUtil;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.adapter.MedicalInsuranceTabAdapter;
import com.pritator.hlj.insurance.bean.person.old_age.OldAgeListEntity;
import com.pritator.hlj.insurance.ui.pension.UrlGetBaseActivity;
import com.pritator.hlj.insurance.widget.myTopTabLayoutGrayFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/insurance/OldAgeActivity", priority = 1)
public final class OldAgeActivity extends UrlGetBaseActivity {
    /**
     * Page 0 of the pager; it receives the URL of items whose num is "6" or "3".
     */
    private OldAgeWebFragment oldAgeWebFragment1;
    /**
     * Page 1 of the pager; it receives the URL of items whose num is "7" or "4".
     */
    private OldAgeWebFragment oldAgeWebFragment2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_old_age;
    }


    @Override
    public void setTitleBar(@NotNull TitleBar bar) {
        bar.setTitle(R.string.insurance_old_age);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //title tab
        myTopTabLayoutGrayFragment mtabFragment = (myTopTabLayoutGrayFragment) getSupportFragmentManager().findFragmentById(R.id.fm_top_tab_title);
        // The tab labels come from this array in order, so entry 0 labels the page holding
        // oldAgeWebFragment1.
        mtabFragment.setTopTabNames(getResources().getStringArray(R.array.arr_insurance_old_age_top_tab_name));

        //old age view pager
        ViewPager vodPrv = (ViewPager) findViewById(R.id.vp_top_tab_content);
        vodPrv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.e("onPageSelected");
                LogUtil.e(Integer.valueOf(position));
                // Any position other than 0 maps to the second fragment, which covers the two
                // pages this pager holds.
                if(position == 0) {
                    doWithOnKeyDownFragment = oldAgeWebFragment1;
                } else {
                    doWithOnKeyDownFragment = oldAgeWebFragment2;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit of 2 keeps both pages attached, so a URL loaded into the tab that is not visible
        // stays in place when the user swipes to it.
        vodPrv.setOffscreenPageLimit(2);
        ArrayList<Fragment> mFraList = new ArrayList<>();

        // Fills the list in page order (fragment 1, then fragment 2) and sets the initial
        // doWithOnKeyDownFragment before any page-change event can occur.
        initAndAddFragment(mFraList);
        vodPrv.setAdapter(new MedicalInsuranceTabAdapter(getSupportFragmentManager(), mFraList));
        ((TabLayout) (mtabFragment.mView.findViewById(R.id.tl_top_tab))).setupWithViewPager(vodPrv);
        // Runs last so that afterOnCallSuccess always finds both fragments created.
        afterOnSceneResult();
    }

    private void initAndAddFragment(ArrayList<Fragment> mFraList) {
        oldAgeWebFragment1 = new OldAgeWebFragment();
        oldAgeWebFragment2 = new OldAgeWebFragment();
        mFraList.add(oldAgeWebFragment1);
        mFraList.add(oldAgeWebFragment2);
        doWithOnKeyDownFragment = oldAgeWebFragment1;
    }

    @Override
    protected void afterOnSceneResult() {
        showLoadingDialog();
        // Passes the tag "6" and the string "6,7" to the inherited getData, and asks for the
        // response to be parsed as OldAgeListEntity.
        getData(String.valueOf(6), "/sisp/iface/elecard/getEleCardInfo",
                "6,7",
                OldAgeListEntity.class);
    }

    @Override
    protected <T> void afterOnCallSuccess(T data, String tag) {
        // The dialog is closed before the type check, so it closes whatever the payload turns out
        // to be.
        dismissLoadingDialog();
        if (data instanceof OldAgeListEntity) {
            OldAgeListEntity entity = (OldAgeListEntity) data;
            LogUtil.e(entity);
            if (entity != null && entity.isSuccess() && entity.getData() != null) {
                // Each item is routed by its num: "6" or "3" goes to the first tab, "7" or "4" to
                // the second, and other values are skipped. If a list holds both num 6 and num 3,
                // loadURL is called on fragment 1 twice, and the later item in the list is the
                // last call.
                for (OldAgeListEntity.DataBean item : entity.getData()) {
                    if (item.getNum() != null && item.getNum().equals(String.valueOf(6))) {
                        if (oldAgeWebFragment1 != null && entity != null && entity.getData() != null) {
                            oldAgeWebFragment1.loadURL(item.getUrl());
                        }
                        continue;
                    }
                    if (item.getNum() != null && item.getNum().equals(String.valueOf(7))) {
                        if (oldAgeWebFragment2 != null && entity != null && entity.getData() != null) {
                            oldAgeWebFragment2.loadURL(item.getUrl());
                        }
                        continue;
                    }
                    if (item.getNum() != null && item.getNum().equals("3")) {
                        if (oldAgeWebFragment1 != null && entity != null && entity.getData() != null) {
                            LogUtil.e(item.getUrl());
                            oldAgeWebFragment1.loadURL(item.getUrl());
                        }
                        continue;
                    }
                    if (item.getNum() != null && item.getNum().equals("4")) {
                        if (oldAgeWebFragment2 != null && entity != null && entity.getData() != null) {
                            LogUtil.e(item.getUrl());
                            oldAgeWebFragment2.loadURL(item.getUrl());
                        }
                        continue;
                    }
                }
            } else {
                // Reached when the response is not successful or its data list is null; it shows
                // the server message.
                showErrorMsgDialog("" + entity.getMessage());
            }
        }
    }
}
