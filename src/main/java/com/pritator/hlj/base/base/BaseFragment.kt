package com.pritator.hlj.base.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pritator.hlj.base.R
import com.pritator.hlj.base.dialog.LoadingProgressDialog

/**
 * Base of the app's fragments: inflates [getLayoutId] into [mView] and calls [initView] once the
 * view exists. It also holds the loading dialog.
 */
abstract class BaseFragment : Fragment() {

    /**
     * The fragment's root view, set in onCreateView. Java reads it as a field; Kotlin reads it
     * as a property or through [getMView].
     */
    @get:JvmName("getRootView")
    @set:JvmName("setRootView")
    lateinit var mView: View

    private var loadingDialog: LoadingProgressDialog? = null

    abstract fun getLayoutId(): Int

    fun getMView(): View = mView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(getLayoutId(), container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    /**
     * Sets up the views after the layout is inflated.
     */
    open fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Shows the loading dialog, replacing one already showing.
     */
    @JvmOverloads
    fun showLoadingDialog(isCancelable: Boolean = false,
                          isCanceledOnTouchOutside: Boolean = false,
                          msg: String = getString(R.string.base_tip_load),
                          cancelListener: DialogInterface.OnCancelListener? = null) {
        val context = activity ?: return
        dismissLoadingDialog()
        val dialog = LoadingProgressDialog.Builder(context)
                .setCancelable(isCancelable)
                .setCanceledOnTouchOutside(isCanceledOnTouchOutside)
                .setDialogTip(msg)
                .setCancelListener(cancelListener)
                .build()
        loadingDialog = dialog
        if (!context.isFinishing) {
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
     * The status bar height in pixels, or 0 when the system doesn't say.
     */
    fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    override fun onDestroyView() {
        dismissLoadingDialog()
        super.onDestroyView()
    }
}
