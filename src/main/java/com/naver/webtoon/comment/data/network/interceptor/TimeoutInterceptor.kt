/*
 * Lets each Retrofit service method override OkHttp timeouts. intercept reads the request's
 * Invocation tag and looks for a Timeout annotation on the invoked method. If it finds one, it
 * proceeds through a chain copy whose timeouts applyTimeout has replaced. Requests without the tag
 * or without the annotation pass through unchanged.
 */
package com.naver.webtoon.comment.data.network.interceptor

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

// connect, read, write Timeout 값을 설정해주기 위한 Interceptor 입니다.
internal class TimeoutInterceptor : Interceptor {
    override fun intercept(
        chain: Interceptor.Chain,
    ): okhttp3.Response {
        val request = chain.request()
        // Retrofit sets this tag on the calls it builds, so requests made outside Retrofit have
        // none and take the early return below.
        val invocation = request.tag(Invocation::class.java)

        val timeout = invocation
            ?.method()
            ?.getAnnotation(Timeout::class.java) ?: return chain.proceed(request)
        val timeoutChain = applyTimeout(chain, timeout)

        return timeoutChain.proceed(request)
    }

    private fun applyTimeout(chain: Interceptor.Chain, timeout: Timeout): Interceptor.Chain {
        val isConnectTimeoutSet = timeout.connectTimeout != -1
        val isReadTimeoutSet = timeout.readTimeout != -1
        val isWriteTimeoutSet = timeout.writeTimeout != -1

        // Each unset field keeps the chain's current value, which is already in milliseconds, so
        // its unit falls back to MILLISECONDS. For example, readTimeout = 5 with SECONDS gives 5
        // s, while connect and write keep the client's values.
        val connectTimeout =
            if (isConnectTimeoutSet) timeout.connectTimeout else chain.connectTimeoutMillis()
        val readTimeout = if (isReadTimeoutSet) timeout.readTimeout else chain.readTimeoutMillis()
        val writeTimeout =
            if (isWriteTimeoutSet) timeout.writeTimeout else chain.writeTimeoutMillis()

        return chain
            .withConnectTimeout(
                timeout = connectTimeout,
                unit = if (isConnectTimeoutSet) timeout.timeUnit else TimeUnit.MILLISECONDS
            )
            .withReadTimeout(
                timeout = readTimeout,
                unit = if (isReadTimeoutSet) timeout.timeUnit else TimeUnit.MILLISECONDS
            )
            .withWriteTimeout(
                timeout = writeTimeout,
                unit = if (isWriteTimeoutSet) timeout.timeUnit else TimeUnit.MILLISECONDS
            )
    }
}
