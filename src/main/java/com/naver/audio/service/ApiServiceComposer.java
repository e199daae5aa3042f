package com.naver.audio.service;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds a Retrofit service for one API: calls return RxJava 2 types, bodies go through the
 * subclass's converter, and the given interceptor (when not null) sees every request.
 */
public abstract class ApiServiceComposer {

    protected abstract Converter.Factory getRetrofitConverterFactory();

    public <T> T createService(String baseUrl, Class<T> service, Interceptor interceptor) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (interceptor != null) {
            clientBuilder.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(clientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(getRetrofitConverterFactory())
                .build()
                .create(service);
    }
}
