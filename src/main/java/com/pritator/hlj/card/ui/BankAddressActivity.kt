/*
 * Shows a paged list of bank outlets that can be filtered by bank and by district, with the device
 * coordinates sent on every outlet query. initView wires the shared RecyclerView and swipe layout,
 * asks the presenter for the bank and district option lists, starts location when permitted and
 * fires the first outlet query. Presenter callbacks then fill serviceBankList, districtList and
 * bankList. Filter picks come back through onActivityResult, which stores orgCode or areaCode and
 * restarts at page 1, while refresh and load-more reuse the stored filters and coordinates.
 * bankList is the list handed to the adapter, so query paths clear or append to it rather than
 * replace it.
 */
package com.pritator.hlj.card.ui

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.base.base.BaseRecycleViewActivity
import com.pritator.hlj.base.bean.MapIntentEntity
import com.pritator.hlj.base.utils.LocationUtils
import com.pritator.hlj.base.utils.MapPackageManager
import com.pritator.hlj.base.utils.PackgeTools
import com.pritator.hlj.base.utils.PermissionsUtils
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.card.R
import com.pritator.hlj.card.adapter.BankOutletAdapter
import com.pritator.hlj.card.bean.BankOutletEntity
import com.pritator.hlj.card.bean.DistrictEntity
import com.pritator.hlj.card.bean.ServiceBankEntity
import com.pritator.hlj.card.mvp.BankOutletPresenter
import com.pritator.hlj.card.mvp.IBankOutletView

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedList

/**
 * 银行合作网点
 */
@Route(path = "/card/BankAddressActivity", priority = 1)
class BankAddressActivity : BaseRecycleViewActivity(), IBankOutletView, LocationUtils.LocationCallback, BaseQuickAdapter.OnItemClickListener, BankOutletAdapter.MyInterface {

    private var adapter: BankOutletAdapter? = null
    /**
     * Builds the adapter only on the first call and returns the same instance afterwards, so the
     * repeated calls in initView attach the load-more and item-click listeners to the adapter
     * already set on mRecyclerView.
     */
    override fun setRecycleViewAdapter(): BaseQuickAdapter<Any, BaseViewHolder> {
        if (null == adapter) {
            adapter = BankOutletAdapter(bankList, this)
        }
        return adapter as BaseQuickAdapter<Any, BaseViewHolder>
    }

    private lateinit var presenter: BankOutletPresenter

    /**
     * Filled by onServiceBankSuccess with a leading placeholder entry; while it is empty, tapping
     * the bank row re-queries instead of opening the picker.
     */
    private var serviceBankList: LinkedList<ServiceBankEntity.BankBean> = LinkedList()
    private var districtList: LinkedList<DistrictEntity.DistrictBean> = LinkedList()

    override fun getLayoutId(): Int {
        return R.layout.activity_bank_address
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.bank_cooperation_network)
    }

    /**
     * Empty until the user picks a filter; both codes are sent as they are on every outlet query,
     * so "" is the starting state.
     */
    private var orgCode = ""
    private var areaCode = ""
    private var bankList: MutableList<Any> = ArrayList<Any>()
    /**
     * Stay 0.0 until onLocation fires, so any query sent before a fix, including the first one in
     * initView, carries 0.0 for both.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private val StringList = ArrayList<MapIntentEntity>()
    override fun initView(savedInstanceState: Bundle?) {

        Log.d("测试", "银行合作网点初始化")
        mRecyclerView = findViewById(com.pritator.hlj.base.R.id.rv_common_list_view)
        mSwipeRefreshLayout = findViewById(com.pritator.hlj.base.R.id.srl_common_swipe)
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mSwipeRefreshLayout.setOnRefreshListener(this)
        mRecyclerView.adapter = setRecycleViewAdapter()
        setRecycleViewAdapter().setOnLoadMoreListener(this, mRecyclerView)
        setRecycleViewAdapter().setOnItemClickListener(this)
        // Refreshing is set on and then off again a few lines later; the loading dialog shown next
        // is the only progress indicator left for the first load.
        mSwipeRefreshLayout.isRefreshing = true
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        presenter = BankOutletPresenter(this)
        mSwipeRefreshLayout.setRefreshing(false)
        showLoadingDialogCanCancelable()
        presenter.queryServiceBank()
        presenter.queryDistrict()

        //银行全查询回调
        findViewById<RelativeLayout>(R.id.rel_bank).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (serviceBankList != null && serviceBankList.size != 0) {
                    val intent = Intent(this@BankAddressActivity, FilterItemActivity::class.java)
                    intent.putExtra("filter_select", 1)
                    intent.putExtra("filter_list_data", serviceBankList as Serializable)
                    // 0x100 and 0x101 are reused as the resultCode values that onActivityResult
                    // switches on, so the picker must return the same numbers as result codes.
                    startActivityForResult(intent, 0x100)
                } else {
                    showLoadingDialogCanCancelable()
                    presenter.queryServiceBank()
                }
            }
        })

        //辖区查询回调
        findViewById<RelativeLayout>(R.id.rel_area).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@BankAddressActivity, FilterItemActivity::class.java)
                if (districtList != null && districtList.size != 0) {
                    intent.putExtra("filter_select", 2)
                    intent.putExtra("filter_list_data", districtList as Serializable)
                    startActivityForResult(intent, 0x101)
                } else {
                    showLoadingDialogCanCancelable()
                    presenter.queryDistrict()
                }
            }
        })
        //定位
        if (PermissionsUtils.isRequestPermission()) {
            if (PermissionsUtils.startRequestPermission(this,
                            PermissionsUtils.LOCATION_PERMISSIONS, 100)) {
                LocationUtils.getInstance().initLocationManager(this, this)
            }
        } else {
            LocationUtils.getInstance().initLocationManager(this, this)
        }
        // Runs right after location is requested, so it normally uses whatever coordinates are
        // stored at this point.
        presenter.queryBankOutletList(currentPageNo, longitude, latitude, orgCode, areaCode)

    }

    /**
     * 查询银行网点列表
     */
    public fun queryBankOutletList(view: View) {
        if (orgCode == null) {
            ToastUtils.showGravityShortToast(this, resources.getString(R.string.card_bank_filter_hints))
            return
        }
        if (areaCode == null) {
            ToastUtils.showGravityShortToast(this, resources.getString(R.string.card_district_filter_hints))
            return
        }
        showLoadingDialogCanCancelable()
        // Clearing before resetting to page 1 makes the next onFilterBankSuccess start a fresh
        // list instead of appending to old results.
        bankList.clear()
        currentPageNo = 1
        presenter.queryBankOutletList(currentPageNo, longitude, latitude, orgCode, areaCode)
    }

    /**
     * 查询银行数据成功
     */
    override fun onServiceBankSuccess(entity: ServiceBankEntity) {
        dismissLoadingDialog()
        if (entity.isSuccess && entity.data != null) {
            // The placeholder goes first and carries an empty orgCode, so choosing it puts orgCode
            // back to its starting value "".
            val bankBean = ServiceBankEntity.BankBean()
            bankBean.name = resources.getString(R.string.card_bank_filter_hint)
            bankBean.orgCode = ""
            serviceBankList?.addFirst(bankBean)
            serviceBankList?.addAll(entity.data!!)
        }

    }

    /**
     * 辖区查询数据成功
     */
    override fun onDistrictSuccess(entity: DistrictEntity) {
        dismissLoadingDialog()
        if (entity.isSuccess && entity.data != null) {
            // Same pattern as the bank list: a first entry with an empty areaCode, so choosing it
            // returns areaCode to "".
            val districtBean = DistrictEntity.DistrictBean()
            districtBean.areaName = resources.getString(R.string.card_district_filter_hint)
            districtBean.areaCode = ""
            districtList?.addFirst(districtBean)
            districtList?.addAll(entity.data!!)
        }
    }

    /**
     * 列表刷新数据
     */
    override fun refreshData() {
        super.refreshData()
        currentPageNo = 1
        bankList.clear()
        presenter.queryBankOutletList(currentPageNo, longitude, latitude, orgCode, areaCode)
    }

    /**
     * 列表加载更多数据
     */
    override fun onLoadMoreRequested() {
        // The page number sent is whatever currentPageNo holds after the base class handles the
        // load-more request.
        super.onLoadMoreRequested()
        presenter.queryBankOutletList(currentPageNo, longitude, latitude, orgCode, areaCode)
    }

    /**
     * 列表查询数据成功
     */
    override fun onFilterBankSuccess(entity: BankOutletEntity) {
        dismissLoadingDialog()
        mSwipeRefreshLayout.isRefreshing = false
        if (entity.isSuccess && entity.data != null) {
            // Each response page is appended, and the whole accumulated list is passed to
            // setListData, not just the new page.
            bankList?.addAll(entity.data?.data as List<BankOutletEntity.PageBean.BankListBean>)
            Log.d("数组大小" , bankList.size.toString() + "")
            setListData(isRefresh, bankList)
            // Paging stops once the rows held reach the server's count; for example, with count 25
            // and 10 rows per page, sizes go 10, 20, 25, and only the third response calls
            // loadMoreEnd.
            if (bankList.size >= entity.data!!.count) {
                setRecycleViewAdapter().loadMoreEnd(false)
            }
        } else {
            ToastUtils.showGravityShortToast(applicationContext, entity.message)
        }
    }

    /**
     * 列表加载数据失败回调
     *
     * @param what 标记请求
     */
    override fun onRequestFail(what: Int) {
        dismissLoadingDialog()
        // The error view's retry runs errorListener, which reruns refreshData with the current
        // filters; request type 3 also shows a long toast.
        requestErrorView(errorListener)
        if (what == 3) {
            ToastUtils.showGravityLongToast(this, getString(R.string.base_request_error))
        }
    }

    /**
     * 错误重试的事件
     */
    private val errorListener = View.OnClickListener {
        refreshData()
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据意图
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Branches on resultCode, not requestCode; the data is cast straight to the expected bean
        // type for each branch.
        when (resultCode) {
            0x100 -> {
                //银行筛选结果
                val bean = data?.getSerializableExtra("filter_select_data") as ServiceBankEntity.BankBean
                orgCode = bean.orgCode ?: ""
                val bankTextView = findViewById<TextView>(R.id.tv_bank_filter)
                bankTextView.text = bean.name
                // Changing either filter restarts the outlet list at page 1 with both stored
                // codes.
                queryBankOutletList(View(this))
            }
            0x101 -> {
                //辖区筛选结果
                val bean = data?.getSerializableExtra("filter_select_data") as DistrictEntity.DistrictBean
                areaCode = bean.areaCode ?: ""
                val districtTextView = findViewById<TextView>(R.id.tv_district_filter)
                districtTextView.text = bean.areaName
                queryBankOutletList(View(this))
            }
            0x102 -> {
                // A missing result intent or a null package name raises NullPointerException.
                val complainEntity = if (data != null) data!!.getSerializableExtra("filter_select_string_data") as MapIntentEntity else throw NullPointerException()
                val packeg = complainEntity!!.packageName
                if (packeg == null){
                    throw NullPointerException()
                }
                // Uses the destination kept by the last onNavigation call, passing longitude, then
                // latitude, then address.
                MapPackageManager.IntentMap(this, packeg!!, ToLongitude, ToLaittude, ToAddress)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Location starts only when PermissionsUtils reports the grant succeeded; a refusal just
        // shows a toast and coordinates stay 0.0.
        if (PermissionsUtils.requestPermissionResult(this, permissions, grantResults)) {
            LocationUtils.getInstance().initLocationManager(this, this)
        } else {
            ToastUtils.showGravityShortToast(this, resources.getString(R.string.location_permissions_prohibited))
        }
    }

    override fun onLocation(location: Location?) {
        // A null location puts both coordinates back to 0.0, which later queries then send.
        longitude = location?.longitude ?: 0.0
        latitude = location?.latitude ?: 0.0
    }

    override fun onDestroy() {
        // Location updates and the three presenter requests started by this screen are released
        // before the base teardown runs.
        LocationUtils.getInstance().stopLocation()
        presenter.cancelDistrict()
        presenter.cancelServiceBank()
        presenter.cancelBankOutletList()
        super.onDestroy()
        LogUtil.e(">>>>>>>>>>>>>>>>>>  BankAddressActivity  super.onDestroy()")
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun onPhoneCall(text: String) {


    }
    /**
     * Set by onNavigation and read later by the 0x102 branch of onActivityResult, so they hold the
     * most recently chosen outlet.
     */
    private var ToLongitude = ""
    private var ToLaittude = ""
    private var ToAddress = ""

    /**
     * 导航事件
     * @param position 位置
     */

    override fun onNavigation(position: Int) {
        // Positions outside bankList are ignored; items inside are cast to BankListBean, so
        // bankList must hold only those.
        if (position >= 0 && position < bankList.size) {
            val bean = bankList[position] as BankOutletEntity.PageBean.BankListBean
            // A null coordinate on the outlet throws here, because of the !! operator, before any
            // map call is made.
            ToLongitude = bean.longitude!!.toString() + ""
            ToLaittude = bean.latitude!!.toString() + ""
            ToAddress = bean.name + ""
            // Note the argument order differs from the MapPackageManager call: address, then
            // latitude, then longitude, plus the district TextView.
            PackgeTools.intentmap(this,ToAddress,ToLaittude,ToLongitude,findViewById<TextView>(R.id.tv_district_filter))


        }
    }
}
