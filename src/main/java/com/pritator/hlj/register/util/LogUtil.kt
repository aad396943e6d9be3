/*
 * Gates Android log output on a fixed threshold: a message prints only when level is at or below
 * the method's own rank. With level fixed at NOTHING (6), the v, d, i and w checks all fail.
 */
package com.pritator.hlj.register.util

import android.util.Log

object LogUtil {

    private var VERBOSE = 1
    private var DEBUG = 2
    private var INFO = 3
    private var WARN = 4
    private var ERROR = 5
    private var NOTHING = 6
    /**
     * This is a val, so it cannot change at runtime. A lower value opens more levels: 3 admits i
     * and w but not v or d.
     */
    private val level: Int = NOTHING


    fun getVERBOSE(): Int {
        return VERBOSE
    }

    fun getDEBUG(): Int {
        return DEBUG
    }

    fun getINFO(): Int {
        return INFO
    }

    fun getWARN(): Int {
        return WARN
    }

    fun getERROR(): Int {
        return ERROR
    }

    fun getNOTHING(): Int {
        return NOTHING
    }

    fun getLevel(): Int {
        return level
    }


    fun v(tag: String, msg: String) {
        if (level <= VERBOSE) {
            Log.v(tag, msg)
        }
    }

    fun d(tag: String, msg: String) {
        if (level <= DEBUG) {
            Log.v(tag, msg)
        }
    }

    /**
     * Accepts Any and logs its toString(), so non-string values can be passed.
     */
    fun i(tag: String, msg: Any) {
        if (level <= INFO) {
            Log.i(tag, msg.toString())
        }
    }


    fun w(tag: String, msg: String) {
        if (level <= WARN) {
            Log.v(tag, msg)
        }
    }

    /**
     * Uses the fixed tag "TAG".
     */
    fun e(msg: Any?) {
        e("TAG", msg)
    }

    fun e(tag: String?, msg: Any?) {
        // This branch sits outside the level check, so a null tag or msg is reported even with
        // level at NOTHING.
        if (tag == null || msg == null) {
            Log.e("TAG", "tag 或 msg 为null")
        } else {
            try {
                // error output is disabled
                if (level <= ERROR) {
                }
            } catch (e: Exception) {
                Log.e("TAG", "------------------- LogUtil 发生错误 -----------------")
                e.printStackTrace()
            }
        }
    }

    fun m(msg: Any) {
    }
}
