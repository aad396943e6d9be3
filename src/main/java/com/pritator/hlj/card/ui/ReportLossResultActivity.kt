/*
 * Shows the outcome of a report-loss request sent by ReportLossActivity. That activity passes the
 * server's success flag and message as intent extras. Success displays the message or a default
 * text plus the current time. Failure swaps the icon, turns the status row into a red-styled error
 * reason and hides the time rows. The account name and sfzh come from LoginStatusManager, and a
 * button returns to the main activity.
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

class ReportLossResultActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_report_loss_result

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.report_loss)
    }

    override fun initView(savedInstanceState: Bundle?) {

        if (intent != null) {
            // If the extra is absent, this defaults to false and the screen shows failure.
            var isSuccess = intent.getBooleanExtra("loss_process_status", false)
            var message = intent.getStringExtra("loss_process_message")
            if (isSuccess) {
                // A null or empty message falls back to the success string. The same value fills
                // both the headline and the card-status row.
                findViewById<TextView>(R.id.tv_report_loss_status).text = if (TextUtils.isEmpty(message)) getString(R.string.card_report_loss_success) else message
                findViewById<TextView>(R.id.tv_report_loss_result_time).text = TimeUtils.getCurrentTime()
                findViewById<TextView>(R.id.tv_report_loss_result_card_status).text = if (TextUtils.isEmpty(message)) getString(R.string.card_report_loss_success) else message
            } else {
                findViewById<ImageView>(R.id.iv_report_loss_icon).setImageResource(R.drawable.ic_small_fail)
                // The headline always shows the generic failure text. The server message, if any,
                // appears only in the error-reason row below.
                findViewById<TextView>(R.id.tv_report_loss_status).text = getString(R.string.card_report_loss_failed)
                findViewById<TextView>(R.id.tv_lbl_report_loss_result_card_status).text = getString(R.string.card_lbl_error_reason)
                findViewById<TextView>(R.id.tv_report_loss_result_card_status).setTextColor(resources.getColor(R.color.c_e60012))
                findViewById<TextView>(R.id.tv_report_loss_result_card_status).text = if (TextUtils.isEmpty(message)) getString(R.string.card_report_loss_failed) else message
                // The label and the value are both hidden, so no timestamp is shown for a failed
                // report.
                findViewById<TextView>(R.id.tv_lbl_report_loss_result_time).visibility = View.GONE
                findViewById<TextView>(R.id.tv_report_loss_result_time).visibility = View.GONE
            }
        }

        // Without a logged-in user, this block is skipped and the name and sfzh views are left as
        // the layout defines them.
        var loginBean = LoginStatusManager.getInstance().loginInfo
        if (loginBean != null) {
            findViewById<TextView>(R.id.tv_report_loss_result_name).text = loginBean!!.accountName
            findViewById<TextView>(R.id.tv_report_loss_result_id_num).text = loginBean!!.sfzh
        }
    }

    /**
     * The View argument is ignored. Navigation goes through greenChannel, so ARouter interceptors
     * do not run.
     */
    fun reportLossBackHome(view: View) {
        ARouter.getInstance().build("/app/MainActivity").greenChannel().navigation()
    }
}
