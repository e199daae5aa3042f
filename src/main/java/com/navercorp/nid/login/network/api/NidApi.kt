/*
 * Declares a Retrofit interface of suspend GET calls to the login server and a factory that builds
 * its client. Most methods take the whole request URL through @Url, so the base URL only shapes
 * refreshCookie and fetchSecretIdList. The create function builds an OkHttp client with
 * millisecond timeouts, adds a response cookie interceptor and then any server interceptors from
 * NidRetrofit, and wires it to Retrofit with a Gson converter. Calls return raw Response objects,
 * so callers must check the HTTP status themselves.
 */
package com.navercorp.nid.login.network.api

import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.core.network.interceptor.NidResponseCookieInterceptor
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.network.model.CheckConfidentIdDto
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/**
 * A null header or query value is left out of the request by Retrofit, not sent empty.
 */
internal interface NidApi {

	/**
	 * An absolute url is used as given, and a relative one resolves against the base URL set in
	 * create.
	 */
	@GET
	suspend fun fetchUrl(
			@Url url: String,
			@Header("User-Agent") userAgent: String,
			@Header("Cookie") cookie: String?,
			@Header("X-LOGIN-ENTRYPOINT") entryPoint: String?,
	): Response<ResponseBody>

	@GET
	suspend fun fetchUrlWithSession(
			@Url url: String,
			@Header("User-Agent") userAgent: String,
			@Header("Cookie") cookie: String?,
			@Header("X-LOGIN-ENTRYPOINT") entryPoint: String?,
	): Response<ResponseBody>

	@GET
	suspend fun fetchUrlWithEntryPoint(
			@Url url: String,
			@Header("User-Agent") userAgent: String,
			@Header("Cookie") cookie: String?,
			@Header("X-LOGIN-ENTRYPOINT") entryPoint: String?,
	): Response<ResponseBody>

	@GET
	suspend fun fetchUrlWithCookie(
			@Url url: String,
			@Header("User-Agent") userAgent: String,
			@Header("Cookie") cookie: String?,

	): Response<ResponseBody>

	@GET
	suspend fun fetchUrlWithCookieAndEntryPoint(
		@Url url: String,
		@Header("User-Agent") userAgent: String,
		@Header("Cookie") cookie: String?,
		@Header("X-LOGIN-ENTRYPOINT") entryPoint: String?,
	): Response<ResponseBody>

	@GET
	suspend fun fetchUrlWithCookieOnly(
			@Url url: String,
			@Header("User-Agent") userAgent: String,
			@Header("Cookie") cookie: String?,
	): Response<ResponseBody>

	@GET
	suspend fun fetchRedirectUrl(
			@Url url: String,
			@Header("User-Agent") userAgent: String,
			@Header("Cookie") cookie: String?,
	): Response<ResponseBody>

	/**
	 * The relative path resolves against the base URL. level and svc have defaults, but both
	 * timestamps must be passed on every call.
	 */
	@GET("login/api/appenv")
	suspend fun refreshCookie(
			@Header("User-Agent") userAgent: String,
			@Header("Cookie") cookie: String?,
			@Query("level") level: String = "1",
			@Query("svc") svc: String = LoginDefine.SVC,
			@Query("last_req_timestamp") lastReqTimestamp: String,
			@Query("now_timestamp") nowTimestamp: String,
			@Query("key") key: String?,
			@Query("refresh_reason") refreshReason: String?,
			@Query("device_id") deviceId: String?,
	): Response<ResponseBody>

	/**
	 * Unlike the raw-body calls, this one has Gson parse the body into CheckConfidentIdDto. All
	 * IDs go in the single idlist query value.
	 */
	@GET("login/ext/getSecretIDList")
	suspend fun fetchSecretIdList(
			@Header("User-Agent") userAgent: String,
			@Header("Cookie") cookie: String?,
			@Query("idlist") idList: String,
	): Response<CheckConfidentIdDto>

	@GET
	suspend fun fetchUrlWithCookieAndAgent(
			@Url url: String,
			@Header("User-Agent") userAgent: String,
			@Header("Cookie") cookie: String?,
	): Response<ResponseBody>

	companion object Factory {
		// The timeout is in milliseconds and applies to reads and connects only, so writes keep
		// OkHttp's default.
		fun create(timeout: Int = LoginDefine.TIMEOUT): NidApi {
			val client = OkHttpClient().newBuilder()
				.readTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
				.connectTimeout(timeout.toLong(), TimeUnit.MILLISECONDS).let {

					// The cookie interceptor is added first, so it is outermost: it sees each
					// response after the server interceptors have handled it.
					it.addInterceptor(NidResponseCookieInterceptor())
					NidRetrofit.serverInterceptors.forEach { server -> it.addInterceptor(server) }

					it.build()
				}

			// Each call builds a new client and Retrofit instance, and none is cached here.
			return Retrofit.Builder()
				.baseUrl("https://nid.naver.com/")
				.client(client)
				.addConverterFactory(GsonConverterFactory.create()).build().create(NidApi::class.java)
		}
	}
}
