/*
 * Tests the URL building rules of HttpUrlBuilder and the request and response handling of
 * DefaultCaller against a local JDK HttpServer. A fresh server starts before each test and stops
 * after it. It records each request's method, URI and User-Agent in received. It answers 503 with
 * no body for paths ending in /fail and 200 with a fixed JSON body otherwise. call() builds GET
 * properties against that server and runs the call on a worker thread, returning the outcome as a
 * Result.
 */
package com.naver.ads.network

import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpUrlBuilder
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The URL and response rules every SDK call (ad call, init, reward callback) goes through.
 */
@RunWith(RobolectricTestRunner::class)
class AdRequestRulesTest {

    private lateinit var server: HttpServer
    private val received = mutableListOf<String>()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which baseUrl reads back from server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            received += "${exchange.requestMethod} ${exchange.requestURI} ua=${exchange.requestHeaders.getFirst("User-Agent")}"
            val (status, body) = if (exchange.requestURI.path.endsWith("/fail")) 503 to "" else 200 to """{"ads":[]}"""
            val bytes = body.toByteArray()
            // For sendResponseHeaders, -1 means no response body; 0 would switch to chunked
            // encoding, which is why the empty 503 body is sent as -1.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            // A body is written only when one was announced, because -1 promised none.
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * This is a getter, so it reads the port of the server started for the current test.
     */
    private val baseUrl get() = "http://localhost:${server.address.port}/"

    @Test
    fun urlBuilderKeepsAuthorityJoinsPathsAndDropsEmptyQueryValues() {
        val url = HttpUrlBuilder.from("https://ads.example:8443/gfp/?u=unit%201&x=")
            .appendPathSegments("/v1/", "load")
            .addQueryParam("p", "a b")
            .addQueryParam("blank", " ")
            .addQueryParam("none", null)
            .toString()
        // Traced: unit%201 is decoded and re-encoded as unit+1, x= keeps its bare name x, "/v1/"
        // joins without doubled slashes, and the whitespace-only and null values drop their
        // parameters.
        assertEquals("https://ads.example:8443/gfp/v1/load?u=unit+1&x&p=a+b", url)
        // Only http(s) URLs with a host are accepted; anything else builds an empty URL.
        assertEquals("", HttpUrlBuilder.from("ftp://ads.example/x").addQueryParam("a", 1).toString())
        assertEquals("", HttpUrlBuilder.from("not a url").toString())
    }

    /**
     * followByHand is passed through as allowCrossProtocolRedirects, and only the redirect test
     * sets it.
     */
    private fun call(path: String, followByHand: Boolean = false): Result<Response<DefaultResponse>> {
        val properties = HttpRequestProperties.Builder()
            .uri(HttpUrlBuilder.from(baseUrl).appendPathSegments(path).addQueryParam("u", "unit").toUri())
            .method(HttpMethod.GET)
            .headers(HttpHeaders().addHeader("User-Agent", "test-agent"))
            .allowCrossProtocolRedirects(followByHand)
            .build()
        // Calls are not allowed on the main thread, which the test runs on.
        val executor = Executors.newSingleThreadExecutor()
        return try {
            // runCatching turns an exception thrown by execute into a failed Result. get() blocks
            // until the worker finishes, and the executor is shut down even if get throws.
            executor.submit(Callable { runCatching { DefaultCaller.create(properties).execute() } }).get()
        } finally {
            executor.shutdown()
        }
    }

    @Test
    fun successfulResponseIsParsedAndErrorStatusFailsWithItsCode() {
        val ok = call("gfp/v1").getOrThrow()
        assertEquals(200, ok.statusCode)
        assertEquals("""{"ads":[]}""", ok.body?.rawBody)
        // single() also fails if anything other than exactly one request reached the server.
        assertEquals("GET /gfp/v1?u=unit ua=test-agent", received.single())

        // The /fail path makes the server answer 503, which must surface as a RequestException
        // carrying that code.
        val failure = call("gfp/fail").exceptionOrNull()
        assertTrue(failure is RequestException)
        assertEquals(503, (failure as RequestException).statusCode)
    }

    @Test
    fun temporaryRedirectIsFollowedWhenRedirectsAreHandledByHand() {
        // HttpServer matches the longest context prefix, so /moved is served here and not by the
        // recording "/" handler.
        server.createContext("/moved") { exchange ->
            exchange.responseHeaders.add("Location", "${baseUrl}gfp/v1")
            exchange.sendResponseHeaders(307, -1)
            exchange.close()
        }
        val ok = call("moved", followByHand = true).getOrThrow()
        assertEquals(200, ok.statusCode)
        assertEquals("""{"ads":[]}""", ok.body?.rawBody)
        // Only the followed request is recorded, because the /moved handler does not append to
        // received. The request has no query, since the Location header carries none.
        assertEquals("GET /gfp/v1 ua=test-agent", received.single())
    }
}
