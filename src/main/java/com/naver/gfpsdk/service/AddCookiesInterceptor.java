/*
 * An OkHttp interceptor that adds a Cookie header carrying the advertising ID from AdManager to
 * each request passing through it, then lets the chain continue with the rebuilt request.
 */
package com.naver.gfpsdk.service;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.GfpLogger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import com.naver.gfpsdk.util.StringUtils;

import java.io.IOException;

public class AddCookiesInterceptor implements Interceptor {

    private static final String LOG_TAG = AddCookiesInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        final String adId = AdManager.getInstance().getAdId();

        // A blank ID only logs a warning and the header below is still added; string concatenation
        // turns a null ID into the text null.
        if (StringUtils.isBlank(adId)) {
            GfpLogger.w(LOG_TAG, "Google Ad ID does not exist.");
        }

        String cookie = "DA_DD=" + adId + "; domain=*.naver.com";
        builder.addHeader("Cookie", cookie);
        GfpLogger.v(LOG_TAG, "Adding Header: " + cookie);

        return chain.proceed(builder.build());
    }
}
