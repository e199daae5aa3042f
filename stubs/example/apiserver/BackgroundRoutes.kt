// Part of the API stand-in (ApiServerStandIn): the recent-read sync server (v2/contents/latest), which
// gives the volumes the user last read on any device since the client's last sync time, page by page,
// and the app's remote settings (static-urls: the addresses of its web pages, on this server;
// business-info: the company's footer details). State from example/apiserver/data/background.json;
// the works' titles and volumes come from the shared store.
package example.apiserver

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class BackgroundRoutes(private val store: ApiStore) : ApiRoutes {

    /** The last volume of a work the user read, when, and whether the user hid it from the list. */
    class RecentRead(val contentsNo: Int, var volumeNo: Int, var viewDate: Instant, var hidden: Boolean, val updated: Boolean)

    private val data = javaClass.classLoader.getResourceAsStream("example/apiserver/data/background.json")!!
        .use { Json.parseToJsonElement(it.readBytes().toString(Charsets.UTF_8)).jsonObject }
    val recentReads: MutableList<RecentRead> = data.getValue("recentReads").jsonArray.map { it.jsonObject }.map {
        RecentRead(it.getValue("contentsNo").jsonPrimitive.int, it.getValue("volumeNo").jsonPrimitive.int,
            ZonedDateTime.parse(it.getValue("viewDate").jsonPrimitive.content).toInstant(),
            it.getValue("hidden").jsonPrimitive.boolean, it.getValue("updated").jsonPrimitive.boolean)
    }.toMutableList()
    /** The app's web pages (name -> path on this server). */
    val pages: Map<String, String> = data.getValue("pages").jsonObject.mapValues { it.value.jsonPrimitive.content }
    val businessInfo: JsonObject = data.getValue("businessInfo").jsonObject

    init {
        store.updated += recentReads.filter { it.updated }.map { it.contentsNo }
    }

    override fun route(call: ApiCall): JsonElement? = when {
        call.method == "GET" && call.path == "v2/contents/latest" ->
            latest(call.q("latestSyncDate").orEmpty(), call.int("offset", 0), call.int("limit", PAGE_SIZE))
        call.method == "GET" && call.path == "static-urls" ->
            JsonObject(pages.mapValues { (_, path) -> JsonPrimitive(store.baseUrl + path) })
        call.method == "GET" && call.path == "business-info" -> businessInfo
        else -> null
    }

    /** The records changed after [latestSyncDate], newest first, one page; the sync time is the newest record's. */
    private fun latest(latestSyncDate: String, offset: Int, limit: Int): JsonObject {
        val since = runCatching { ZonedDateTime.parse(latestSyncDate).toInstant() }
            .getOrElse { throw ApiError(400, 400, "latestSyncDate is not a date: $latestSyncDate") }
        val changed = recentReads.filter { it.viewDate.isAfter(since) }.sortedByDescending { it.viewDate }
        val page = changed.drop(offset).take(limit)
        return buildJsonObject {
            putJsonArray("contentsList") { page.forEach { add(item(it)) } }
            put("more", offset + limit < changed.size)
            put("offset", offset + limit)
            put("limit", limit)
            put("latestSyncDateTime", format(changed.maxOfOrNull { it.viewDate } ?: since))
        }
    }

    private fun item(read: RecentRead): JsonObject {
        val work = store.work(read.contentsNo)
        return buildJsonObject {
            put("contentsNo", work.contentsNo)
            put("volumeNo", read.volumeNo)
            put("serviceType", work.serviceType)
            put("title", work.title)
            put("thumbnailUrl", "${store.baseUrl}thumbnails/${work.contentsNo}.png")
            put("squareThumbnailUrl", null as String?)
            put("displayAuthor", work.author)
            put("hiddenYn", read.hidden)
            put("latestVolumeDisplayName", "${read.volumeNo} ${work.volumeSuffix}")
            put("stateBadge", if (read.updated) "UP" else null)
            put("viewDate", format(read.viewDate))
            putJsonObject("ageRestrictionTypeV2") { put("restrictionType", "NONE"); put("restrictionAge", 0) }
            put("genreNo", work.genreNo)
            put("serial", work.volumeCount > 1)
        }
    }

    private fun format(instant: Instant) =
        ZonedDateTime.ofInstant(instant, ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))

    companion object {
        const val PAGE_SIZE = 2
    }
}
