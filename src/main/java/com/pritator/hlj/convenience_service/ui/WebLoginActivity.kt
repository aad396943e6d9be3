/*
 * Takes the link data from the launching intent and hands it to the BaseWebViewActivity on top of
 * the collected activity stack, which loads it in its fragment; any other top activity or a
 * missing link is ignored.
 */
package com.pritator.hlj.convenience_service.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pritator.hlj.base.collector.BaseActivityCollector
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.convenience_service.R
import com.pritator.hlj.convenience_service.ui.base.BaseWebViewActivity

/**
 * 收到链接后, 交给栈顶的 BaseWebViewActivity 加载, 然后关闭自身
 */
class WebLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_other)
        LogUtil.e(">>>>>>>>>>> WebLoginActivity 启动了<<<<<<<<<<<<<")
        val baseActivity = BaseActivityCollector.getTopActivity()
        if (null != baseActivity && baseActivity is BaseWebViewActivity) {
            if (intent?.data != null) {
                LogUtil.e("intent?.getData().toString() = " + intent?.data.toString())
                baseActivity.loadUrl(intent?.data.toString())
            }
        }
        // Runs on every path, so this screen never stays open past onCreate.
        finish()
    }

}
