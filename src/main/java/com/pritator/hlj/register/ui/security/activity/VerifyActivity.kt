/*
 * Hosts the security verification step and picks its fragment from the question list passed in the
 * intent. With no list, or an empty one, it shows CheckLoginPwdFragment and hands it the goToType;
 * with questions it shows AskSecurityQuestionLocalCheckFragment. The title depends on goToType
 * first and on the list second. The fragment is added only on a fresh start, not on recreation.
 */
package com.pritator.hlj.register.ui.security.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.mine.fragment.security_question.fragment.AskSecurityQuestionLocalCheckFragment
import com.pritator.hlj.mine.fragment.security_question.fragment.CheckLoginPwdFragment
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.security_question.SecretQuestionWithAnswerEntity
import com.pritator.hlj.register.ui.security.activity.base.SecurityQuestionBaseActivity
import com.pritator.hlj.register.ui.security.fragment.base.SecurityQuestionBaseFragment

import kotlin.jvm.JvmField

/**
 * desc   : 安全验证主ACTIVITY
 */
@Route(path = "/register/VerifyActivity", priority = 1)
class VerifyActivity : SecurityQuestionBaseActivity() {

    /**
     * Filled from the goToType string extra when VerifyActivity$$ARouter$$Autowired injects this
     * activity; it stays empty when the extra is missing. The value "1" selects the email-modify
     * title.
     */
    @Autowired
    @JvmField
    var goToType: String = ""   // 邮箱修改/安保问题修改

    override fun getLayoutId(): Int =
        R.layout.activity_register_verify

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 安保问题列表
        var list: List<SecretQuestionWithAnswerEntity.Bean>? = null
        if (intent?.getSerializableExtra("filter_list_data") != null) {
            try {
                // The cast checks only that the extra is a List; its element type is not checked
                // at runtime. If the extra is not a List, the exception is logged and list stays
                // null, which leads to the password fragment.
                list = intent?.getSerializableExtra("filter_list_data") as List<SecretQuestionWithAnswerEntity.Bean>
            } catch (e: Exception) {
                LogUtil.e(">>>>>>>>>>>>>> VerifyActivity 类型转换失败")
                LogUtil.e(e)
            }
        }

        val fragment: SecurityQuestionBaseFragment = if (list == null || list.isEmpty()) {
            CheckLoginPwdFragment().setMyGoToType(goToType)
        } else {
            AskSecurityQuestionLocalCheckFragment()
        }

        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle(
                if (!goToType.isNullOrBlank() && goToType == "1") {
                    resources.getString(R.string.register_email_modify)
                } else {
                    if (list == null || list.isEmpty()) {
                        resources.getString(R.string.register_question_modify)
                    } else {
                        resources.getString(R.string.register_check_security_question)
                    }
                }
        )

        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the old fragment, so the instance built
            // above goes unused.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit()
        } else {
            // A restored password fragment has lost the type set on it; give it back.
            (supportFragmentManager.findFragmentById(R.id.fragment_container) as? CheckLoginPwdFragment)?.setMyGoToType(goToType)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }


}
