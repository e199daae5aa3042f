/*
 * Runs the network manager's logging interceptor when there is one, and otherwise sends the
 * request straight down the chain.
 */
package com.naver.webtoon.comment.data.network.interceptor

import com.naver.webtoon.comment.manager.CommentNetworkManager
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptorDeco(
    private val _networkManager: CommentNetworkManager? = null,
) : Interceptor {
    private val networkManager get() = _networkManager ?: CommentNetworkManager.instance

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read per request, so a null result skips logging for that call only.
        networkManager.getLoggingInterceptor()?.let {
            it.intercept(chain)
        }?.let {
            return it
        }

        return chain.proceed(chain.request())
    }
}
