package com.pritator.hlj.mine.bean.param

import com.pritator.hlj.base.JinLinApp

/**
 * Marks messages read or deleted: ids is a comma-joined id list. deviceid and tokenid default to
 * JinLinApp values at construction time; Java callers build it empty and set ids and messageStatus.
 */
data class MessageUpdateOrDeleteParam(var channelcode: String = "APP", var deviceid: String = JinLinApp.mDeviceId,
                              var tokenid: String? = JinLinApp.mTokenId, var ids: String = "", var messageStatus: String = "")
