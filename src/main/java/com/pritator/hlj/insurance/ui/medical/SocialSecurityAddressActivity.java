/*
 * Lists social security offices for a chosen district and hands a selected office's location to a
 * map app. initView loads the district list through SocialSecurityPresenter, starts location
 * updates once permission allows, and sends the first office query. The presenter answers through
 * onDistrictSuccess, onFilterBankSuccess and onRequestFail. The district choice and the map-app
 * choice come back from other screens through onActivityResult, while onLocation keeps longitude
 * and latitude current for later queries.
 */
package com.pritator.hlj.insurance.ui.medical;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.base.base.BaseRecycleViewActivity;
import com.pritator.hlj.base.bean.MapIntentEntity;
import com.pritator.hlj.base.utils.LocationUtils;
import com.pritator.hlj.base.utils.MapPackageManager;
import com.pritator.hlj.base.utils.PackgeTools;
import com.pritator.hlj.base.utils.PermissionsUtils;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.adapter.BankOutletAdapter;
import com.pritator.hlj.insurance.bean.BankOutletEntity;
import com.pritator.hlj.insurance.bean.DistrictEntity;
import com.pritator.hlj.insurance.mvp.IBankOutletView;
import com.pritator.hlj.insurance.mvp.SocialSecurityPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 社保机构
 */
@Route(path = "/insurance/SocialSecurityAddressActivity", priority = 1)
public class SocialSecurityAddressActivity extends BaseRecycleViewActivity implements IBankOutletView, LocationUtils.LocationCallback, BankOutletAdapter.MyInterface {
    private BaseQuickAdapter adapter;
    /**
     * Backs the adapter directly: setRecycleViewAdapter passes this same list to
     * BankOutletAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private final List bankList = new ArrayList();
    private TextView tv_district_filter;
    private RelativeLayout rel_area;
    /**
     * Filled by onDistrictSuccess with a placeholder first entry; while it is empty, the area
     * button re-queries instead of opening the picker.
     */
    private ArrayList<DistrictEntity.DistrictBean> districtList = new ArrayList<>();
    private List<MapIntentEntity> StringList = new ArrayList<>();
    /**
     * 区域
     */
    private String areaCode = "";

    /**
     * 当前经度
     */
    public double longitude = 0.0;
    /**
     * 当前纬度
     */
    public double latitude = 0.0;

    /**
     * Destination of the office last tapped in onNavigation, kept as strings for the map launch in
     * the 0x102 branch of onActivityResult.
     */
    private String ToLongitude = "";
    private String ToLaittude = "";
    private String ToAddress = "";


    private SocialSecurityPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_social_security;
    }

    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle(R.string.medical_service_title2);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_district_filter = findViewById(R.id.tv_district_filter);
        rel_area = findViewById(R.id.rel_area);
        presenter = new SocialSecurityPresenter(this);
        showLoadingDialogCanCancelable();
        presenter.queryDistrict();
        rel_area.setOnClickListener(v -> {
            // Retries the district request when the earlier one failed or returned nothing, since
            // an empty list cannot be offered in the picker.
            if (districtList == null || districtList.size() == 0) {
                showLoadingDialogCanCancelable();
                presenter.queryDistrict();
            } else {
                Intent cardIntent = new Intent(this, FilterItemActivity.class);
                cardIntent.putExtra("filter_select", 2);
                cardIntent.putExtra("filter_list_data", districtList);
                // The picker is opened with request code 0x101, and onActivityResult takes its
                // answer from the 0x101 branch of the result code.
                startActivityForResult(cardIntent, 0x101);
            }

        });

        // Where runtime permission is needed, location starts here only when
        // startRequestPermission returns true; otherwise it waits for onRequestPermissionsResult
        // after request 0x64 is answered.
        if (PermissionsUtils.isRequestPermission()) {
            if (PermissionsUtils.startRequestPermission(this, PermissionsUtils.LOCATION_PERMISSIONS, 0x64)) {
                LocationUtils.Companion.getInstance().initLocationManager(this, this);
            }
        }else {
            LocationUtils.Companion.getInstance().initLocationManager(this, this);
        }
        // Pull-to-refresh is off and load-more is ended up front, so the list shows one query's
        // results with no paging.
        mSwipeRefreshLayout.setEnabled(false);
        setRecycleViewAdapter().loadMoreEnd(false);
        // Unless a fix has already reached onLocation, this first query sends 0.0 for both
        // coordinates; a new View is built only to fill the click-handler parameter.
        queryBankOutletList(new View(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code set by the launched screen, not the request code: 0x101
        // brings a chosen district and 0x102 a chosen map app.
        switch (resultCode) {
            case 0x101: {
                DistrictEntity.DistrictBean bean = (DistrictEntity.DistrictBean) data.getSerializableExtra("filter_select_data");
                // The new code takes effect on the next queryBankOutletList call; picking a
                // district does not start a query here.
                areaCode = bean.getAreaCode();
                tv_district_filter.setText(bean.getAreaName());
                break;
            }
            case 0x102:
                MapIntentEntity item = (MapIntentEntity) data.getSerializableExtra("filter_select_string_data");
                MapPackageManager.IntentMap(this, item.getPackageName(), ToLongitude, ToLaittude, ToAddress);
                break;
            default:
                break;
        }
    }

    /**
     * Takes a View so it can also serve as a click handler.
     */
    public void queryBankOutletList(View view) {
        // Only null stops the query with a hint toast; the empty code of the placeholder district
        // is sent as is.
        if (areaCode == null) {
            ToastUtils.INSTANCE.showGravityShortToast(this, getResources().getString(R.string.card_district_filter_hints));
            return;
        }
        showLoadingDialog();
        presenter.queryBankOutletList(longitude, latitude, "ybj", areaCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal only shows a toast, so later queries keep the 0.0 or last known coordinates.
        if (PermissionsUtils.requestPermissionResult(this, permissions, grantResults)) {
            LocationUtils.Companion.getInstance().initLocationManager(this, this);

        } else {
            ToastUtils.INSTANCE.showGravityShortToast(this, getResources().getString(R.string.location_permissions_prohibited));
        }
    }


    @Override
    public void onPhoneCall(@NotNull String s) {

    }

    @Override
    public void onDistrictSuccess(@NotNull DistrictEntity districtEntity) {
        dismissLoadingDialog();
        // The list is rebuilt with a placeholder holding an empty area code first, then the
        // server's districts, so three returned districts give four entries.
        if (districtEntity.isSuccess() && districtEntity.getData() != null) {
            if (districtEntity.getData() != null) {
                districtList.clear();
                DistrictEntity.DistrictBean districtBean = new DistrictEntity.DistrictBean();
                districtBean.setAreaCode("");
                districtBean.setAreaName(getResources().getString(R.string.card_district_filter_hint));
                districtList.add(districtBean);
                districtList.addAll(districtEntity.getData());
            }

        } else {
            ToastUtils.INSTANCE.showGravityShortToast(this, districtEntity.getMessage());
        }
    }

    @Override
    public void onFilterBankSuccess(@NotNull BankOutletEntity bankOutletEntity) {
        dismissLoadingDialog();
        if (bankOutletEntity.isSuccess() && bankOutletEntity.getData() != null) {
            // Each response replaces the list rather than appending; with a count of 8 and 8 items
            // returned, 8 >= 8 ends load-more.
            bankList.clear();
            bankList.addAll(bankOutletEntity.getData().getData());
            setListData(isRefresh(), bankList);
            if (bankList.size() >= bankOutletEntity.getData().getCount()) {
                setRecycleViewAdapter().loadMoreEnd(false);
            }
        } else {
            ToastUtils.INSTANCE.showGravityShortToast(this, bankOutletEntity.getMessage());
        }
    }

    @Override
    public void onRequestFail(int requestCode) {
        dismissLoadingDialog();
        // Only request code 0x03 shows the error toast; other failures just close the loading
        // dialog.
        if (requestCode == 0x03) ToastUtils.INSTANCE.showGravityShortToast(this, getString(R.string.base_request_error));
    }

    @Override
    public void onLocation(@Nullable Location location) {
        // A null location resets both coordinates to 0 instead of keeping an older fix.
        if (location == null) {
            longitude = 0;
            latitude = 0;
        } else {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        Log.d("经纬度", longitude + "&&&" + latitude);
    }

    /**
     * 关闭 资源 释放
     */
    @Override
    protected void onDestroy() {
        // Location runs on a shared singleton, so it is stopped here, and both pending presenter
        // requests are cancelled, before super.onDestroy().
        LocationUtils.Companion.getInstance().stopLocation();
        presenter.cancelBankOutletList();
        presenter.cancelQueryDistrict();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @NotNull
    @Override
    public BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter() {
        // Created once and reused, with this activity passed to the adapter as its callback.
        if (adapter == null) {
            adapter = new BankOutletAdapter(bankList, this);
        }
        return adapter;
    }

    /**
     * 点击导航
     */
    @Override
    public void onNavigation(int position) {

        // Positions outside the list are ignored; the coordinates become strings by concatenation,
        // so a latitude of 45.75 is stored as "45.75".
        if (position < bankList.size()) {
            BankOutletEntity.PageBean.BankListBean model = (BankOutletEntity.PageBean.BankListBean) bankList.get(position);
            ToLongitude = model.getLongitude() + "";
            ToLaittude = model.getLatitude() + "";
            ToAddress = model.getName();

            // Latitude is passed before longitude here, the reverse of the
            // MapPackageManager.IntentMap call in onActivityResult.
            PackgeTools.intentmap(this, ToAddress, ToLaittude, ToLongitude,tv_district_filter);


        }
    }

}
