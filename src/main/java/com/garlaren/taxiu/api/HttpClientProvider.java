/*
 * Lazily builds a single shared OkHttpClient under a class lock, with a second null check so later
 * calls skip synchronization.
 */
package com.garlaren.taxiu.api;

import java.util.concurrent.TimeUnit;

import com.garlaren.taxiu.network.interceptor.SignInterceptor;

import okhttp3.OkHttpClient;

public class HttpClientProvider {

    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Timeouts are 10 s to connect and 30 s per read or write. Application
                    // interceptors run in the order added, so logging sees the request before
                    // SignInterceptor does and sees the response after it.
                    builder .connectTimeout(10L, TimeUnit.SECONDS)
                            .readTimeout(30L, TimeUnit.SECONDS)
                            .writeTimeout(30L, TimeUnit.SECONDS)
                            .addInterceptor(loggingInterceptor)
                            .addInterceptor(new SignInterceptor())
                            .sslSocketFactory(SslUtils.sslSocketFactory(), SslUtils.trustManager())
                            .hostnameVerifier(SslUtils.hostnameVerifier());

                    client = builder.build();
                }
            }
        }
        return client;
    }

}
