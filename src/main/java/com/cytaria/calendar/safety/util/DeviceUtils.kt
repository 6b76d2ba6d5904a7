/*
 * Returns the device maker's name from Build.MANUFACTURER.
 */
package com.cytaria.calendar.safety.util

import android.os.Build

object DeviceUtils {
    fun getManufacturer(): String = Build.MANUFACTURER
}
