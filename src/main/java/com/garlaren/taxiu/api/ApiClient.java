/*
 * Builds one Retrofit instance over the shared OkHttp client and exposes the TaxiuApi proxy, which
 * is created on the first getService call and reused afterwards.
 */
package com.garlaren.taxiu.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    /** The backend's base URL: the system property taxiu.api.url, else the production address. */
    public static final String BASE_URL = System.getProperty("taxiu.api.url", "https://backend.example/");
    private static ApiClient sClient;
    private final Retrofit retrofit;
    private TaxiuApi service;

    public ApiClient() {
        // Converters are tried in order: scalars handles String and primitive bodies as raw text,
        // and everything else falls to Gson. The RxJava adapter lets service methods return
        // Observables.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpClientProvider.getClient())
                .build();
        service = retrofit.create(TaxiuApi.class);
    }

    public static TaxiuApi getService() {
        if (sClient == null) {
            sClient = new ApiClient();
        }
        return sClient.service;
    }
}
