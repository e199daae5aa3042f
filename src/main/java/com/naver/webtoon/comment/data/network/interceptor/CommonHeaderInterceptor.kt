/*
 * Adds a set of default headers to every outgoing request, with values taken from
 * CommentNetworkManager. In the DEV phase it also adds a server-routing header chosen from
 * Service-Ticket-Id. Each request is rebuilt from the original, so its existing headers are kept.
 */
package com.naver.webtoon.comment.data.network.interceptor

import com.naver.webtoon.comment.manager.CommentNetworkManager
import com.naver.webtoon.comment.manager.CommentPhase
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class CommonHeaderInterceptor(
    private val _networkManager: CommentNetworkManager? = null,
) : Interceptor {

    private fun addHeader(
        builder: Request.Builder,
        originalHeaders: Headers,
    ): Request.Builder {
        // Every value is computed on each request, including a cookie fetch that blocks the
        // calling thread. A header is added only if the request has no non-blank value for it and
        // the computed value is non-blank.
        mapOf(
            "Content-Type" to "application/json",
            "User-Agent" to networkManager.userAgent,
            "Cookie" to runBlocking { networkManager.getCookie() },
            "Service-Type" to networkManager.serviceType,
            "App-Version" to networkManager.appVersion,
            "Language" to networkManager.getLanguage(),
            "wtu" to networkManager.getWtDevice(),
        ).forEach { (key, value) ->
            if (!originalHeaders[key].isNullOrBlank() || value.isNullOrBlank()) return@forEach
            builder.addHeader(key, value)
        }
        return builder
    }

    private fun addXServerName(
        builder: Request.Builder,
        originalHeaders: Headers,
    ): Request.Builder = builder.apply {
        // Applies only in DEV with a Service-Ticket-Id header: cuts_comment yields dev3 and any
        // other ticket yields dev1. addHeader appends, so an existing x-server-name is not
        // replaced.
        if (CommentNetworkManager.phase != CommentPhase.DEV ||
            originalHeaders["Service-Ticket-Id"] == null
        ) {
            return@apply
        }
        val serviceTicketId = originalHeaders["Service-Ticket-Id"]
        addHeader("x-server-name", if (serviceTicketId == "cuts_comment") "dev3" else "dev1")
    }

    /**
     * Falls back to CommentNetworkManager.instance when no manager was passed, and each read in
     * addHeader goes through this getter.
     */
    private val networkManager: CommentNetworkManager
        get() = _networkManager ?: CommentNetworkManager.instance

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val headers = originalRequest.headers
        val builder = originalRequest.newBuilder().run {
            addHeader(this, headers)
            addXServerName(this, headers)
        }
        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }
}
