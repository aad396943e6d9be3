/*
 * Fluent holder for an activity, a title, a content string and a warning message, in which each
 * setter returns the same builder so that calls can be chained. Only warnMsg is read when showing.
 * Both show1 and showError toast it through the application instance and do nothing when it is
 * empty.
 */
package com.pritator.hlj.register.builder

import android.app.Activity

import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.register.util.ToastUtil2

class ReminderBuilder{

   private var activity     : Activity  ?   =   null
    private var title       : String        =   ""
    private var content     : String        =   ""
    private var warnMsg     : String        =   ""  //警告

    fun getActivity()   : Activity? {
        return activity
    }

    fun setActivity(activity: Activity): ReminderBuilder {
        this.activity = activity
        return this
    }

    fun getTitle(): String {
        return title
    }

    fun setTitle(title: String): ReminderBuilder {
        this.title = title
        return this
    }

    fun getContent(): String {
        return content
    }

    fun setContent(content: String): ReminderBuilder {
        this.content = content
        return this
    }

    fun getWarnMsg(): String {
        return warnMsg
    }

    fun setWarnMsg(warnMsg: String): ReminderBuilder {
        this.warnMsg = warnMsg
        return this
    }

    /**
     * Title, content and activity are not read here, and the toast needs JinLinApp.instance to be
     * non-null.
     */
    fun show1(){

        if (warnMsg.isNotEmpty()) {
            ToastUtil2.showToast(JinLinApp.instance!!, warnMsg)
        }
    }

    fun showError(){

        if (warnMsg.isNotEmpty()) {
            ToastUtil2.showToast(JinLinApp.instance!!, warnMsg)
        }
    }
}
