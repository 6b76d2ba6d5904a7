/*
 * Builds a DesktopWeatherBean and stores it in the shared PAFrontNotify.desktopWeather, replacing
 * the previous value; the tests reset it to null after each run.
 */
package com.cytaria.calendar.safety.util

import com.cytaria.calendar.safety.bean.DesktopWeatherBean
import com.cytaria.calendar.safety.bean.weather.Weather
import com.cytaria.calendar.safety.service.PAFrontNotify

object WeatherTools {
    /** Keeps the weather of address for the notification. */
    fun setDesktopWeather(weather: Weather, address: String?, isLocation: Boolean) {
        PAFrontNotify.desktopWeather = DesktopWeatherBean(address, weather, isLocation)
    }
}
