package com.cytaria.calendar.safety

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** Plays the device's geocoder: every place is in Hangzhou's West Lake district. */
@Implements(Geocoder::class)
class DeviceGeocoder {
    /**
     * Ignores the coordinates and maxResults and always returns one address, so every fix resolves
     * to 西湖区.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int) = listOf(Address(Locale.CHINA).apply {
        adminArea = "浙江省"
        locality = "杭州市"
        subLocality = "西湖区"
    })
}
