package com.pritator.hlj.base.listener.impl

import com.pritator.hlj.base.listener.IClose
import com.pritator.hlj.base.listener.IElectroniccard

/**
 * Keeps the screens waiting for the electronic card's password check, and hands them its result.
 */
object IElectroniccardImpl {

    private val events = ArrayList<IElectroniccard>()

    @JvmStatic
    fun addEvents(event: IElectroniccard) {
        if (!events.contains(event)) {
            events.add(event)
        }
    }

    @JvmStatic
    fun removeEvents(event: IElectroniccard) {
        events.remove(event)
    }

    /**
     * Tells every waiting screen the busiSeq, then closes the password check.
     */
    @JvmStatic
    fun afterSceneResult(data: String?, busiSeq: String?, close: IClose) {
        for (event in ArrayList(events)) {
            event.afterSceneResult(data, busiSeq)
        }
        close.close()
    }
}
