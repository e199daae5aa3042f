/*
 * Checks the comment SDK's request rules against an HttpServer on a loopback port, which records
 * each request's method, path and selected headers. Before each test the server starts and the
 * network phase is set to DEV; after each test the server stops and the phase returns to REAL. A
 * Retrofit client, built lazily over the server's port, runs the SDK's common-header and token
 * interceptors. The tests call the SDK's remote data sources and its action repository through
 * that client, then compare the recorded requests and the returned exceptions with expected
 * values.
 */
package com.naver.webtoon.comment

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase
import com.naver.webtoon.comment.data.local.database.ReplyCommentRoomDatabase
import com.naver.webtoon.comment.data.network.interceptor.CommonHeaderInterceptor
import com.naver.webtoon.comment.data.network.interceptor.TokenInterceptor
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource
import com.naver.webtoon.comment.data.remote.reaction.ReactionRemoteDataSource
import com.naver.webtoon.comment.data.remote.restriction.RestrictionRemoteDataSource
import com.naver.webtoon.comment.data.repository.CommentActionRepositoryImpl
import com.naver.webtoon.comment.domain.exception.PostCommentException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.domain.repository.EpisodeCommentRepository
import com.naver.webtoon.comment.domain.repository.ReplyCommentRepository
import com.naver.webtoon.comment.domain.repository.WorksAllCommentRepository
import com.naver.webtoon.comment.manager.CommentNetworkManager
import com.naver.webtoon.comment.manager.CommentPhase
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * What the comment SDK puts on its requests (common headers, a fresh API token before each write,
 * the dev server routing) and how the server's error codes come back from a write.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommentRequestRulesTest {

    private lateinit var server: HttpServer
    /**
     * One entry per request the server handled, in arrival order; the tests read it by index.
     */
    private val received = mutableListOf<Map<String, String?>>()

    /** Error body the server sends for POST v2/post; null answers 200. */
    private var postError: Pair<Int, String>? = null

    /**
     * The values the common-header interceptor puts on each request; the first test expects them
     * back in the User-Agent, Service-Type, App-Version and Cookie headers.
     */
    private val manager = object : CommentNetworkManager {
        override val userAgent = "test-agent"
        override val appVersion = "1.2.3"
        override val serviceType = "SERIES"
        override suspend fun getCookie() = "NID=abc"
        override val gatewayAuthInterceptor = Interceptor { it.proceed(it.request()) }
    }

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which the base URL later reads back from
        // server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A single context for every path: it records the request, then picks a status and body
        // for it.
        server.createContext("/") { exchange ->
            val h = exchange.requestHeaders
            received += mapOf(
                "line" to "${exchange.requestMethod} ${exchange.requestURI.path}",
                "token" to h.getFirst("Api-Token"),
                "agent" to h.getFirst("User-Agent"),
                "service" to h.getFirst("Service-Type"),
                "version" to h.getFirst("App-Version"),
                "language" to h.getFirst("Language"),
                "cookie" to h.getFirst("Cookie"),
                "server" to h.getFirst("x-server-name"),
            )
            val path = exchange.requestURI.path
            // Example: with postError set to 429 and a JSON body, a request to .../v2/post gets
            // status 429 and that body. The token path always gets token T-1, and any other path
            // gets 200 with an empty result.
            val (status, body) = when {
                path.endsWith("/api-token") -> 200 to """{"result":{"token":"T-1"}}"""
                path.endsWith("/v2/post") && postError != null -> postError!!
                else -> 200 to """{"result":{}}"""
            }
            val bytes = body.toByteArray()
            // The length must be sent before the body. It is the byte count of the encoded body,
            // not its character count.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        server.start()
        // The phase lives on CommentNetworkManager and outlasts this test, which is why stop
        // resets it.
        CommentNetworkManager.phase = CommentPhase.DEV
    }

    @After
    fun stop() {
        server.stop(0)
        CommentNetworkManager.phase = CommentPhase.REAL
    }

    private val retrofit by lazy {
        // Interceptors run in the order added: common headers first, then the token step.
        val client = OkHttpClient.Builder()
            .addInterceptor(CommonHeaderInterceptor(manager))
            .addInterceptor(TokenInterceptor())
            .build()
        // The base URL ends in /api/, so the data sources' relative paths land under /api/, as the
        // expected lines show.
        Retrofit.Builder()
            .baseUrl("http://localhost:${server.address.port}/api/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    @Test
    fun writesFetchATokenFirstAndEveryRequestCarriesTheCommonHeaders() = runBlocking {
        val restriction = retrofit.create(RestrictionRemoteDataSource::class.java)
        // The delete is a write and the get is a read; the expected lines show a token fetch only
        // before the delete.
        restriction.deleteBlindPost("cuts_comment", "cuid-1")
        restriction.getBlindPosts("webtoon_comment")

        assertEquals(
            listOf("GET /api/v1/api-token", "DELETE /api/v1/restriction/type/blind-post/my/target/cuid-1",
                "GET /api/v1/restriction/type/blind-post/my"),
            received.map { it["line"] },
        )
        // Index 1 is the delete, since the token request came first at index 0.
        val write = received[1]
        assertEquals("T-1", write["token"])
        assertEquals(listOf("test-agent", "SERIES", "1.2.3", "KOREAN", "NID=abc"),
            listOf(write["agent"], write["service"], write["version"], write["language"], write["cookie"]))
        // In the dev phase the ticket picks the dev server; reads go out without a token.
        assertEquals("dev3", write["server"])
        assertNull(received[2]["token"])
        assertEquals("dev1", received[2]["server"])
    }

    @Test
    fun aRefusedPostComesBackAsTheDomainErrorOfItsCode() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The three comment repositories are proxies that throw on any call, so postComment must
        // not need them for these outcomes.
        val repository = CommentActionRepositoryImpl(
            retrofit.create(PostRemoteDataSource::class.java),
            retrofit.create(ReactionRemoteDataSource::class.java),
            Room.inMemoryDatabaseBuilder(context, CommentRoomDatabase::class.java).build(),
            Room.inMemoryDatabaseBuilder(context, ReplyCommentRoomDatabase::class.java).build(),
            retrofit.create(RestrictionRemoteDataSource::class.java),
            unused(EpisodeCommentRepository::class.java),
            unused(WorksAllCommentRepository::class.java),
            unused(ReplyCommentRepository::class.java),
            Gson(),
        )
        // Returns the failure of the result, or null on success, so each assertion checks only the
        // exception's class.
        suspend fun post() = repository.postComment("webtoon_comment", "page-1", null, "hi", null, null, null, false)
            .exceptionOrNull()

        // The server reads postError on every request, so each assignment sets what the next post
        // receives.
        postError = 400 to """{"result":null,"error":{"code":"400PO020","typeMessage":"E400_CLEANBOT_WARN"}}"""
        assertTrue(post() is PostCommentException.AlertByCleanBotException)
        postError = 429 to """{"result":null,"error":{"code":"429PO001","typeMessage":"E429_COMMENT_RATE_LIMIT_EXCEEDED"}}"""
        assertTrue(post() is PostCommentException.CommentRateLimitExceededException)
        // A code the SDK does not know, or a body that is not the error JSON, is an unknown error.
        postError = 400 to """{"result":null,"error":{"code":"400XX999","typeMessage":"E400_NEW"}}"""
        assertTrue(post() is UnknownException)
        postError = 500 to "<html>down</html>"
        assertTrue(post() is UnknownException)
    }

    /**
     * Builds a proxy of the interface whose every method throws an error that names the method
     * called.
     */
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> error("unexpected ${method.name}") })
}
