/*
 * Passes every request to the gateway auth interceptor held by the network manager. The manager is
 * looked up on each call, unless one was injected.
 */
package com.naver.webtoon.comment.data.network.interceptor

import com.naver.webtoon.comment.manager.CommentNetworkManager
import okhttp3.Interceptor

class GatewayAuthInterceptor(
    private val _networkManager: CommentNetworkManager? = null,
) : Interceptor {

    private val networkManager get() = _networkManager ?: CommentNetworkManager.instance

    override fun intercept(chain: Interceptor.Chain) = networkManager.gatewayAuthInterceptor.intercept(chain)
}
