/*
 * The request is signed once before the loop, so each attempt sends the same URL and headers.
 * Retries count failed attempts: with maxRetryCount 2 a request is tried up to three times, and
 * the three-argument constructor's 0 means a single try. cancelRetry stops further attempts only;
 * the current response is returned or the current error thrown.
 */
package com.naver.audio.service;

import com.naver.audio.service.audioplatform.AudioPlatformMacLoader;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs requests to the API's base URL with the MAC loader, adds the request headers, and retries a
 * request that fails with an I/O error or a 5xx answer, up to maxRetryCount more times, until
 * cancelRetry is called.
 */
public class RetryHmacInterceptor implements Interceptor {
    private final String baseUrl;
    private final AudioPlatformMacLoader macLoader;
    private final Map<String, String> headers;
    private final int maxRetryCount;
    /**
     * Volatile so a cancelRetry from another thread reaches a loop already running.
     */
    private volatile boolean retryCancelled;

    public RetryHmacInterceptor(String baseUrl, AudioPlatformMacLoader macLoader, Map<String, String> headers) {
        this(baseUrl, macLoader, headers, 0);
    }

    public RetryHmacInterceptor(String baseUrl, AudioPlatformMacLoader macLoader, Map<String, String> headers, int maxRetryCount) {
        this.baseUrl = baseUrl;
        this.macLoader = macLoader;
        this.headers = headers;
        this.maxRetryCount = maxRetryCount;
    }

    public void cancelRetry() {
        retryCancelled = true;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Signing sits outside the try, so its failure is thrown at once and not retried.
        Request request = sign(chain.request());
        int retryCount = 0;
        while (true) {
            try {
                Response response = chain.proceed(request);
                if (response.code() < 500 || retryCount >= maxRetryCount || retryCancelled) {
                    return response;
                }
                // OkHttp will not proceed again while the previous response is open, so the 5xx
                // answer is closed first.
                response.close();
            } catch (IOException e) {
                if (retryCount >= maxRetryCount || retryCancelled) {
                    throw e;
                }
            }
            retryCount++;
        }
    }

    private Request sign(Request request) throws IOException {
        Request.Builder builder = request.newBuilder();
        String url = request.url().toString();
        if (baseUrl != null && url.startsWith(baseUrl)) {
            try {
                builder.url(macLoader.getEncryptUrl(url));
            } catch (Exception e) {
                // getEncryptUrl may throw any Exception, but intercept declares only IOException.
                throw new IOException("signing failed: " + url, e);
            }
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    // header replaces a same-named value already on the request.
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        return builder.build();
    }
}
