package com.cytaria.calendar.safety.api;

import com.cytaria.calendar.safety.R;
import com.cytaria.calendar.safety.app.PAMyApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The service of the app's server, whose base URL is the string resource base_url.
 */
public class PARetrofitClient {

    /**
     * Static, so every PARetrofitClient shares one service, built on first use. The type argument
     * is not stored.
     */
    private static PAApiService service;

    /** type 1 is the app's server, the only one. */
    public PARetrofitClient(int type) {
    }

    public synchronized PAApiService getService() {
        // Built lazily because the application context must exist before base_url can be read.
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(PAMyApplication.Companion.getContext().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PAApiService.class);
        }
        return service;
    }
}
