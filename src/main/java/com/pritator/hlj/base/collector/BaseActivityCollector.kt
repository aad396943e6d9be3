package com.pritator.hlj.base.collector

import android.app.Activity
import java.util.Stack

/**
 * Stack of the open activities; the last one added is the one on top.
 */
object BaseActivityCollector {

    private val activityStack = Stack<Activity>()

    @JvmStatic
    fun addActivity(activity: Activity) {
        activityStack.remove(activity)
        activityStack.push(activity)
    }

    @JvmStatic
    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * The activity on top of the stack, or null when no activity is open.
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
        return if (activityStack.isEmpty()) null else activityStack.peek()
    }

    @JvmStatic
    fun finishAll() {
        for (activity in ArrayList(activityStack)) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        activityStack.clear()
    }
}
