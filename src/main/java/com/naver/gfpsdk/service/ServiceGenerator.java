/*
 * Lazily creates one shared holder for two Retrofit services and builds both in its constructor
 * against the same server URL. The ad service's HTTP client attaches the cookie and user agent
 * interceptors and decodes JSON with Jackson. The log service's client attaches only the user
 * agent interceptor and sets no converter. Callers obtain the instance and then fetch either
 * service from it.
 */
package com.naver.gfpsdk.service;

import com.naver.gfpsdk.Gfp;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ServiceGenerator {

    private static ServiceGenerator instance;
    private AdApiService adApiService;
    private LogApiService logApiService;

    private ServiceGenerator() {
        makeAdApiService();
        makeLogApiService();
    }

    public static ServiceGenerator getInstance() {
        // The instance is created on the first call, so the server URL is read once at that
        // moment, and later changes to it do not reach these services.
        if (instance == null) {
            instance = new ServiceGenerator();
        }
        return instance;
    }

    private void makeAdApiService() {
        // Both timeouts are 20 seconds. Interceptors run in the order they are added, so the
        // cookie header is added before the user agent header.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(new AddCookiesInterceptor())
                .addInterceptor(new AddUserAgentInterceptor());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Gfp.Api.getGfpServerUrl())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(builder.build())
                .build();

        adApiService = retrofit.create(AdApiService.class);
    }

    private void makeLogApiService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(new AddUserAgentInterceptor());

        // With no converter factory, methods on LogApiService can use only Retrofit's built-in
        // body types, such as ResponseBody.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Gfp.Api.getGfpServerUrl())
                .client(builder.build())
                .build();

        logApiService = retrofit.create(LogApiService.class);
    }

    public AdApiService getAdApiService() {
        return adApiService;
    }

    public LogApiService getLogApiService() {
        return logApiService;
    }
}
