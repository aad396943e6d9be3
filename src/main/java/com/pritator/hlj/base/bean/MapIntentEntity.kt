package com.pritator.hlj.base.bean

import java.io.Serializable

/**
 * A map app that can take a route: the name the picker shows and the app's package name.
 */
class MapIntentEntity(var name: String? = null, var packageName: String? = null) : Serializable
