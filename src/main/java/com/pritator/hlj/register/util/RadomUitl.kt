package com.pritator.hlj.register.util

object RadomUitl {

    /** The values of [values] in a random order. */
    @JvmStatic
    fun genRadomArray(values: IntArray): IntArray = values.toList().shuffled().toIntArray()
}
