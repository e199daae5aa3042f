/*
 * An OkHttp interceptor that adds the user agent string reported by AdManager to a copy of each
 * outgoing request, then hands that copy to the next link in the chain.
 */
package com.naver.gfpsdk.service;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.GfpLogger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class AddUserAgentInterceptor implements Interceptor {

    private static final String LOG_TAG = AddUserAgentInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        String userAgent = AdManager.getInstance().getUserAgent();

        // Requests are immutable, so the header goes on a rebuilt copy, and that copy, not the
        // original, is passed on.
        Request request = original.newBuilder()
                .addHeader("User-Agent", userAgent)
                .build();

        GfpLogger.v(LOG_TAG, "Adding User-Agent: " + userAgent);

        return chain.proceed(request);
    }
}
