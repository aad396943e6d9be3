/*
 * Holds a title, introduction and URL as mutable, non-null strings.
 */
package com.pritator.hlj.main.bean

data class HotInfoEntity(var title: String, var introduction: String, var url: String)
