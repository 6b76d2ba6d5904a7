/*
 * One shared instance from getInstance acts as an Observable. The caller registers with
 * setObserver and then calls startLocation, which computes a LocatedCity on the calling thread,
 * stores it in city and notifies. notifyObservers passes no argument, so observers read the result
 * from city.
 */
package com.cytaria.calendar.safety.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.cytaria.calendar.safety.app.PAMyApplication
import java.util.Locale
import java.util.Observable
import java.util.Observer

/**
 * Locates the device from its last known location and the geocoder's address for it, and tells
 * the observer: state 1 with province, city and district, STATE_NO_PERMISSION or STATE_NO_FIX.
 */
class LocationUtils private constructor() : Observable() {

    /**
     * Result of one attempt; province, city and district are filled only with STATE_LOCATED and
     * stay null otherwise.
     */
    class LocatedCity(
        val state: Int,
        val province: String? = null,
        val city: String? = null,
        val district: String? = null
    )

    /**
     * STATE_NO_FIX until startLocation runs; only this class can replace it.
     */
    var city = LocatedCity(STATE_NO_FIX)
        private set

    /**
     * Removes the earlier observers first, so only the last one passed is notified.
     */
    fun setObserver(observer: Observer) {
        deleteObservers()
        addObserver(observer)
    }

    /**
     * Notifies on failures as well as success; without setChanged, notifyObservers would not call
     * the observer.
     */
    fun startLocation() {
        val context = PAMyApplication.getContext()
        city = if (hasPermission(context)) locate(context) else LocatedCity(STATE_NO_PERMISSION)
        setChanged()
        notifyObservers()
    }

    /**
     * A grant of either fine or coarse location is enough.
     */
    private fun hasPermission(context: Context) =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    @SuppressLint("MissingPermission")
    private fun locate(context: Context): LocatedCity {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Takes the newest cached fix across all providers by its time. When none is cached it
        // returns STATE_NO_FIX and does not request a new fix.
        val location = manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: return LocatedCity(STATE_NO_FIX)
        // A geocoder exception, a null list or an empty list all end as STATE_NO_FIX.
        val address = try {
            Geocoder(context, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        } ?: return LocatedCity(STATE_NO_FIX)
        // adminArea, locality and subLocality become province, city and district; DeviceGeocoder
        // gives 浙江省, 杭州市, 西湖区.
        return LocatedCity(STATE_LOCATED, address.adminArea, address.locality, address.subLocality)
    }

    companion object {
        const val STATE_LOCATED = 1
        const val STATE_NO_PERMISSION = 2
        const val STATE_NO_FIX = 3

        /**
         * Created with the companion, so every getInstance call returns this one object.
         */
        private val instance = LocationUtils()

        fun getInstance() = instance
    }
}
