/*
 * Fetches weather on the IO dispatcher and publishes the outcome through one LiveData that holds
 * either the data or an exception, so observers must check the value's type.
 */
package com.cytaria.calendar.safety.vm

import androidx.lifecycle.MutableLiveData
import app.weather.remote.data.repository.WeatherRepository
import com.cytaria.calendar.safety.bean.base.ResultData
import com.cytaria.calendar.safety.vm.base.PABaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.io.IOException

class PAWeatherViewModel(private val weatherRepository: WeatherRepository) : PABaseViewModel() {
    val weatherData = MutableLiveData<Any?>()

    /**
     * Returning the Job lets callers cancel the request.
     */
    fun getWeatherInfo(headers: Map<String, Any>, map: Map<String, Any>): Job {
        return launchOnUI {
            // Only the repository call leaves the launching context; LiveData.value must be set on
            // the main thread.
            val result = withContext(Dispatchers.IO) {
                weatherRepository.fetchWeather(headers, map)
            }
            when (result) {
                is ResultData.Success -> {
                    // A success with null data is still reported as an IOException.
                    if (result.data == null) {
                        weatherData.value = IOException("Failed to get data")
                    } else {
                        weatherData.value = result.data
                    }
                }

                is ResultData.Error -> {
                    weatherData.value = result.exception
                }
            }
        }
    }
}
