/*
 * Attaches a "Cuid" header to outgoing requests, finding the value from the session cookie that
 * the network manager supplies. Known cookies are answered from an in-memory map. On a miss, a
 * mutex lets one request at a time look up the user through GET_USER and, failing that, create one
 * through POST_USER, caching any cuid it gets. Both calls go through the same chain as the
 * original request. Requests with no cookie pass unchanged, and a terms-not-agreed error sends the
 * request without its Cookie header.
 */
package com.naver.webtoon.comment.data.network.interceptor

import com.google.gson.Gson
import com.naver.webtoon.comment.manager.CommentNetworkManager
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException

class CuidInterceptor(
    private val gson: Gson,
    private val _networkManager: CommentNetworkManager? = null,
) : Interceptor {
    companion object {
        private const val POST_USER = "/api/v1/user"
        private const val GET_USER = "/api/v1/users/my"

        private const val E401_NOT_COMMUNITY_USER = "401US000"
        private const val E401_NOT_COMMUNITY_USER2 = "401US001"
        private const val E401_NOT_AGREE_TERMS = "401CO002" // 커뮤니티 이용약관 미동의
    }

    /**
     * Resolved on every access, so an injected manager takes priority and the shared instance is
     * read at call time.
     */
    private val networkManager get() = _networkManager ?: CommentNetworkManager.instance

    /**
     * Entries are only ever added, so a cookie keeps its first cuid for the life of this
     * interceptor.
     */
    private val cuidMap = ConcurrentHashMap<String, String>() // key=cookie value=cuid
    private val mutex = Mutex()

    /**
     * addHeader appends, so a Cuid header already on the request would stay next to the new one.
     */
    private fun addCuidHeader(request: Request, cuid: String) = request.newBuilder()
        .addHeader("Cuid", cuid)
        .build()

    private fun getUserCuid(
        chain: Interceptor.Chain,
        originalRequest: Request,
    ): String? {
        // Keeps the scheme, host and port of the original request but swaps the path and clears
        // the query.
        val urlBuilder = originalRequest.url.newBuilder()
            .encodedPath(GET_USER)
            .query("")

        // The builder copies the original headers, including Cookie, so the lookup runs as the
        // same user.
        val getUserRequest = originalRequest.newBuilder()
            .url(urlBuilder.build())
            .get() // GET 요청으로 변경
            .build()

        // A failed response is handled in one of three ways: a not-community-user code gives null,
        // a terms code throws NotAgreeTermsException, and anything else throws IOException.
        return chain.proceed(getUserRequest).use { response ->
            if (!response.isSuccessful) {
                val e401Body = response.body?.string()
                if (e401Body != null && (
                        e401Body.contains(E401_NOT_COMMUNITY_USER) ||
                            e401Body.contains(
                                E401_NOT_COMMUNITY_USER2
                            )
                        )
                ) {
                    // Null makes intercept fall through to createUser.
                    return@use null
                } else if (e401Body != null && e401Body.contains(E401_NOT_AGREE_TERMS)) {
                    throw NotAgreeTermsException()
                }

                // Wraps the status and body in a retrofit HttpException inside the IOException, so
                // OkHttp callers still see an I/O failure.
                val errorBody = e401Body?.toResponseBody(null) ?: "".toResponseBody(null)
                val httpException = HttpException(retrofit2.Response.error<Any>(response.code, errorBody))
                throw IOException("API error: HTTP ${response.code} - $e401Body", httpException)
            }

            val responseBody = response.body ?: return@use null
            responseBody.use { body ->
                try {
                    val userResponse = gson.fromJson(body.charStream(), UserListApiModel::class.java)
                    // An empty users list gives null, which also leads to createUser.
                    userResponse.result.users.firstOrNull()?.user?.cuid
                } catch (e: Throwable) {
                    throw IOException("Failed to parse JSON", e)
                }
            }
        }
    }

    private fun createUser(
        chain: Interceptor.Chain,
        originalRequest: Request,
    ): String? {
        val urlBuilder = originalRequest.url.newBuilder()
            .encodedPath(POST_USER)
            .query("")

        val postUserRequest = originalRequest.newBuilder()
            .url(urlBuilder.build())
            .post("".toRequestBody(null))
            .build()

        // A failed creation returns null without reading the body, so intercept sends the request
        // without a Cuid.
        return chain.proceed(postUserRequest).use { response ->
            if (!response.isSuccessful) return@use null

            val responseBody = response.body ?: return@use null
            responseBody.use { body ->
                try {
                    val userResponse = gson.fromJson(body.charStream(), UserApiModel::class.java)
                    // This non-local return leaves createUser directly, and both use blocks still
                    // close the response.
                    return userResponse.result.user.cuid
                } catch (e: Throwable) {
                    throw IOException("Failed to parse JSON", e)
                }
            }
        }
    }

    private fun storeCuid(s: String, cuid: String) {
        cuidMap[s] = cuid
    }

    class NotAgreeTermsException: Exception()

    private inline fun <T> tryOrIgnore(action: () -> T) {
        try {
            action()
        } catch (e: Exception) {
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // runBlocking holds the OkHttp thread while the cookie is fetched. A null cookie skips all
        // cuid handling.
        val cookie = runBlocking { networkManager.getCookie() } ?: return chain.proceed(originalRequest)

        val cuid = cuidMap[cookie]
        if (cuid != null) {
            return chain.proceed(addCuidHeader(originalRequest, cuid))
        }

        // The final proceed also runs inside the lock, so other cache misses wait for the whole
        // request. For example, two calls with the same new cookie both miss the map, the first
        // stores the cuid, and the second finds it on the recheck.
        return runBlocking {
            mutex.withLock {
                // Double check after acquiring lock
                val verifiedCuid = cuidMap[cookie]
                if (verifiedCuid != null) {
                    return@runBlocking chain.proceed(
                        addCuidHeader(
                            originalRequest,
                            verifiedCuid
                        )
                    )
                }

                // Not found, look up the existing user
                val newCuid = try {
                    getUserCuid(chain, originalRequest)
                } catch (e: NotAgreeTermsException) {
                    // Stripping Cookie sends this request without the user's session.
                    return@runBlocking chain.proceed(
                        originalRequest.newBuilder().removeHeader("Cookie")
                            .build()
                    )
                }
                if (newCuid != null) {
                    storeCuid(cookie, newCuid)
                    return@runBlocking chain.proceed(addCuidHeader(originalRequest, newCuid))
                }

                // Reached only when the lookup gave null without throwing.
                val userCuid = createUser(chain, originalRequest)
                if (userCuid != null) {
                    storeCuid(cookie, userCuid)
                    return@runBlocking chain.proceed(addCuidHeader(originalRequest, userCuid))
                }

                // If user creation failed, just proceed without Cuid
                chain.proceed(originalRequest)
            }
        }
    }
}
