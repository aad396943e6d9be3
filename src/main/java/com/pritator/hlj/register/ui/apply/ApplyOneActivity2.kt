/*
 * Collects the first page of an ID-card application: it fills the form from the parameter object
 * in Const.mApplyCardParam, lets the user pick sex, nation, education and household type from
 * dictionary lists, and pick birth and validity dates. Right after setup it loads the four
 * dictionaries one after another through ApplyCardNationPresenter, and onSuccess moves the
 * initList counter from one group to the next. Picks come back through onActivityResult and are
 * written into mParam. The next button checks the fields in order and copies the screen text into
 * mParam. It then asks the server to check the ID validity, compares the birthday with the ID
 * number and, once the user confirms, opens PhotoStandardActivity.
 */
package com.pritator.hlj.register.ui.apply

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.bigkoo.pickerview.TimePickerView
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.bean.param.register.ApplyCardParam
import com.pritator.hlj.base.utils.BaseRegexUtil
import com.pritator.hlj.base.utils.TimeMyUtils
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.utils.time.TimeUtil
import com.pritator.hlj.base.widget.ClearEditText
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.ApplyInformationDicListEntity
import com.pritator.hlj.register.bean.param.CheckCardValidityParam
import com.pritator.hlj.register.bean.param.IdNameParam
import com.pritator.hlj.register.bean.param.receive.ReplyBaseResultBean
import com.pritator.hlj.register.mvp.ApplyCardNationPresenter
import com.pritator.hlj.register.mvp.IApplyNationView
import com.pritator.hlj.register.network.common.ApiConfig
import com.pritator.hlj.register.network.common.ApiConfig.FILTER_LIST_DATA
import com.pritator.hlj.register.network.common.ApiConfig.FILTER_SELECT
import com.pritator.hlj.register.network.common.ApiConfig.FILTER_SELECT_DATA
import com.pritator.hlj.register.network.request.CardApplyRequestImpl
import com.pritator.hlj.register.network.subscribers.ProgressSubscriber
import com.pritator.hlj.register.network.subscribers.SubscriberResultListener
import com.pritator.hlj.register.ui.apply_card.FilterItemActivity
import com.pritator.hlj.register.ui.base.MyBaseActivity
import com.pritator.hlj.register.util.constant.Const
import com.pritator.hlj.register.util.ui.dialog.DialogUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Serves as the click listener for the next button only, and as the IApplyNationView that
 * ApplyCardNationPresenter reports dictionary results to.
 */
class ApplyOneActivity2 : MyBaseActivity(), View.OnClickListener,
    IApplyNationView {
    private val name = JinLinApp.getAccountName()

    private val numberText = JinLinApp.getSfzh()
    private lateinit var tv_apply_account_character: TextView
    private lateinit var tv_apply_guardianname: ClearEditText
    private lateinit var tv_apply_guardiansfzh: ClearEditText
    private lateinit var tv_apply_guardianmobile: ClearEditText
    private lateinit var tv_apply_guardianrelation: ClearEditText
    lateinit var layout_guardian: LinearLayout
    private lateinit var  tv_apply_phone :ClearEditText
    private lateinit var  tv_apply_postal:ClearEditText
    private lateinit var tv_apply_education: TextView
    private lateinit var tv_card_type: TextView
    private lateinit var tv_apply_state: TextView
    private lateinit var tv_apply_idcardno: TextView
    private lateinit var tv_apply_name: TextView
    private lateinit var tv_apply_nation: TextView
    private lateinit var tv_apply_sex: TextView
    private lateinit var tv_apply_address: TextView //地址
    lateinit var tv_apply_birth: TextView
    lateinit var tv_apply_validthru: TextView
    lateinit var mTimePvEntryLimit: TimePickerView
    lateinit var birthDayLimit: TimePickerView
    /**
     * The application parameters this page reads and changes in place. It is null only if
     * Const.mApplyCardParam is null, in which case the later mParam!! calls throw.
     */
    var mParam: ApplyCardParam? = null
    /**
     * Dictionary entries that onSuccess fills. Each list is passed whole as an extra to
     * FilterItemActivity, and onClick searches it to turn a shown name into its code.
     */
    private var genderList = ArrayList<ApplyInformationDicListEntity.Bean>()   //性别
    private var nationList = ArrayList<ApplyInformationDicListEntity.Bean>()   //民族
    private var educationList = ArrayList<ApplyInformationDicListEntity.Bean>()  //学历
    private var accountCharacterList = ArrayList<ApplyInformationDicListEntity.Bean>() //户口性质
    private lateinit var presenter: ApplyCardNationPresenter
    /**
     * Progress of the startup dictionary chain: 1 sex, 2 nation, 3 education, 4 household type,
     * then 0 when done. onFailed does not move it, so a failed step halts the chain at that stage.
     */
    private var initList: Int? = null
    private val dialogListener = DialogInterface.OnClickListener { dialog, which ->
        showToast("onClick()")
    }
    var flagnext = false
    /**
     * Holds the ID validity end date as yyyy-MM-dd text. onClick compares it with nowdate.
     */
    var educationLimit = ""    // 有效期限

    /**
     * Today's date, built in onCreate. It is the fallback for both dates and the reference for the
     * date checks.
     */
    private var nowdate = ""
    /**
     * Birthday as yyyy-MM-dd text. nextSetp compares it with the ID number, and it drives the
     * under-16 guardian check.
     */
    var birthDay = ""
    /**
     * Working codes for the validation in onClick. onClick reloads them from mParam's code fields
     * before checking, so values set elsewhere matter only through mParam.
     */
    private var str_gender: String? = "" //性别code
    private var str_nationcode: String? = "" //民族code
    private var str_education: String? = ""  //学历code
    private var str_accountCharacter: String? = "" //户口性质code
    /**
     * Dictionary group requested by a tap on an unloaded field. onSuccess uses it to choose the
     * list to refill, then clears it.
     */
    private var groupId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_register_card_apply_one2
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("信息填写")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Taken first because showContent and the date parsing below both read it.
        mParam = Const.mApplyCardParam
        ToastUtils.showGravityLongToast(this, "未成年人申领需要手动将信息改成本人的证件信息")
        // init must run before showContent and the listeners below, because it binds every
        // lateinit view they touch.
        init()
        showContent()
        findViewById<Button>(R.id.btn_apply_one_next).setOnClickListener(this)    //下一步

        // The tap handlers and the chain at the end of onCreate both call this presenter. It is
        // created before any of them can run.
        presenter = ApplyCardNationPresenter(this)

        tv_apply_sex?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A loaded list opens the picker at once. An empty list starts a load instead, and
                // the picker opens only on a later tap once onSuccess has filled the list.
                if (null != genderList && genderList.size > 0) {
                    //填充数据到弹窗
                    val intent = Intent(this@ApplyOneActivity2, FilterItemActivity::class.java)
                    intent.putExtra(FILTER_SELECT, 10)
                    intent.putExtra(ApiConfig.FILTER_LIST_DATA, genderList)
                    // The request code used here matches the branch in onActivityResult that reads
                    // this pick.
                    startActivityForResult(intent, 265)
                } else {
                    // The loading dialog is closed by onSuccess or onFailed. groupId tells
                    // onSuccess which list this response belongs to.
                    showLoadingDialog()
                    groupId = "sex"
                    presenter.getNation(groupId, "")
                }
            }
        })


        tv_apply_nation?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null != nationList && nationList.size > 0) {
                    //填充数据到弹窗
                    val intent = Intent(this@ApplyOneActivity2, FilterItemActivity::class.java)
                    intent.putExtra(FILTER_SELECT, 11)
                    intent.putExtra(FILTER_LIST_DATA, nationList)
                    startActivityForResult(intent, 272)
                } else {
                    showLoadingDialog()
                    groupId = "nation"
                    presenter.getNation(groupId, "")
                }

            }
        })


        tv_apply_education?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null != educationList && educationList.size > 0) {
                    //填充数据到弹窗
                    val intent = Intent(this@ApplyOneActivity2, FilterItemActivity::class.java)
                    intent.putExtra(FILTER_SELECT, 12)
                    intent.putExtra(FILTER_LIST_DATA, educationList)
                    startActivityForResult(intent, 273)
                } else {
                    showLoadingDialog()
                    groupId = "education"
                    presenter.getNation(groupId, "")
                }
            }
        })


        tv_apply_account_character?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null != accountCharacterList && accountCharacterList.size > 0) {
                    //填充数据到弹窗
                    val intent = Intent(this@ApplyOneActivity2, FilterItemActivity::class.java)
                    intent.putExtra(FILTER_SELECT, 6)
                    intent.putExtra(FILTER_LIST_DATA, accountCharacterList)
                    startActivityForResult(intent, 261)
                } else {
                    showLoadingDialog()
                    groupId = "accountProties"
                    presenter.getNation(groupId, "")
                }
            }
        })
        // Month and day are not zero-padded, so a single-digit month or day stays one digit. This
        // differs from the two-digit text the date pickers produce.
        nowdate = Calendar.getInstance().get(Calendar.YEAR).toString() + "-" + (Calendar.getInstance().get(
            Calendar.MONTH
        ) + 1) + "-" + Calendar.getInstance().get(Calendar.DATE)
        val mEffectivedate: String? = mParam?.certValidity
        // Relies on showContent having already cut certValidity down to the part after the dash.
        // An eight-character yyyyMMdd value becomes yyyy-MM-dd; any other length falls back to
        // today.
        if (null != mEffectivedate && mEffectivedate.length == 8) {

            val year = mEffectivedate.substring(0, 4)
            val month = mEffectivedate.substring(4, 6)
            val day = mEffectivedate.substring(6, 8)
            educationLimit = "$year-$month-$day"
            Log.d("日期", educationLimit + "")
        } else {
            educationLimit = nowdate
            Log.d("日期2", educationLimit + "")
        }

        var resultDate = listOf<String>()

        // A null mParam or birthday makes the !! throw, and the catch leaves resultDate empty. The
        // birthday then falls back to today below.
        try {
            resultDate = mParam?.birthday?.split("-")!!
        } catch (error: Exception) {}

        // Only text with exactly two dashes is accepted, and it is rebuilt unchanged. Any other
        // shape, such as digits with no separators, gives today's date instead.
        if (resultDate.size == 3) {
            birthDay = resultDate[0] + "-" + resultDate[1] + "-" + resultDate[2]
            Log.d("日期3", birthDay + "")
        } else {
            birthDay = nowdate
            Log.d("日期4", birthDay + "")
        }

        // 选择身份证有效期
        tv_apply_validthru?.setOnClickListener {
            // A new picker is built on every tap. The selected date updates the text field and
            // educationLimit as yyyy-MM-dd, and mParam as yyyyMMdd.
            mTimePvEntryLimit = TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, _ ->
                educationLimit = TimeUtil.date2String("yyyy-MM-dd", date) ?: ""
                tv_apply_validthru.text = educationLimit
                // The compact yyyyMMdd form matches what showContent leaves in certValidity, and
                // it is what checkCertValidity sends.
                mParam?.certValidity = TimeUtil.date2String("yyyyMMdd", date)
            }).build()
            mTimePvEntryLimit.show()
        }
        // The guardian section is shown only for applicants under 16, judged from birthDay at
        // creation time and on each birthday pick. Const.IS_ADULT is shared state, and onClick
        // reads it to decide whether the guardian fields are required; an adult's birthday sets it
        // back, as a minor's picked on an earlier visit may have cleared it.
        if (TimeUtil.getAge(birthDay) < 16) {
            //小于16岁填写监护人信息
            Const.IS_ADULT=false
            layout_guardian.visibility = View.VISIBLE
        } else {
            Const.IS_ADULT = true
        }
        // 选择出生日期
        tv_apply_birth.setOnClickListener {
            // The picked birthday is stored in mParam as yyyy-MM-dd, the format isValidDate
            // checks. The age-based guardian visibility is recomputed from it.
            birthDayLimit = TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, _ ->
                birthDay = TimeUtil.date2String("yyyy-MM-dd", date) ?: ""
                tv_apply_birth.text = birthDay
                mParam?.birthday = birthDay
                if (TimeUtil.getAge(birthDay) < 16) {
                    Const.IS_ADULT = false
                    layout_guardian.visibility = View.VISIBLE
                } else {
                    Const.IS_ADULT = true
                    layout_guardian.visibility = View.GONE
                }
            }).build()
            birthDayLimit.show()
        }
        // Starts the dictionary chain with sex. Each onSuccess requests the next group until
        // initList reaches 0.
        initList = 1
        presenter.getNation("sex", "")

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Chooses the branch by resultCode. Each value matches one picker, and the chosen Bean is
        // read from the FILTER_SELECT_DATA extra.
        when (resultCode) {
            265 -> {
                val result = data!!.getSerializableExtra(FILTER_SELECT_DATA) as ApplyInformationDicListEntity.Bean
                str_gender = result.code
                // Only the name goes into mParam here. onClick finds the matching sexcode by name
                // before validating.
                mParam?.sex = result.name
                tv_apply_sex?.text  = result.name
                Log.d("性别code", str_gender + "")

            }
            /* 民族*/
            272 -> {
                val result = data!!.getSerializableExtra(FILTER_SELECT_DATA) as ApplyInformationDicListEntity.Bean
                str_nationcode = result.code
                mParam?.nation = result.name
                // Nation is the only pick that writes its code straight into mParam. onClick still
                // looks it up again by name.
                mParam?.nationcode = result.code
                tv_apply_nation?.text = result.name
                Log.d("民族code", str_nationcode + "")
            }

            /* 教育水平*/
            273 -> {
                val result = data!!.getSerializableExtra(FILTER_SELECT_DATA) as ApplyInformationDicListEntity.Bean
                str_education = result.code
                // Education stores only the name. educationcode is filled by the lookup in
                // onClick.
                mParam?.education = result.name
                tv_apply_education?.text = result.name
                Log.d("学历code", str_education + "")
            }
            /* 户口性质*/
            261 -> {
                val result = data!!.getSerializableExtra(FILTER_SELECT_DATA) as ApplyInformationDicListEntity.Bean
                str_accountCharacter = result.code
                // Household type stores only the name. accountProtiesCode is filled by the lookup
                // in onClick.
                mParam?.accountProties = result.name
                tv_apply_account_character?.text = result.name
                Log.d("户口性质code", str_accountCharacter + "")
            }

        }
    }

    /**
     * Binds every lateinit view. Reading any of them before this call throws
     * UninitializedPropertyAccessException.
     */
    private fun init() {
        tv_apply_birth = findViewById(R.id.tv_apply_birth)
        tv_apply_idcardno = findViewById(R.id.tv_apply_idcardno)
        tv_apply_name = findViewById(R.id.tv_apply_name)
        tv_apply_nation = findViewById(R.id.tv_apply_nation)
        tv_apply_sex = findViewById(R.id.tv_apply_sex)
        tv_apply_validthru = findViewById(R.id.tv_apply_validthru)
        tv_apply_address = findViewById(R.id.tv_apply_address)
        tv_apply_state = findViewById(R.id.tv_apply_state)
        tv_apply_phone=findViewById(R.id.tv_apply_phone)
        tv_apply_postal=findViewById(R.id.tv_apply_postal)

        tv_card_type = findViewById(R.id.tv_card_type)
        tv_apply_education = findViewById(R.id.tv_apply_education)
        tv_apply_account_character = findViewById(R.id.tv_apply_account_character)

        layout_guardian = findViewById(R.id.layout_guardian)
        tv_apply_guardianname = findViewById(R.id.tv_apply_guardianname)
        tv_apply_guardiansfzh = findViewById(R.id.tv_apply_guardiansfzh)
        tv_apply_guardianmobile = findViewById(R.id.tv_apply_guardianmobile)
        tv_apply_guardianrelation = findViewById(R.id.tv_apply_guardianrelation)


    }

    /**
     * Copies the ID data in mParam onto the screen. It makes two lasting changes to mParam:
     * certValidity is cut down to its end date and nation gets a suffix. Does nothing when mParam
     * is null.
     */
    private fun showContent() {
        mParam?.let {
            // Only the shown text goes through changeOcrFormat. mParam.birthday is left as it was
            // and is parsed separately in onCreate.
            tv_apply_birth.text = TimeUtil.changeOcrFormat(mParam?.birthday) ?: ""
            tv_apply_idcardno.text = mParam?.sfzh ?: ""
            tv_apply_name.text = mParam?.xm ?: ""
            tv_apply_nation.text = mParam?.nation ?: ""
            tv_apply_sex.text = mParam?.sex ?: ""

            // certValidity arrives as a range such as "20150101-20350101". The part after the
            // dash, 20350101, is shown as 2035-03-01 style text (yyyy-MM-dd) and replaces the
            // stored value, so the request carries only the end date. It assumes that part has at
            // least 8 characters to reformat it; a shorter part is shown as it is.
            if (mParam?.certValidity != null && mParam?.certValidity!!.split("-").size > 1) {
                val date = mParam?.certValidity!!.split("-")[1]
                tv_apply_validthru.text = if (date.length >= 8) date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) else date

                mParam?.let {
                    mParam?.certValidity = mParam?.certValidity!!.split("-")[1]
                }

            } else {
                tv_apply_validthru.text = ""
            }
            tv_apply_address.text = mParam?.domicile ?: ""
            tv_apply_state.text = mParam?.guoji ?: ""

            // A nation value without 族 gets it appended in mParam and on screen. A value that
            // already contains it is left alone, so the suffix is never doubled.
            if (!TextUtils.isEmpty(mParam?.nation)) {
                if (mParam?.nation!!.contains("族").not()) {
                    mParam?.let {
                        mParam?.nation = mParam?.nation + "族"
                    }
                    tv_apply_nation.text = mParam?.nation ?: ""
                }
            }
        }
    }

    /**
     * Handles the next button. It first resolves the four dictionary codes from the chosen names.
     * It then runs the checks, showing one message for the first that fails, and only when all
     * pass does it start the server validity check.
     */
    override fun onClick(view: View?) {
        // Each lookup uses an exact, case-sensitive name match. When the list is not loaded or has
        // no match, the code field keeps whatever mParam already held.
        if (!TextUtils.isEmpty(mParam?.sex)) {
            genderList.forEachIndexed { index, _ ->
                if (genderList[index].name.equals(mParam?.sex, false)) {
                    mParam?.let {
                        mParam?.sexcode = genderList[index].code
                    }
                    str_gender = mParam?.sexcode
                }
            }
        }
        if (!TextUtils.isEmpty(mParam?.nation)) {
            nationList.forEachIndexed { index, _ ->
                if (nationList[index].name.equals(mParam?.nation, false)) {
                    mParam?.let {
                        mParam?.nationcode = nationList[index].code
                    }
                    str_nationcode = mParam?.nationcode
                }
            }
        }
        if (!TextUtils.isEmpty(mParam?.education)) {
            educationList.forEachIndexed { index, _ ->
                if (educationList[index].name.equals(mParam?.education, false)) {
                    mParam?.let {
                        mParam?.educationcode = educationList[index].code
                    }
                    str_education = mParam?.educationcode
                }
            }
        }
        if (!TextUtils.isEmpty(mParam?.accountProties)) {
            accountCharacterList.forEachIndexed { index, _ ->
                if (accountCharacterList[index].name.equals(mParam?.accountProties, false)) {
                    mParam?.let {
                        mParam?.accountProtiesCode = accountCharacterList[index].code
                    }
                    str_accountCharacter = mParam?.accountProtiesCode
                }
            }
        }
        // The address is saved before the checks, so the emptiness test below sees the current
        // screen text.
        mParam?.domicile = tv_apply_address.text.toString().trim()       //保存地址
        // Overwrites the codes the loops may have set with the ones now in mParam, so mParam's
        // code fields decide the checks.
        str_gender = mParam?.sexcode
        str_nationcode = mParam?.nationcode
        str_education = mParam?.educationcode
        str_accountCharacter = mParam?.accountProtiesCode
        val certValidity = mParam?.certValidity
        val birthday = mParam?.birthday
        Log.d("code性别", str_gender + "")
        Log.d("code民族", str_nationcode + "")
        Log.d("code有效期", certValidity.toString()+"--educationLimit--"+educationLimit)
        Log.d("code出生日期", birthday.toString()+"")

        // The first true branch wins, so at most one message is shown per tap. The order below is
        // the order the user is asked to fix things in.
        when {
            TextUtils.isEmpty(str_gender) -> ToastUtils.showGravityShortToast(this, "请选择性别")
            TextUtils.isEmpty(str_nationcode) -> ToastUtils.showGravityShortToast(this, "请选择民族")
            TextUtils.isEmpty(str_education) -> ToastUtils.showGravityShortToast(this, "请选择学历")
            TextUtils.isEmpty(str_accountCharacter) -> ToastUtils.showGravityShortToast(this, "请选择户口性质")
            TextUtils.isEmpty(certValidity) -> ToastUtils.showGravityShortToast(this, "请选择身份证有效期")
            // The validity end date must pass TimeMyUtils.compareData against today. Otherwise the
            // user is told it must be later than today.
            !TimeMyUtils.compareData(educationLimit, nowdate) -> ToastUtils.showGravityShortToast(
                this,
                "身份证有效期必须大于当前时间"
            )

            TextUtils.isEmpty(birthday) -> ToastUtils.showGravityShortToast(this, "请选择出生日期")
            // Here compareData returning true is the failure case, for a birthday not earlier than
            // today.
            TimeMyUtils.compareData(birthday, nowdate) -> ToastUtils.showGravityShortToast(
                this,
                "出生日期必须小于当前时间"
            )

            // By this branch birthday is non-null, because the empty check above caught null.
            // isValidDate then never passes null to the parser.
            !isValidDate(birthday, "yyyy-MM-dd") -> ToastUtils.showGravityShortToast(
                this,
                "请检查出生日期格式"
            )
            TextUtils.isEmpty(mParam?.domicile) -> ToastUtils.showGravityShortToast(this, "请输入户口地址")
            // These checks catch ID fields that recognition or showContent left blank. Any one of
            // them shows the same re-scan message.
            TextUtils.isEmpty(tv_apply_birth.text.toString().trim()) -> showToast("身份证信息缺失，请重新拍照识别")
            TextUtils.isEmpty(tv_apply_idcardno.text.toString().trim()) -> showToast("身份证信息缺失，请重新拍照识别")
            TextUtils.isEmpty(tv_apply_name.text.toString().trim()) -> showToast("身份证信息缺失，请重新拍照识别")
            TextUtils.isEmpty(tv_apply_nation.text.toString().trim()) -> showToast("身份证信息缺失，请重新拍照识别")
            TextUtils.isEmpty(tv_apply_sex.text.toString().trim()) -> showToast("身份证信息缺失，请重新拍照识别")
            TextUtils.isEmpty(tv_apply_state.text.toString().trim()) -> showToast("身份证信息缺失，请重新拍照识别")
            TextUtils.isEmpty(tv_apply_validthru.text.toString().trim()) -> showToast("身份证信息缺失，请重新拍照识别")
            TextUtils.isEmpty(tv_apply_address.text.toString().trim()) -> showToast("身份证信息缺失，请重新拍照识别")

            tv_apply_address.text.toString().trim().isEmpty()-> showToast("请填写您的地址信息")
            tv_apply_postal.text.toString().trim().isEmpty()-> showToast("请填写您的通讯地址")

            else -> {
                // Const.IS_ADULT is set by the age checks in onCreate and the birthday picker. For
                // minors, the guardian name, ID number and phone are required, but the relation is
                // not.
                if (!Const.IS_ADULT) {
                    if (tv_apply_guardianname.text.toString().trim().isEmpty()) {
                        showToast("请填写监护人姓名")
                        return
                    }
                    if (tv_apply_guardiansfzh.text.toString().trim().isEmpty()) {
                        showToast("请填写监护人证件号")
                        return
                    }
                    if (tv_apply_guardianmobile.text.toString().trim().isEmpty()) {
                        showToast("请填写监护人联系电话")
                        return
                    }
                }
                // Copies the screen text, trimmed, into the show_ fields of mParam.
                mParam!!.show_name=tv_apply_name.text.toString().trim()
                mParam!!.show_sex=tv_apply_sex.text.toString().trim()
                mParam!!.show_country = tv_apply_state.text.toString().trim()
                mParam!!.show_nation = tv_apply_nation.text.toString().trim()
                mParam!!.show_cardid = tv_apply_idcardno.text.toString().trim()
                mParam!!.show_birthday = tv_apply_birth.text.toString().trim()
                mParam!!.show_certValidity = tv_apply_validthru.text.toString().trim()
                mParam!!.show_phone = tv_apply_phone.text.toString().trim()
                mParam!!.show_domicile = tv_apply_address.text.toString().trim()
                mParam!!.show_address = tv_apply_postal.text.toString().trim()
                mParam!!.show_certType = tv_card_type.text.toString().trim()
                // The next step runs from the validity check's success.
                checkCertValidity()
            }
        }


    }

    private fun checkCanApply() {
        val param = IdNameParam()
        param.sfzh = mParam?.sfzh
        param.xm = mParam?.xm
        param.channelcode = "App"
        CardApplyRequestImpl.getInstance().canApply(
            param,
            ProgressSubscriber<ReplyBaseResultBean<Any>>(
                this,
                object : SubscriberResultListener<ReplyBaseResultBean<Any>> {
                    override fun onNext(t: ReplyBaseResultBean<Any>) {
                        canApplyResult(t)
                    }

                    override fun onErr(e: Throwable?) {
                        failedDialog(e?.toString() ?: "")
                    }
                }
            )
        )
    }

    private fun canApplyResult(data: Any?) {
        if (data == null) {
            DialogUtils.showDialog(this@ApplyOneActivity2, R.string.register_tip_network_error, null)
            return
        }
        val result = data as ReplyBaseResultBean<*>
        if (result.isSuccess) {
            checkCertValidity()
        } else {
            var msg: String = getString(R.string.tip_no_can_apply)
            if (!TextUtils.isEmpty(result.message)) {
                msg = result.message!!
            }
            failedDialog(msg)
        }
    }

    /**
     * 验证身份证有效期
     */
    private fun checkCertValidity() {
        // certValidity is sent in whatever form mParam holds at this point, normally yyyyMMdd from
        // showContent or the picker.
        val param = CheckCardValidityParam()
        param.sfzh = mParam?.sfzh
        param.xm = mParam?.xm
        param.certValidity = mParam?.certValidity
        // Results come back through checkResult. A failed request shows failedDialog with the
        // exception text.
        CardApplyRequestImpl.getInstance().checkCertValidity(
            param,
            ProgressSubscriber<ReplyBaseResultBean<Any>>(
                this,
                object : SubscriberResultListener<ReplyBaseResultBean<Any>> {
                    override fun onNext(t: ReplyBaseResultBean<Any>) {
                        checkResult(t)
                    }

                    override fun onErr(e: Throwable?) {
                        // 网络错误
                        failedDialog(e?.toString() ?: "")
                    }
                }
            )
        )
    }

    /**
     * 处理身份证有效期验证结果
     */
    private fun checkResult(data: Any?) {
        // A null response shows the network-error dialog and stops.
        if (data == null) {
            DialogUtils.showDialog(this, R.string.register_tip_network_error, null)
            return
        }
        val result = data as ReplyBaseResultBean<*>
        // On success the household address is refreshed from the screen and the next step runs.
        if (result.isSuccess) {
            mParam?.let {
                mParam?.domicile = tv_apply_address.text.toString().trim()
            }
            nextSetp()

        } else {
            // Uses the server's message when it has one, otherwise the tip_no_check_cert_validity
            // string.
            var msg: String = getString(R.string.tip_no_check_cert_validity)
            if (!TextUtils.isEmpty(result.message)) {
                msg = result.message!!
            }
            failedDialog(msg)
        }
    }


    /**
     * Runs after the server accepts the validity. It makes a final birthday check against the ID
     * number, then asks the user to confirm before opening the photo step.
     */
    private fun nextSetp(){

        // Only when getIstype() returns 2, the phone must pass BaseRegexUtil.isMobile. In that
        // case the edited screen fields are also copied into mParam.
        if (JinLinApp.getIstype()==2){
            if (!BaseRegexUtil.isMobile(tv_apply_phone.text.toString().trim())) {
                ToastUtils.showGravityShortToast(this@ApplyOneActivity2, "请输入正确的手机号码")
                return
            }
            mParam?.let { mParam?.xm=(tv_apply_name.text.toString().trim()) }
            mParam?.let { mParam?.sfzh=(tv_apply_idcardno.text.toString().trim()) }
            mParam?.let { mParam?.mobile=(tv_apply_phone.text.toString().trim()) }
            mParam?.let { mParam?.address=(tv_apply_postal.text.toString().trim()) }
            mParam?.let { mParam?.guardianName=(tv_apply_guardianname.text.toString().trim()) }
            mParam?.let { mParam?.guardianSfzh=(tv_apply_guardiansfzh.text.toString().trim()) }
            mParam?.let { mParam?.guardianMobile=(tv_apply_guardianmobile.text.toString().trim()) }
            mParam?.let { mParam?.guardianRelation=(tv_apply_guardianrelation.text.toString().trim()) }
            // birthday and certValidity are replaced with their shown text, which may differ in
            // format from the yyyy-MM-dd and yyyyMMdd forms stored earlier.
            mParam?.let { mParam?.birthday=(tv_apply_birth.text.toString().trim()) }
            mParam?.let { mParam?.certValidity=(tv_apply_validthru.text.toString().trim()) }
        }

        // Reformats birthDay from yyyy-MM-dd to yyyyMMdd so it can be compared digit for digit
        // with the ID number.
        val sfzhBirthday = TimeUtil.date2String("yyyyMMdd", TimeUtil.string2Date("yyyy-MM-dd", birthDay))

        // Characters 6 to 13 are the eight birth-date digits of an 18-digit resident ID, which
        // follow the six-digit region code. An ID shorter than 14 characters makes substring
        // throw.
        if (!sfzhBirthday.equals(mParam?.sfzh!!.substring(6, 14), false)) {
            ToastUtils.showGravityShortToast(this@ApplyOneActivity2, "出生日期与身份证不匹配!");
        } else {
            // The positive button opens PhotoStandardActivity, and the negative one only closes
            // the dialog.
            com.pritator.hlj.base.dialog.DialogUtils.showDialog(this@ApplyOneActivity2, "请您核对所有的信息，确认无误点击“下一步”", DialogInterface.OnClickListener { dialog, which ->

                myStartActivity(PhotoStandardActivity::class.java)

            }, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        }

    }

    /**
     * Receives every dictionary response. The initList chain and a tap-triggered groupId load can
     * both run on the same response, so one result may fill two lists.
     */
    override fun onSuccess(entity: ApplyInformationDicListEntity) {
        dismissLoadingDialog()
        if (entity.isSuccess && entity.data != null) {

            // Chooses the list by initList alone, not by which group was requested. It then asks
            // for the next group, so the four loads run one after another, never at the same time.
            if (initList != null && initList == 1) {
                genderList.clear()
                genderList.addAll(entity.data!!)
                initList = 2
                presenter.getNation("nation", "")
            } else if (initList != null && initList == 2) {
                nationList.clear()
                nationList.addAll(entity.data!!)
                initList = 3
                presenter.getNation("education", "")
            } else if (initList != null && initList == 3) {
                educationList.clear()
                educationList.addAll(entity.data!!)
                initList = 4
                presenter.getNation("accountProties", "")
            } else if (initList != null && initList == 4) {
                accountCharacterList.clear()
                accountCharacterList.addAll(entity.data!!)
                initList = 0
            }

            // Refills the list a tap asked for. groupId is empty during the startup chain, so this
            // block is skipped then.
            if (groupId.equals("sex", false)){
                genderList.clear()
                genderList.addAll(entity.data!!)
            }else if (groupId.equals("nation", false)){
                nationList.clear()
                nationList.addAll(entity.data!!)
            }else if (groupId.equals("education", false)){
                educationList.clear()
                educationList.addAll(entity.data!!)
            }else if (groupId.equals("accountProties", false)){
                accountCharacterList.clear()
                accountCharacterList.addAll(entity.data!!)
            }
            // Cleared so that a later chain response is not also copied into the list last tapped.
            groupId = ""
        }
    }

    /**
     * Only closes the loading dialog. initList and groupId are left as they were, so the chain
     * does not go on.
     */
    override fun onFailed() {
        dismissLoadingDialog()
    }

    /**
     * Returns true when the text parses with the pattern under strict rules. DateFormat.parse also
     * accepts text with trailing characters after a valid date.
     */
    fun isValidDate(str: String?, pattern: String): Boolean {
        val simpleDateFormat = SimpleDateFormat(pattern)
        var isLegalDate: Boolean
        try {
            // With leniency off, out-of-range fields such as month 13 or day 32 throw
            // ParseException instead of rolling over into the next month or year.
            simpleDateFormat.isLenient = false // 设置严格解析。日期、时间不合法就抛出异常
            simpleDateFormat.parse(str)
            isLegalDate = true
        } catch (e: ParseException) {
            isLegalDate = false
        }

        return isLegalDate
    }
}
