/*
 * Shows the outcome of a release-loss request. initView reads a status flag and an optional
 * message from the starting intent, then fills either the success layout (with the current time)
 * or the failure layout. The signed-in account's name and sfzh appear in both cases, and a button
 * handler routes back to the main screen.
 */
package com.pritator.hlj.card.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.utils.TimeUtils
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.card.R
import com.pritator.hlj.login.utils.LoginStatusManager

class ReleaseLossResultActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_release_loss_result

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.release_loss)
    }

    override fun initView(savedInstanceState: Bundle?) {

        if (intent != null) {
            // A missing status extra reads as false, so an intent without it shows the failure
            // layout.
            var isSuccess = intent.getBooleanExtra("loss_process_status", false)
            var message = intent.getStringExtra("loss_process_message")
            if (isSuccess) {
                // TextUtils.isEmpty is true for null too, so a missing message falls back to the
                // default success text in both the headline and the card-status row.
                findViewById<TextView>(R.id.tv_release_loss_status).text = if (TextUtils.isEmpty(message)) getString(R.string.card_release_loss_success) else message
                findViewById<TextView>(R.id.tv_release_loss_result_time).text = TimeUtils.getCurrentTime()
                findViewById<TextView>(R.id.tv_release_loss_result_card_status).text = if (TextUtils.isEmpty(message)) getString(R.string.card_release_loss_success) else message
            } else {
                // The failure case reuses the same views: it swaps the icon, relabels the status
                // row as an error reason, recolours it and hides both time views.
                findViewById<ImageView>(R.id.iv_release_loss_icon).setImageResource(R.drawable.ic_small_fail)
                findViewById<TextView>(R.id.tv_release_loss_status).text = getString(R.string.card_release_loss_fail)
                findViewById<TextView>(R.id.tv_lbl_release_loss_result_card_status).text = getString(R.string.card_lbl_error_reason)
                findViewById<TextView>(R.id.tv_release_loss_result_card_status).setTextColor(resources.getColor(R.color.c_e60012))
                findViewById<TextView>(R.id.tv_release_loss_result_card_status).text = if (TextUtils.isEmpty(message)) getString(R.string.card_release_loss_fail) else message
                findViewById<TextView>(R.id.tv_lbl_release_loss_result_time).visibility = View.GONE
                findViewById<TextView>(R.id.tv_release_loss_result_time).visibility = View.GONE
            }
        }

        // The login info is read when the view is set up. With no logged-in user, the name and
        // sfzh views keep their layout defaults.
        var loginBean = LoginStatusManager.getInstance().loginInfo
        if (loginBean != null) {
            findViewById<TextView>(R.id.tv_release_loss_result_name).text = loginBean!!.accountName
            findViewById<TextView>(R.id.tv_release_loss_result_id_num).text = loginBean!!.sfzh
        }
    }

    /**
     * The View parameter is unused. greenChannel skips ARouter interceptors on the way to the main
     * activity.
     */
    fun releaseLossBackHome(view: View) {
        ARouter.getInstance().build("/app/MainActivity").greenChannel().navigation()
    }
}
