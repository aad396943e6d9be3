package com.pritator.hlj.base.base

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.R
import com.pritator.hlj.base.collector.BaseActivityCollector
import com.pritator.hlj.base.dialog.DialogUtils
import com.pritator.hlj.base.dialog.LoadingProgressDialog
import com.pritator.hlj.base.listener.IEvents
import com.pritator.hlj.base.utils.KeyboardUtils
import com.pritator.hlj.base.widget.TitleBar

/**
 * Base of the app's screens. onCreate sets the layout from [getLayoutId], injects the ARouter
 * extras, hands the title bar (when the layout has one with id title_bar) to [setTitleBar] and
 * then calls [initView]. It also keeps the screen on the activity stack, holds the loading dialog
 * and hides the soft keyboard on a touch outside the focused text field.
 */
abstract class BaseActivity : AppCompatActivity() {

    @JvmField
    protected val handler = Handler(Looper.getMainLooper())

    private var loadingDialog: LoadingProgressDialog? = null

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseActivityCollector.addActivity(this)
        setContentView(getLayoutId())
        ARouter.getInstance().inject(this)
        val titleBar = findViewById<TitleBar?>(R.id.title_bar)
        if (titleBar != null) {
            setTitleBar(titleBar)
        }
        initView(savedInstanceState)
    }

    /**
     * Sets up the title bar; the default keeps it as the layout has it.
     */
    open fun setTitleBar(titleBar: TitleBar) {
    }

    /**
     * Sets up the views after the layout is in place.
     */
    open fun initView(savedInstanceState: Bundle?) {
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focused = currentFocus
            if (focused is EditText && isTouchOutside(focused, ev)) {
                KeyboardUtils.hideSoftKeyboard(this)
                afterHideKeyboardOtherBusinessInChild()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isTouchOutside(view: EditText, ev: MotionEvent): Boolean {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return !rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
    }

    /**
     * Runs after a touch outside the text field has hidden the keyboard.
     */
    open fun afterHideKeyboardOtherBusinessInChild() {
    }

    /**
     * Shows the loading dialog, replacing one already showing.
     */
    @JvmOverloads
    fun showLoadingDialog(isCancelable: Boolean = false,
                          isCanceledOnTouchOutside: Boolean = false,
                          message: String = getString(R.string.base_tip_load),
                          cancelListener: DialogInterface.OnCancelListener? = null) {
        dismissLoadingDialog()
        val dialog = LoadingProgressDialog.Builder(this)
                .setCancelable(isCancelable)
                .setCanceledOnTouchOutside(isCanceledOnTouchOutside)
                .setDialogTip(message)
                .setCancelListener(cancelListener)
                .build()
        loadingDialog = dialog
        // The activity may already be closing.
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * Shows a loading dialog that the back key cancels.
     */
    @JvmOverloads
    fun showLoadingDialogCanCancelable(cancelListener: DialogInterface.OnCancelListener? = null) {
        showLoadingDialog(true, false, getString(R.string.base_tip_load), cancelListener)
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        loadingDialog = null
    }

    /**
     * Shows a failure message; confirming it closes the screen when [isFinish] is true.
     */
    @JvmOverloads
    fun showErrorMessageDialog(message: String?, isFinish: Boolean = true) {
        DialogUtils.showDialog(this, R.drawable.base_ic_dialog_fail, message.orEmpty(), DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            if (isFinish) {
                finish()
            }
        })
    }

    /**
     * Shows a success message; confirming it runs [listener], then closes the screen when
     * [isFinish] is true.
     */
    @JvmOverloads
    fun showSuccessMessageDialog(message: String?, isFinish: Boolean = true, listener: IEvents? = null) {
        DialogUtils.showDialog(this, R.drawable.base_ic_dialog_succeed, message.orEmpty(), DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            listener?.biz()
            if (isFinish) {
                finish()
            }
        })
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        handler.removeCallbacksAndMessages(null)
        BaseActivityCollector.removeActivity(this)
        super.onDestroy()
    }
}
