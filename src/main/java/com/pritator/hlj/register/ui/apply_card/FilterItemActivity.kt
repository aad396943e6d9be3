/*
 * Shows a full-screen pick list for one of thirteen kinds of choices and returns the tapped item
 * to the caller. initView reads the selector from FILTER_SELECT, casts the FILTER_LIST_DATA extra
 * to the matching bean list, and binds that list to a BankAdapter, AllDicAdapter or DicAdapter
 * with this activity as click listener. onItemClick then reads the same field and list, puts the
 * chosen bean under FILTER_SELECT_DATA with a selector-specific result code, and finishes. A touch
 * that no view consumes closes the screen without a result.
 */
package com.pritator.hlj.register.ui.apply_card

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.bean.MapIntentEntity
import com.pritator.hlj.register.R
import com.pritator.hlj.register.adapter.AllDicAdapter
import com.pritator.hlj.register.adapter.BankAdapter
import com.pritator.hlj.register.adapter.DicAdapter
import com.pritator.hlj.register.bean.AllDictionaryEntity
import com.pritator.hlj.register.bean.ApplyInformationDicListEntity
import com.pritator.hlj.register.bean.ApplyInformationEntity
import com.pritator.hlj.register.network.common.ApiConfig

import kotlinx.android.synthetic.main.dialog_popwindow_filter_view.*

class FilterItemActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {
    // Selector read once in initView; it decides both which list and adapter are bound and which
    // result code onItemClick sends. It stays 0 when the extra is absent, so no adapter is set and
    // nothing can be picked.
    private var whatSelect: Int = 0
    // Filled only for selectors 1 and 4; it stays null otherwise, so its index checks fall back to
    // a size of 0.
    private var serviceBankList: List<ApplyInformationEntity.Bean>? = null
    private var MapList: List<MapIntentEntity>? = null
    // Shared by selectors 2, 3 and 13. The empty default lets onItemClick use its size without
    // null checks.
    private var alldicList: List<AllDictionaryEntity.Bean> = ArrayList()
    // Shared by selectors 5 through 12, with the same empty default as alldicList.
    private var peopletypeList: List<ApplyInformationDicListEntity.Bean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.dialog_popwindow_filter_view
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Makes the window cover the whole screen, so taps around pop_layout land inside this
        // activity and reach onTouchEvent.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        rv_filter_list_view.layoutManager = LinearLayoutManager(this)
        // The caller must put an Int here and a Serializable list of the matching bean type under
        // FILTER_LIST_DATA. If the list extra is missing, the non-null cast throws before any
        // adapter is set.
        whatSelect = intent.getIntExtra(ApiConfig.FILTER_SELECT, 0)
        // Branches come in three groups: 1 and 4 use bank beans, 2, 3 and 13 use
        // AllDictionaryEntity beans, and 5 to 12 use ApplyInformationDicListEntity beans. Each
        // branch assigns the field that onItemClick later indexes, so the field and adapter list
        // stay the same object.
        when (whatSelect) {
            1 -> {
                // The cast is unchecked. A list holding another bean type gets through here and
                // fails only when an element is used as a Bean.
                serviceBankList = intent.getSerializableExtra(ApiConfig.FILTER_LIST_DATA) as List<ApplyInformationEntity.Bean>
                val serviceBankAdapter = BankAdapter(serviceBankList)
                rv_filter_list_view.adapter = serviceBankAdapter
                serviceBankAdapter.setOnItemClickListener(this)
                serviceBankAdapter.loadMoreComplete()
            }
            2 -> {
                // Selectors 2, 3 and 13 share this field and adapter type. Only the result code
                // sent from onItemClick tells them apart.
                alldicList = intent.getSerializableExtra(ApiConfig.FILTER_LIST_DATA) as List<AllDictionaryEntity.Bean>
                val nationAdapter = AllDicAdapter(alldicList)
                rv_filter_list_view.adapter = nationAdapter
                nationAdapter.setOnItemClickListener(this)
                nationAdapter.loadMoreComplete()
            }

            3 -> {
                alldicList = intent.getSerializableExtra(ApiConfig.FILTER_LIST_DATA) as List<AllDictionaryEntity.Bean>
                val peopleTypeAdapter = AllDicAdapter(alldicList)
                rv_filter_list_view.adapter = peopleTypeAdapter
                peopleTypeAdapter.setOnItemClickListener(this)
                peopleTypeAdapter.loadMoreComplete()
            }
            4 -> {
                serviceBankList = intent.getSerializableExtra(ApiConfig.FILTER_LIST_DATA) as List<ApplyInformationEntity.Bean>
                val bankAdapter = BankAdapter(serviceBankList)
                rv_filter_list_view.adapter = bankAdapter
                bankAdapter.setOnItemClickListener(this)
                bankAdapter.loadMoreComplete()

            }
            5 -> {
                // Selectors 5 to 12 differ only in their data and in the result code used by
                // onItemClick.
                peopletypeList = intent.getSerializableExtra(ApiConfig.FILTER_LIST_DATA) as List<ApplyInformationDicListEntity.Bean>
                val peopletypeAdapter = DicAdapter(peopletypeList)
                rv_filter_list_view.adapter = peopletypeAdapter
                peopletypeAdapter.setOnItemClickListener(this)
                peopletypeAdapter.loadMoreComplete()
            }
            6 -> {
                peopletypeList = intent.getSerializableExtra(ApiConfig.FILTER_LIST_DATA) as List<ApplyInformationDicListEntity.Bean>
                val sexAdapter = DicAdapter(peopletypeList)
                rv_filter_list_view.adapter = sexAdapter
                sexAdapter.setOnItemClickListener(this)
                sexAdapter.loadMoreComplete()
            }
            7 -> {
                peopletypeList = intent.getSerializableExtra(ApiConfig.FILTER_LIST_DATA) as List<ApplyInformationDicListEntity.Bean>
                val XE073Adapter = DicAdapter(peopletypeList)
                rv_filter_list_view.adapter = XE073Adapter
                XE073Adapter.setOnItemClickListener(this)
                XE073Adapter.loadMoreComplete()
            }
            8 -> {
                peopletypeList = intent.getSerializableExtra(ApiConfig.FILTER_LIST_DATA) as List<ApplyInformationDicListEntity.Bean>
                val XE055Adapter = DicAdapter(peopletypeList)
                rv_filter_list_view.adapter = XE055Adapter
                XE055Adapter.setOnItemClickListener(this)
                XE055Adapter.loadMoreComplete()
            }
            9 -> {
                peopletypeList = intent.getSerializableExtra(ApiConfig.FILTER_LIST_DATA) as List<ApplyInformationDicListEntity.Bean>
                val XE109Adapter = DicAdapter(peopletypeList)
                rv_filter_list_view.adapter = XE109Adapter
                XE109Adapter.setOnItemClickListener(this)
                XE109Adapter.loadMoreComplete()
            }
            10 -> {
                peopletypeList = intent.getSerializableExtra(ApiConfig.FILTER_LIST_DATA) as List<ApplyInformationDicListEntity.Bean>
                val XE011Adapter = DicAdapter(peopletypeList)
                rv_filter_list_view.adapter = XE011Adapter
                XE011Adapter.setOnItemClickListener(this)
                XE011Adapter.loadMoreComplete()
            }
            11 -> {
                peopletypeList = intent.getSerializableExtra(ApiConfig.FILTER_LIST_DATA) as List<ApplyInformationDicListEntity.Bean>
                val XE124Adapter = DicAdapter(peopletypeList)
                rv_filter_list_view.adapter = XE124Adapter
                XE124Adapter.setOnItemClickListener(this)
                XE124Adapter.loadMoreComplete()
            }
            12 -> {
                peopletypeList = intent.getSerializableExtra(ApiConfig.FILTER_LIST_DATA) as List<ApplyInformationDicListEntity.Bean>
                val XE125Adapter = DicAdapter(peopletypeList)
                rv_filter_list_view.adapter = XE125Adapter
                XE125Adapter.setOnItemClickListener(this)
                XE125Adapter.loadMoreComplete()
            }
            13 -> {
                alldicList = intent.getSerializableExtra(ApiConfig.FILTER_LIST_DATA) as List<AllDictionaryEntity.Bean>
                val religionAdapter = AllDicAdapter(alldicList)
                rv_filter_list_view.adapter = religionAdapter
                religionAdapter.setOnItemClickListener(this)
                religionAdapter.loadMoreComplete()
            }
        }

        /**
         * 屏蔽外部点击dialog反向退出弹出框
         */
        pop_layout.setOnClickListener {
        }


    }


    // The activity receives a touch only when no view has consumed it. Clicks on pop_layout are
    // taken by its empty listener, so only touches outside it get here. Any such event, even the
    // first down, closes the screen without calling setResult, so the caller sees a cancelled
    // result.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        finish()
        return true
    }

    // The position is checked against the list field chosen for the current selector, not against
    // the adapter passed in. An out-of-range position or an unmatched selector sets no result but
    // still closes the screen.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Result codes run 256 to 265 for selectors 1 to 10, then jump to 272, 273 and 274 for 11,
        // 12 and 13. The caller has to match these exact values.
        if (whatSelect == 1) {
            //银行
            if (position >= 0 && position < (serviceBankList?.size ?: 0)) {
                val intent = Intent()
                // The ?. call cannot yield null here, because the range check above already proved
                // that the list is non-null and large enough.
                intent.putExtra(ApiConfig.FILTER_SELECT_DATA, serviceBankList?.get(position))
                // Example: selector 1 with position 0 returns the first bank bean under result
                // code 256.
                setResult(256, intent)
            }
        } else if (whatSelect == 2) {
            //民族
            if (position >= 0 && position < alldicList.size) {
                val intent = Intent()
                // Selectors 2 and 3 put the same kind of bean from the same field. Only the codes
                // 257 and 258 let the caller tell them apart.
                intent.putExtra(ApiConfig.FILTER_SELECT_DATA, alldicList[position])
                setResult(257, intent)
            }
        } else if (whatSelect == 3) {
            //人员类别
            if (position >= 0 && position < alldicList.size) {
                val intent = Intent()
                intent.putExtra(ApiConfig.FILTER_SELECT_DATA, alldicList[position])
                setResult(258, intent)
            }
        } else if (whatSelect == 4) {
            //开户银行
            if (position >= 0 && position < (serviceBankList?.size ?: 0)) {
                val intent = Intent()
                intent.putExtra(ApiConfig.FILTER_SELECT_DATA, serviceBankList?.get(position))
                // Same bank data as selector 1, but the code 259 routes it differently in the
                // caller.
                setResult(259, intent)
            }
        } else if (whatSelect == 5) {
            //征地类别
            if (position >= 0 && position < peopletypeList.size) {
                val intent = Intent()
                intent.putExtra(ApiConfig.FILTER_SELECT_DATA, peopletypeList[position])
                // Selectors 5 to 12 all index peopletypeList, so the codes 260 to 265, 272 and 273
                // are the only difference between them.
                setResult(260, intent)
            }
        } else if (whatSelect == 6) {
            //性别
            if (position >= 0 && position < peopletypeList.size) {
                val intent = Intent()
                intent.putExtra(ApiConfig.FILTER_SELECT_DATA, peopletypeList[position])
                setResult(261, intent)
            }
        } else if (whatSelect == 7) {
            //婚姻状况 是否盲哑听残疾人
            if (position >= 0 && position < peopletypeList.size) {
                val intent = Intent()
                intent.putExtra(ApiConfig.FILTER_SELECT_DATA, peopletypeList[position])
                setResult(262, intent)
            }
        } else if (whatSelect == 8) {
            //是否行为能力 是否监护人
            if (position >= 0 && position < peopletypeList.size) {
                val intent = Intent()
                intent.putExtra(ApiConfig.FILTER_SELECT_DATA, peopletypeList[position])
                setResult(263, intent)
            }
        } else if (whatSelect == 9) {
            // -家庭成员类别
            if (position >= 0 && position < peopletypeList.size) {
                val intent = Intent()
                intent.putExtra(ApiConfig.FILTER_SELECT_DATA, peopletypeList[position])
                setResult(264, intent)
            }
        } else if (whatSelect == 10) {
            // -文化
            if (position >= 0 && position < peopletypeList.size) {
                val intent = Intent()
                intent.putExtra(ApiConfig.FILTER_SELECT_DATA, peopletypeList[position])
                setResult(265, intent)
            }
        } else if (whatSelect == 11) {
            //有效证件类型
            if (position >= 0 && position < peopletypeList.size) {
                val intent = Intent()
                intent.putExtra(ApiConfig.FILTER_SELECT_DATA, peopletypeList[position])
                // Example: selector 11 with a valid position returns code 272, not 266, because
                // the sequence skips after 265.
                setResult(272, intent)
            }
        } else if (whatSelect == 12) {
            //证件生效有效期
            if (position >= 0 && position < peopletypeList.size) {
                val intent = Intent()
                intent.putExtra(ApiConfig.FILTER_SELECT_DATA, peopletypeList[position])
                setResult(273, intent)
            }
        }else if (whatSelect == 13) {
            //国籍
            if (position >= 0 && position < alldicList.size) {
                val intent = Intent()
                intent.putExtra(ApiConfig.FILTER_SELECT_DATA, alldicList[position])
                // Selector 13 reuses alldicList like 2 and 3 and sends the last code, 274.
                setResult(274, intent)
            }
        }

        // Runs on every click, so a tap always closes the picker whether or not a result was set.
        finish()

    }

    // Both exit paths, a touch in onTouchEvent and a pick in onItemClick, go through this
    // override, so each closes with the same slide animation.
    override fun finish() {
        // The transition is set after super.finish so that it applies to this closing of the
        // activity.
        super.finish()
        overridePendingTransition(
                R.anim.slide_in_bottom,
                R.anim.slide_out_bottom)
    }

}
