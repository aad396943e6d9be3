/*
 * 采集记录查询, which PhotoConfirActivity's dialog opens after a face collection: the name and ID number
 * typed in are sent to getCollection, and each collection record found shows as its time and type.
 */
package com.pritator.mobileintegration.activity.worker

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.param.receive.ReplyBaseResultBean
import com.pritator.hlj.register.network.subscribers.ProgressSubscriber
import com.pritator.hlj.register.network.subscribers.SubscriberResultListener
import com.pritator.hlj.register.ui.base.MyBaseActivity
import com.pritator.mobileintegration.bean.CollectionBean
import com.pritator.mobileintegration.bean.param.IdNameParam
import com.pritator.mobileintegration.http2.IntegrationRequestImpl
import com.pritator.tsb.network.bean.ReplyListResultBean

/**
 * The screen has no fields of its own; every tap of the search button reads the inputs again and
 * starts a new request.
 */
class CollectedSearchActivity : MyBaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_collected_search

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.btn_collected_search).setOnClickListener {
            val param = IdNameParam()
            // Both inputs are trimmed but not checked, so empty text is sent as it is.
            param.xm = findViewById<EditText>(R.id.et_collected_name).text.toString().trim()
            param.sfzh = findViewById<EditText>(R.id.et_collected_sfzh).text.toString().trim()
            IntegrationRequestImpl.getInstance().getCollection(param, ProgressSubscriber(mActivity, object : SubscriberResultListener<ReplyBaseResultBean<ReplyListResultBean<List<CollectionBean>>>> {
                override fun onNext(t: ReplyBaseResultBean<ReplyListResultBean<List<CollectionBean>>>) {
                    if (t.isSuccess) {
                        // A null at either level of the reply counts as no records, which gives
                        // the empty-list text below.
                        val records = t.data?.data.orEmpty()
                        findViewById<TextView>(R.id.tv_collected_records).text =
                                if (records.isEmpty()) "暂无采集记录" else records.joinToString("\n") { it.collectTime + "  " + it.type }
                    } else {
                        // A reply that is not a success shows the server's message; a failed
                        // request shows the exception's message, which may be null.
                        failedDialog(t.message)
                    }
                }

                override fun onErr(e: Throwable) {
                    failedDialog(e.message)
                }
            }))
        }
    }
}
