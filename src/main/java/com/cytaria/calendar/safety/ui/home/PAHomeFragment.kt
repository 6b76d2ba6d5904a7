/*
 * Shows the weather of the saved default city. It reads the cities from CityUtils, observes
 * weatherData of PAWeatherViewModel and asks that view model to fetch. The text is the city name
 * followed by either the weather and temperature or a failure message. The settings icon opens
 * PAProtectActivity.
 */
package com.cytaria.calendar.safety.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytaria.calendar.safety.R
import com.cytaria.calendar.safety.bean.weather.Weather
import com.cytaria.calendar.safety.ui.mine.PAProtectActivity
import com.cytaria.calendar.safety.util.CityUtils
import com.cytaria.calendar.safety.vm.PAWeatherViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The default city's weather, with the settings icon in its header. */
class PAHomeFragment : Fragment(R.layout.fragment_weather) {
    /**
     * Provided by Koin through appModule, scoped to this fragment.
     */
    private val weatherViewModel: PAWeatherViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.iv_setting).setOnClickListener {
            startActivity(Intent(requireContext(), PAProtectActivity::class.java))
        }
        val tvWeather = view.findViewById<TextView>(R.id.tv_weather)
        // find picks the first city flagged isDefault; a null list or a list without a default
        // gives null.
        val city = CityUtils.getSelectCitys()?.find { it.isDefault }
        // Without a default city, the fragment shows 未设置城市 and skips both the observer and the
        // fetch.
        if (city == null) {
            tvWeather.text = "未设置城市"
            return
        }
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; any value that
        // is not a Weather shows 天气获取失败.
        weatherViewModel.weatherData.observe(viewLifecycleOwner) {
            tvWeather.text = if (it is Weather) "${city.name}\n${it.weather} ${it.temperature}℃" else "${city.name}\n天气获取失败"
        }
        // A missing province, city or district is sent as an empty string in the form fields
        // province, city and area.
        weatherViewModel.getWeatherInfo(
            mapOf("Content-Type" to "application/x-www-form-urlencoded"),
            mapOf("province" to (city.province ?: ""), "city" to (city.city ?: ""), "area" to (city.district ?: ""))
        )
    }
}
