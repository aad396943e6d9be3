package com.pritator.hlj.register.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.annotation.StringRes
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.utils.ToastUtils

/**
 * Base of the register module's screens. It keeps the module's open screens so a finished flow
 * can close them all, and adds toasts, the failure dialog and small navigation helpers.
 */
abstract class MyBaseActivity : BaseActivity() {

    /**
     * The activity that requests show their progress and dialogs on; this screen unless a
     * subclass sets another.
     */
    var mActivity: Activity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        mActivity = this
        moduleActivities.add(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        moduleActivities.remove(this)
        super.onDestroy()
    }

    fun showToast(message: String) {
        ToastUtils.showGravityShortToast(this, message)
    }

    fun showToast(@StringRes resId: Int) {
        ToastUtils.showGravityShortToast(this, getString(resId))
    }

    /**
     * Shows a failed request's message in the failure dialog; the screen stays open.
     */
    fun failedDialog(message: String?) {
        showErrorMessageDialog(message, false)
    }

    fun failedDialog(@StringRes resId: Int) {
        showErrorMessageDialog(getString(resId), false)
    }

    fun showProgressDialog() {
        showLoadingDialog()
    }

    fun dismissProgressDialog() {
        dismissLoadingDialog()
    }

    fun myStartActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    fun myFinish() {
        finish()
    }

    /**
     * Enables the button or greys it out.
     */
    fun check(button: Button, isEnabled: Boolean) {
        button.isEnabled = isEnabled
        button.alpha = if (isEnabled) 1.0f else 0.5f
    }

    /**
     * The token of the signed-in user.
     */
    fun getMTokenId(): String? {
        return JinLinApp.mTokenId
    }

    /**
     * Closes every open screen of the register module.
     */
    fun finishAllModuleRegisterActivity() {
        for (activity in ArrayList(moduleActivities)) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        moduleActivities.clear()
    }

    companion object {
        private val moduleActivities = mutableListOf<MyBaseActivity>()
    }
}
