package com.pritator.hlj.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.alibaba.fastjson.JSON
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.bean.MyNewsEnitity

/**
 * The user's messages, kept as a JSON list in the SharedPreferences file named after the user
 * ([preferenceName], the ID number). Listeners added with [addUpdateEvents] are told after every
 * change.
 */
class ListDataSave(context: Context?, private val preferenceName: String?) {

    private val preferences: SharedPreferences? =
        (context ?: JinLinApp.context)?.getSharedPreferences(PREFERENCES_PREFIX + (preferenceName ?: ""), Context.MODE_PRIVATE)

    init {
        if (preferences != null) {
            lastPreferences = preferences
        }
    }

    interface IUpdate {
        fun biz()
    }

    /** The messages stored under [tag]; empty when there are none. */
    fun getDataList(tag: String?): List<MyNewsEnitity.Bean> {
        val json = preferences?.getString(tag ?: "", null)
        if (json.isNullOrEmpty()) return ArrayList()
        return try {
            JSON.parseArray(json, MyNewsEnitity.Bean::class.java) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /** Stores [list] under [tag] in place of the stored messages. */
    fun setDataList(tag: String?, list: List<*>?) {
        save(tag, list)
    }

    /** Stores [list] under [tag] after messages were deleted from it. */
    fun setDataList2(tag: String?, list: List<*>?) {
        save(tag, list)
    }

    /** The messages of [list] with the status [status]. */
    fun GetMessageBean(list: List<MyNewsEnitity.Bean>?, status: String): List<MyNewsEnitity.Bean>? =
        list?.filter { it.messageStatus == status }

    /**
     * Adds the messages of [list] (a reply of the server) with the status [status] that are not
     * stored yet to the store of this user, and returns them: the new messages.
     */
    fun GetMessageBeanService(list: List<MyNewsEnitity.Bean>, status: String): Collection<MyNewsEnitity.Bean> {
        val tag = preferenceName
        val stored = ArrayList(getDataList(tag))
        val storedIds = stored.map { it.messageId }.toHashSet()
        val newMessages = list.filter { it.messageStatus == status && !storedIds.contains(it.messageId) }
        if (newMessages.isNotEmpty()) {
            stored.addAll(0, newMessages)
            save(tag, stored)
        }
        return newMessages
    }

    private fun save(tag: String?, list: List<*>?) {
        preferences?.edit()?.putString(tag ?: "", JSON.toJSONString(list ?: ArrayList<Any>()))?.apply()
        notifyUpdate()
    }

    companion object {
        private const val PREFERENCES_PREFIX = "message_list_"

        const val MessageStatus_noread = "0"
        const val MessageStatus_read = "1"

        private var lastPreferences: SharedPreferences? = null
        private val updateEvents = ArrayList<IUpdate>()

        /** Removes every message stored for the user whose store was opened last. */
        @JvmStatic
        fun clearAllMessage() {
            lastPreferences?.edit()?.clear()?.apply()
            notifyUpdate()
        }

        @JvmStatic
        fun addUpdateEvents(event: IUpdate) {
            if (!updateEvents.contains(event)) {
                updateEvents.add(event)
            }
        }

        private fun notifyUpdate() {
            for (event in ArrayList(updateEvents)) {
                event.biz()
            }
        }
    }
}
