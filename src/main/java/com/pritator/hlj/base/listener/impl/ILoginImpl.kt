/*
 * Holds a list of ILogin listeners that screens add and remove.
 */
package com.pritator.hlj.base.listener.impl

import com.pritator.hlj.base.listener.ILogin

/**
 * Keeps the ILogin listeners registered by the screens.
 */
object ILoginImpl {

    private val events = ArrayList<ILogin>()

    @JvmStatic
    fun addEvents(event: ILogin) {
        // A listener that is already present isn't added twice.
        if (!events.contains(event)) {
            events.add(event)
        }
    }

    @JvmStatic
    fun removeEvents(event: ILogin) {
        events.remove(event)
    }
}
