// Stand-in for the app's API servers (api.app.example, api.ebookstore.example, comments.example),
// which cannot be reached: a small HTTP server on localhost (the JDK's HttpServer, as the other
// server stand-ins) that computes its answers from the state it holds (ApiStore: the works and their
// volumes, the readers' comments, the user's cookies, owned volumes and favourites), loaded from
// example/apiserver/data on the class path. A path it has no route for, or an unknown work, gets the
// error body the app's network layer reads ({"code", "message"}; the comment server's own error body
// for its paths). It records the requests it got.
//
// The app is pointed at it by the system property series.api.baseUrl (read where the base URL is
// built, di/EnvironmentModule), the comment SDK by comment.api.baseUrl (read by its NetworkProvider;
// the comment server's paths lie under api/); start() sets both to this server's address.
package example.apiserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections

class ApiServerStandIn private constructor(private val server: HttpServer) {

    /** Method, path and query of every request, in order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    val baseUrl: String get() = "http://localhost:${server.address.port}/"

    /** The state the answers are computed from. */
    val store = ApiStore.load(baseUrl)

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.trim('/')
        val rawQuery = exchange.requestURI.rawQuery
        requests += "$method /$path" + (rawQuery?.let { "?$it" } ?: "")
        val query = parseQuery(rawQuery)
        val body = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        val (status, answer) = try {
            200 to (route(method, path, query, body, exchange.requestHeaders.getFirst("Service-Ticket-Id").orEmpty())
                ?: throw ApiError(404, 404, "no such path: /$path"))
        } catch (e: ApiError) {
            e.status to (e.body ?: buildJsonObject { put("code", e.code); put("message", e.message) })
        }
        val bytes = answer.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, query: Map<String, List<String>>, body: String, serviceTicketId: String): JsonElement? {
        fun q(name: String) = query[name]?.firstOrNull()
        fun int(name: String, default: Int) = q(name)?.toIntOrNull() ?: default
        val segments = path.split('/')
        val contentsNo = segments.firstNotNullOfOrNull { it.toIntOrNull() }
        return when {
            method == "GET" && path == "v3/homes/tabs" -> store.tabs()
            method == "GET" && path.matches(Regex("v\\d+/contents/\\d+")) -> store.contentsHome(contentsNo!!)
            method == "GET" && path.matches(Regex("v\\d+/contents/\\d+/volumes")) ->
                store.volumes(contentsNo!!, int("offset", 0), int("limit", 20), q("sortType") ?: "FIRST", q("filter"))
            method == "GET" && path.matches(Regex("v\\d+/contents")) ->
                store.contentsList(query["contentsNos"].orEmpty().mapNotNull { it.toIntOrNull() })
            method == "GET" && path == "v1/ranking/contents" -> store.ranking(q("homeRankingType"), q("serviceType"), q("termination") == "true")
            method == "GET" && path == "search/contents" ->
                store.search(q("query").orEmpty(), q("serviceType"), q("sortType"), int("offset", 0), int("limit", 20))
            method == "GET" && path == "v2/concerns/contents" ->
                store.concerns(q("serviceType"), int("offset", 0), int("limit", 20))
            method == "POST" && path.matches(Regex("v2/concerns/contents/\\d+")) -> store.addConcern(contentsNo!!)
            method == "PUT" && path == "v2/concerns/contents" ->
                store.removeConcerns(Regex("\\d+").findAll(body).map { it.value.toInt() }.toList())
            method == "GET" && path == "passes/counts" -> store.passCount()
            method == "POST" && path.matches(Regex("v\\d+/purchase/contents/\\d+/volume/\\d+/validate")) ->
                store.validateVolume(contentsNo!!, segments[5].toInt())
            method == "POST" && path.matches(Regex("v\\d+/purchase/contents/\\d+/volume/\\d+")) ->
                store.buyVolume(contentsNo!!, segments[5].toInt())
            method == "GET" && path == "terms" -> store.empty()
            // the comment server (comment SDK): a work's comment list and feed, and the signed-in user
            method == "GET" && path.matches(Regex("api/v1/page-group/[^/]+/posts/search")) ->
                store.workComments(serviceTicketId, segments[3], q("sort"), q("cursor"), int("nextSize", 20))
            method == "GET" && path.matches(Regex("api/v1/post-feed/page-group/[^/]+")) ->
                store.workCommentFeed(serviceTicketId, segments[4], q("cursor"), int("nextSize", int("count", 20)))
            method == "GET" && path == "api/v1/users/my" -> store.commentUser()
            else -> null
        }
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map { pair ->
            val (key, value) = (pair.split('=', limit = 2) + "").take(2).map { URLDecoder.decode(it, "UTF-8") }
            key to value
        }.groupBy({ it.first }, { it.second })

    companion object {
        const val BASE_URL_PROPERTY = "series.api.baseUrl"
        const val COMMENT_BASE_URL_PROPERTY = "comment.api.baseUrl"

        private var running: ApiServerStandIn? = null

        /** Starts the server on a free port (once) and points the app at it. */
        @JvmStatic
        @Synchronized
        fun start(): ApiServerStandIn {
            running?.let { return it }
            val httpServer = HttpServer.create(InetSocketAddress("localhost", 0), 0)
            val server = ApiServerStandIn(httpServer)
            httpServer.createContext("/") { server.handle(it) }
            httpServer.start()
            System.setProperty(BASE_URL_PROPERTY, server.baseUrl)
            System.setProperty(COMMENT_BASE_URL_PROPERTY, server.baseUrl + "api/")
            running = server
            return server
        }

        @JvmStatic
        @Synchronized
        fun shutdown() {
            running?.server?.stop(0)
            running = null
            System.clearProperty(BASE_URL_PROPERTY)
            System.clearProperty(COMMENT_BASE_URL_PROPERTY)
        }
    }
}

/** An answer that is an error: the HTTP status and the app's error body (or the given [body]). */
class ApiError(val status: Int, val code: Int, override val message: String, val body: JsonElement? = null) : Exception(message)
