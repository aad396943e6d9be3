/*
 * Screen in the forgot-password flow that checks the user's security questions. The activity only
 * sets the layout and title. The question-and-answer work is done by
 * AskSecurityQuestionForForgetFragment, which it places into the layout's container.
 */
package com.pritator.hlj.register.ui.security.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.mine.fragment.security_question.fragment.AskSecurityQuestionForForgetFragment
import com.pritator.hlj.register.R
import com.pritator.hlj.register.ui.security.activity.base.SecurityQuestionBaseActivity

/**
 * 忘记密码，重设置密码，验证安全问题
 */
@Route(path = "/register/ForgetPwdCheckQuestionActivity", priority = 1)
class ForgetPwdCheckQuestionActivity : SecurityQuestionBaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_register_forget_pwd_check_question
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.register_check_security_question)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added, not replaced, into fragment_container, which must exist in the
        // layout returned by getLayoutId.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container,AskSecurityQuestionForForgetFragment())
                    .commit()
        }
    }

}
