package com.pritator.hlj.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * The device's position for the outlet lists and the web pages: the last known fix at once, then
 * each new fix, until [stopLocation]. Without a fix the callback gets null.
 */
class LocationUtils private constructor() {

    interface LocationCallback {
        fun onLocation(location: Location?)
    }

    private var locationManager: LocationManager? = null
    private var callback: LocationCallback? = null
    private val listener = LocationListener { location -> callback?.onLocation(location) }

    /** Call only with the location permission granted. */
    @SuppressLint("MissingPermission")
    fun initLocationManager(activity: Activity, callback: LocationCallback) {
        stopLocation()
        val manager = activity.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager = manager
        this.callback = callback
        val providers = manager.getProviders(true)
        val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        callback.onLocation(last)
        for (provider in providers) {
            manager.requestLocationUpdates(provider, 10_000L, 10f, listener, Looper.getMainLooper())
        }
    }

    fun stopLocation() {
        locationManager?.removeUpdates(listener)
        locationManager = null
        callback = null
    }

    companion object {
        private val instance = LocationUtils()

        fun getInstance(): LocationUtils = instance
    }
}
