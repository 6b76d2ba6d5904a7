/*
 * Retrofit declarations of the app server's endpoints. Each one is a suspend call, and its JSON
 * answer is read into PAApiResult, which carries a code and possibly null data.
 */
package com.cytaria.calendar.safety.api

import com.cytaria.calendar.safety.bean.AgreementBean
import com.cytaria.calendar.safety.bean.ConfigBean
import com.cytaria.calendar.safety.bean.UpdateRequest
import com.cytaria.calendar.safety.bean.weather.Weather
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface PAApiService {
    /** The weather of the place in form: province, city, area. */
    @FormUrlEncoded
    @POST("weather")
    suspend fun postWeatherInfo(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @FieldMap form: Map<String, @JvmSuppressWildcards Any>
    ): PAApiResult<Weather>

    /**
     * Returns the published agreements as a list whose items may be null, so callers must skip
     * null entries.
     */
    @GET("agreement")
    suspend fun getAgreementConfig(): PAApiResult<List<AgreementBean?>>

    /**
     * Posts request as the body, serialised by the client's converter, and returns a single
     * ConfigBean.
     */
    @POST("config")
    suspend fun getUpdate(@Body request: UpdateRequest): PAApiResult<ConfigBean>
}
