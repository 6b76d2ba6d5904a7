/*
 * The weather of one address, flagged when it comes from location.
 */
package com.cytaria.calendar.safety.bean

import com.cytaria.calendar.safety.bean.weather.Weather

class DesktopWeatherBean(val address: String?, val weather: Weather, val isLocation: Boolean)
