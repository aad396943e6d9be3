/*
 * Declares an open Handler on the creating thread's looper, keeping a Context for subclasses.
 */
package com.pritator.hlj.main.cycle

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler

@SuppressLint("HandlerLeak")
open class CycleViewPagerHandler(internal var context: Context) : Handler()
