package com.cytaria.calendar.safety.bean.weather

/** The weather of a place now; temperature in degrees Celsius. */
class Weather(val weather: String?, val temperature: String?)
