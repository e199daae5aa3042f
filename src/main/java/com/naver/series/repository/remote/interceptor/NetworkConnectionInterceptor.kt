/*
 * Stops a request with NoNetworkConnectionException while the system network state reads
 * disconnected.
 */
package com.naver.series.repository.remote.interceptor

import com.naver.series.common.network.SystemNetworkState
import com.naver.series.core.network.exception.NoNetworkConnectionException
import com.naver.series.common.network.ConnectionState
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		// Only DISCONNECTED blocks; every other ConnectionState value lets the request through.
		if (SystemNetworkState.state.value == ConnectionState.DISCONNECTED) {
			throw NoNetworkConnectionException()
		}

		return chain.proceed(
			chain.request().newBuilder().build()
		)
	}
}
