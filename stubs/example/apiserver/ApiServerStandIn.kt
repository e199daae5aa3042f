// Stand-in for the app's API servers (api.app.example, api.ebookstore.example, comments.example),
// which cannot be reached: a small HTTP server on localhost (the JDK's HttpServer, as the other
// server stand-ins) that computes its answers from the state it holds (ApiStore: the works and their
// volumes, the readers' comments, the user's cookies, owned volumes and favourites), loaded from
// example/apiserver/data on the class path. A path it has no route for, or an unknown work, gets the
// error body the app's network layer reads ({"code", "message"}; the comment server's own error body
// for its paths). Answers of the app's API servers come in their envelope ({"code", "message", "result"}),
// as the app's converter reads them. It records the requests it got.
//
// The app is pointed at it by the system property series.api.baseUrl (read where the base URL is
// built, di/EnvironmentModule), the comment SDK by comment.api.baseUrl (read by its NetworkProvider;
// the comment server's paths lie under api/), the notice SDK by notice.api.baseUrl (read by
// WebtoonNoticeInitializer; its paths lie under notice/), the log SDK by nlog.collector.url (read by
// NTrackerContext; under nlog/), the statistics log by nds.host (read by LoggerInitializer; under nds/);
// start() sets them to this server's address.
package example.apiserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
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

    /** The routes of the parts of the app's API that have their own file, each with the state it holds. */
    val parts: List<ApiRoutes> = listOf(MemberRoutes(store), DownloadRoutes(store), LibraryRoutes(store), BackgroundRoutes(store), MainRoutes(store), BenefitRoutes(store), ViewerRoutes(store), BrowseRoutes(store), PurchaseRoutes(store))

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.trim('/')
        val rawQuery = exchange.requestURI.rawQuery
        requests += "$method /$path" + (rawQuery?.let { "?$it" } ?: "")
        val query = parseQuery(rawQuery)
        val body = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        val (status, answer) = try {
            val call = ApiCall(method, path, query, body, exchange.requestHeaders.getFirst("Service-Ticket-Id").orEmpty())
            val result = route(call, rawQuery)
                ?: parts.firstNotNullOfOrNull { it.route(call) }
                ?: throw ApiError(404, 404, "no such path: /$path")
            // the app's API servers send each answer in their envelope, which the app's converter
            // (ResultUnwrapConverterFactory) unwraps; the comment server (paths under api/) and the
            // paths a part marks as bare do not
            200 to (if (!call.enveloped) result else buildJsonObject { put("code", 0); put("message", "success"); put("result", result) })
        } catch (e: ApiError) {
            e.status to (e.body ?: buildJsonObject { put("code", e.code); put("message", e.message) })
        }
        val bytes = answer.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(call: ApiCall, rawQuery: String?): JsonElement? = with(call) {
        val contentsNo = segments.firstNotNullOfOrNull { it.toIntOrNull() }
        when {
            method == "GET" && path == "v3/homes/tabs" -> store.tabs()
            method == "GET" && path == "v1/homes/tabs/story-tab" -> store.storyTab(q("serviceType"), q("storyTabSubId"))
            method == "GET" && path.matches(Regex("v\\d+/contents/\\d+")) -> store.contentsHome(contentsNo!!)
            method == "GET" && path.matches(Regex("v\\d+/contents/\\d+/volumes")) ->
                store.volumes(contentsNo!!, int("offset", 0), int("limit", 20), q("sortType") ?: "FIRST", q("filter"))
            method == "GET" && path.matches(Regex("v\\d+/contents")) ->
                store.contentsList(query["contentsNos"].orEmpty().mapNotNull { it.toIntOrNull() }, badged = true)
            method == "GET" && path == "v1/ranking/contents" -> store.ranking(q("homeRankingType"), q("serviceType"), q("termination") == "true", q("homeRankingFilterType"))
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
                store.buyVolume(contentsNo!!, segments[5].toInt(), body)
            method == "GET" && path == "terms" -> store.empty()
            method == "GET" && path == "current-time" -> JsonPrimitive(System.currentTimeMillis())
            method == "GET" && path == "v2/genres" -> store.genres(q("serviceType"))
            method == "POST" && path == "series/app/client_log" -> store.clientLog(body)
            // the NLOG collector (the log SDK's event batches), reached under nlog/
            method == "POST" && path.startsWith("nlog/") -> store.nlog(path.removePrefix("nlog/"), body)
            // the statistics log server (screen and event logs, GET .../m?...), reached under nds/
            method == "GET" && path == "nds/m" -> store.statLog(rawQuery.orEmpty())
            // the notice server (the notice SDK's popups), reached under notice/
            method == "GET" && path == "notice/v1/notification" -> store.notifications(q("localRv")?.toLongOrNull())
            // the comment server (comment SDK): the signed-in user (LibraryRoutes holds the comments)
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
        const val NOTICE_BASE_URL_PROPERTY = "notice.api.baseUrl"
        const val NLOG_COLLECTOR_PROPERTY = "nlog.collector.url"
        const val NDS_HOST_PROPERTY = "nds.host"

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
            System.setProperty(NOTICE_BASE_URL_PROPERTY, server.baseUrl + "notice/")
            System.setProperty(NLOG_COLLECTOR_PROPERTY, server.baseUrl + "nlog")
            System.setProperty(NDS_HOST_PROPERTY, server.baseUrl + "nds")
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
            System.clearProperty(NOTICE_BASE_URL_PROPERTY)
            System.clearProperty(NLOG_COLLECTOR_PROPERTY)
            System.clearProperty(NDS_HOST_PROPERTY)
        }
    }
}

/** An answer that is an error: the HTTP status and the app's error body (or the given [body]). */
class ApiError(val status: Int, val code: Int, override val message: String, val body: JsonElement? = null) : Exception(message)

/** A request as a part's routes see it. */
class ApiCall(val method: String, val path: String, val query: Map<String, List<String>>, val body: String, val serviceTicketId: String) {
    val segments = path.split('/')
    /** Whether the answer goes in the API servers' envelope; the comment server's paths (api/) do not. */
    var enveloped = !path.startsWith("api/")
    fun q(name: String) = query[name]?.firstOrNull()
    fun int(name: String, default: Int) = q(name)?.toIntOrNull() ?: default
}

/** The routes of one part of the app's API: the answer to [call], or null when the path is not its own. */
fun interface ApiRoutes {
    fun route(call: ApiCall): JsonElement?
}
