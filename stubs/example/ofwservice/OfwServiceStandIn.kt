// Stand-in for the offerwall's ad/reward service (*.ofw-service.example), which cannot be reached:
// a small HTTP server on localhost that the SDK's Test server points at (Constants.testUrlInfo,
// VellezoGlobalServer.TEST). It answers the offer list, the banners, one ad, participation,
// postbacks and the global core's calls from the data it holds, and records the requests it got.
package example.ofwservice

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections

object OfwServiceStandIn {
    const val PORT = 18931

    private var server: HttpServer? = null

    /** Method and path of every request answered, in order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The offers it holds: id to JSON of one ad, as the ad server sends it. */
    val ads: MutableMap<Int, String> = linkedMapOf(
        101 to ad(101, "Install the reading app", "Get {REWARD_STR_MARK}", 30, tab = 2, code = "CPI", pkg = "example.reader"),
        102 to ad(102, "Watch the new series trailer", "Earn {REWARD_STR}", 10, tab = 3, code = "CPV"),
        103 to ad(103, "Join the weekly quiz", "Already received", 5, tab = 3, code = "CPA", completed = 1),
    )

    /** Offers whose participation it refuses with a 400 whose body is plain text, not its JSON error (a gateway's page). */
    val refusedParticipations: MutableSet<Int> = mutableSetOf()

    private fun ad(id: Int, title: String, subtitle: String, reward: Int, tab: Int, code: String, pkg: String? = null, completed: Int = 0) =
        """{"id":$id,"campaign_id":${id + 1000},"title":"$title","subtitle":"$subtitle","reward":$reward,"tab_id":$tab,
           "ad_type_code":"$code","package_name":${pkg?.let { "\"$it\"" } ?: "null"},"completed":$completed,"show_status":0,
           "priority":${200 - id},"call_to_action":"${if (completed > 0) "Done" else "{REWARD_STR_UNIT_ONLY}"}","call_to_action_enabled":${completed == 0},
           "view_url":"vellezo://offerwall/ads/$id","title_bar":"$title","tag_ids":[],"ad_status":0,"reward_type_id":-1,
           "view_items":{"title":"$title","subtitle":"$subtitle","call_to_action":"Take part","call_to_action_enabled":${completed == 0}}}"""

    private const val TABS = """[{"id":1,"name":"All","slug":"all","selected":true,"tag_list":[]},
        {"id":2,"name":"Install","slug":"install","tag_list":[]},{"id":3,"name":"Join","slug":"join","tag_list":[]}]"""

    @Synchronized
    fun start() {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress("localhost", PORT), 0).apply {
            createContext("/") { exchange -> exchange.use { answer(it) } }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests += "${exchange.requestMethod} $path"
        exchange.requestBody.readBytes()
        var status = 200
        val body: String? = when {
            path == "/list/ads" -> """{"ads":[${ads.values.joinToString(",")}],"tabs":$TABS,"tags":[]}"""
            path == "/list/banners" -> """{"banners":[]}"""
            path.matches(Regex("/logic/ads/\\d+")) -> ads[path.substringAfterLast('/').toInt()]
            path.matches(Regex("/logic/ads/\\d+/participate")) -> {
                // the user's participation (the SDK names the user in uid): its click key joins the offer and the user
                val id = path.split('/')[3]
                val uid = Regex("(?:^|&)uid=([^&]+)").find(exchange.requestURI.rawQuery.orEmpty())?.groupValues?.get(1)
                if (uid == null) """{"code":401,"message":"no user"}""".also { status = 401 }
                else if (id.toInt() in refusedParticipations) "Bad Request".also { status = 400 }
                else """{"click_key":"ck-$id-$uid","landing_url":"https://ads.ofw-service.example/landing/$id?click_key=ck-$id-$uid"}"""
            }
            path == "/global/pub_app/config" -> """{"n_uid":"n-stand-in"}"""
            path == "/global/pub_ads" || path == "/global/pub_ads/history" -> """{"pub_ads":[],"completes":{"completes":{}},"participates":[]}"""
            path.startsWith("/global/") || path.startsWith("/postback/") || path == "/logic/impressions" || path == "/lumberjack" -> "{}"
            else -> null
        }
        val bytes = (body ?: """{"code":404,"message":"not found"}""").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body == null) 404 else status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
