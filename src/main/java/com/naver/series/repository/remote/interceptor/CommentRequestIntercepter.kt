/*
 * Adds default templateId, pool and lang query parameters to GET and DELETE requests, keeping any
 * value the caller already set.
 */
package com.naver.series.repository.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class CommentRequestIntercepter : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

		// Requests with any other method go out unchanged.
		if (original.method != "GET" &&
			original.method != "DELETE")
			return chain.proceed(original)

		// Presence is checked on the original URL, so a request already carrying lang=en keeps it
		// and gains only templateId and pool.
		val hasTemplateId = original.url.queryParameter("templateId") != null
		val hasPool = original.url.queryParameter("pool") != null
		val hasLang = original.url.queryParameter("lang") != null

		val requestBuilder = original.newBuilder()
		val queryParamsBuilder = original.url.newBuilder()

		if (!hasTemplateId) {
			queryParamsBuilder.addQueryParameter("templateId", "v2")
		}

		if (!hasPool) {
			queryParamsBuilder.addQueryParameter("pool", "cbox12")
		}

		if (!hasLang) {
			queryParamsBuilder.addQueryParameter("lang", "ko")
		}

		val request = requestBuilder.url(queryParamsBuilder.build()).build()

        return chain.proceed(request)
    }
}
