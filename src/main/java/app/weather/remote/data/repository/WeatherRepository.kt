package app.weather.remote.data.repository

import com.cytaria.calendar.safety.api.PARetrofitClient
import com.cytaria.calendar.safety.bean.base.ResultData
import com.cytaria.calendar.safety.bean.weather.Weather
import java.io.IOException

class WeatherRepository {
    /** The server's weather for the place in map; any answer but code 200 is an error. */
    suspend fun fetchWeather(headers: Map<String, Any>, map: Map<String, Any>): ResultData<Weather> =
        try {
            // A new PARetrofitClient per call costs little, because the service behind it is built
            // once and shared.
            val result = PARetrofitClient(1).service.postWeatherInfo(headers, map)
            // A 200 answer with no data still yields Success, with data null.
            if (result.code == 200) ResultData.Success(result.data) else ResultData.Error(IOException("code ${result.code}"))
        } catch (e: Exception) {
            // Network and parse failures come back as Error, like a non-200 code, rather than
            // being thrown.
            ResultData.Error(e)
        }
}
