// Part of the API stand-in (ApiServerStandIn): what the novel and comic viewers ask the app's API servers
// besides the right and the file of a volume (DownloadRoutes): the viewer's contents info of a volume with its
// previous and next volumes (v7/viewer/contents), the viewer's update info (viewer-live-update: the
// viewer page and the TTS model), the last-read position of a volume (viewer/last-read, kept per user)
// the read records the viewer sends (v2/contents/read-record) and the grant of a free volume's right that the
// viewer link asks before it opens a free volume (rights/contents/free-grant), and the user's reading notes
// (viewer-scrap: bookmarks, highlights and memos; paged by update time, added and deleted), from
// example/apiserver/data/viewer.json.
package example.apiserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.time.OffsetDateTime
import java.util.Collections

class ViewerRoutes(private val store: ApiStore) : ApiRoutes {

    /** The last-read position of a volume: where and when. */
    class LastRead(val location: String, val readDate: Long)

    /** Last-read positions by (contentsNo, volumeNo). */
    val lastReads: MutableMap<Pair<Int, Int>, LastRead> = Collections.synchronizedMap(mutableMapOf())

    /** A reading note: a bookmark, a highlight or a memo at a place in a volume; a deleted one is kept as deleted. */
    class Scrap(
        val sequence: Long, val contentsNo: Int, val volumeNo: Int, val scrapType: String, val location: String?,
        val text: String?, val memo: String?, val percent: Int, val registerDate: Long, var updateDate: Long, var deleted: Boolean = false,
    )

    private val data = javaClass.classLoader.getResourceAsStream("example/apiserver/data/viewer.json")!!
        .use { Json.parseToJsonElement(it.readBytes().toString(Charsets.UTF_8)).jsonObject }

    /** The user's reading notes, by sequence. */
    val scraps: MutableList<Scrap> = Collections.synchronizedList(data.getValue("scraps").jsonArray.mapIndexed { index, element ->
        val scrap = element.jsonObject
        val date = OffsetDateTime.parse(scrap.getValue("date").jsonPrimitive.content).toInstant().toEpochMilli()
        Scrap(index + 1L, scrap.getValue("contentsNo").jsonPrimitive.int, scrap.getValue("volumeNo").jsonPrimitive.int,
            scrap.getValue("scrapType").jsonPrimitive.content, scrap.getValue("location").jsonPrimitive.content,
            scrap.getValue("text").jsonPrimitive.contentOrNull, scrap.getValue("memo").jsonPrimitive.contentOrNull,
            scrap.getValue("percent").jsonPrimitive.int, date, date)
    }.toMutableList())

    /** The free volumes granted to the user, as (contentsNo, volumeNo). */
    val freeGrants: MutableSet<Pair<Int, Int>> = Collections.synchronizedSet(mutableSetOf())

    /** The bodies of the read records the viewer sent, in order. */
    val readRecords: MutableList<String> = Collections.synchronizedList(mutableListOf())

    override fun route(call: ApiCall): JsonElement? = when {
        call.method == "GET" && call.path.matches(Regex("v\\d+/viewer/contents")) ->
            viewerContents(call.int("contentsNo", 0), call.int("volumeNo", 0))
        call.method == "GET" && call.path == "viewer-live-update" -> liveUpdate()
        call.method == "GET" && call.path == "viewer/last-read" -> lastRead(call.int("contentsNo", 0), call.int("volumeNo", 0))
        call.method == "PUT" && call.path == "viewer/last-read" ->
            saveLastRead(call.int("contentsNo", 0), call.int("volumeNo", 0), call.q("location").orEmpty())
        call.method == "GET" && call.path == "viewer-scrap" ->
            scrapPage(call.q("serviceType").orEmpty(), call.q("lastUpdate")?.toLongOrNull(), call.q("lastScrapSequence")?.toLongOrNull(), call.int("pageSize", SCRAP_PAGE_SIZE))
        call.method == "POST" && call.path == "viewer-scrap/add" -> addScrap(Json.parseToJsonElement(call.body).jsonObject)
        call.method == "POST" && call.path == "viewer-scrap/delete" -> deleteScraps(Json.parseToJsonElement(call.body).jsonObject)
        call.method == "POST" && call.path == "rights/contents/free-grant" -> freeGrant(call.int("contentsNo", 0), call.int("volumeNo", 0))
        call.method == "POST" && call.path == "v2/contents/read-record" -> {
            readRecords += call.body
            store.empty()
        }
        else -> null
    }

    private fun volume(work: ApiStore.Work, volumeNo: Int): JsonObject? =
        if (volumeNo !in 1..work.volumeCount) null else buildJsonObject {
            put("contentsNo", work.contentsNo)
            put("displayVolumeName", "$volumeNo ${work.volumeSuffix}")
            put("subtitle", null as String?)
            put("thumbnailUrl", "${store.baseUrl}thumbnails/${work.contentsNo}.png")
            put("volumeNo", volumeNo)
            put("free", work.priceOf(volumeNo) == 0)
            put("limitLatestVolume", false)
            put("starScoreAverage", work.starScore)
            put("starScoreParticipationCount", 0)
            put("joinStarScore", false)
        }

    /** The viewer's info of a volume: the volume with its neighbours and the work; an unknown volume is a 404. */
    private fun viewerContents(contentsNo: Int, volumeNo: Int): JsonElement {
        val work = store.work(contentsNo)
        val current = volume(work, volumeNo) ?: throw ApiError(404, ApiStore.NO_CONTENTS, "no volume $volumeNo of $contentsNo")
        return buildJsonObject {
            putJsonObject("meta") {
                putJsonObject("volumes") {
                    put("nextVolume", volume(work, volumeNo + 1) ?: JsonNull)
                    put("preVolume", volume(work, volumeNo - 1) ?: JsonNull)
                    put("curVolume", current)
                }
                putJsonObject("contents") {
                    put("contentsNo", work.contentsNo)
                    put("genreName", work.genreName)
                    put("genreNo", work.genreNo)
                    put("pictureAuthorName", null as String?)
                    put("title", work.title)
                    put("titleThumbnailUrl", "${store.baseUrl}thumbnails/${work.contentsNo}.png")
                    put("writeAuthorName", work.author)
                    putJsonObject("ageRestrictionTypeV2") { put("restrictionType", "NONE"); put("restrictionAge", 0) }
                    put("squareThumbnailUrl", null as String?)
                    put("serviceType", work.serviceType)
                    put("exclusive", false)
                    put("contentsType", "CONTENTS")
                    put("termination", work.termination)
                    put("displayAuthorName", work.author)
                    put("serial", work.volumeCount > 1)
                }
                put("concernSuggestion", work.contentsNo !in store.concerns)
                put("scrapLastUpdateTime", 0)
            }
            putJsonArray("list") {}
            putJsonArray("integrationLogList") {}
        }
    }

    /**
     * The viewer's update info, in the app's major.minor.maintenance form: the viewer page of the version the app
     * bundles (1.5.0, no maintenance update to download) and the TTS model of the TTS SDK's major version 1.
     */
    private fun liveUpdate(): JsonElement = buildJsonObject {
        putJsonObject("viewer") { put("src", "${store.baseUrl}viewer/viewer-1.5.0.zip"); put("size", "0"); put("version", "1.5.0") }
        putJsonObject("ai-tts") {
            putJsonObject("model") { put("src", "${store.baseUrl}viewer/tts-model-1.0.0.zip"); put("size", "0"); put("version", "1.0.0") }
        }
    }

    /** The right to a free volume, granted; a paid or unknown volume is the error "no right". */
    private fun freeGrant(contentsNo: Int, volumeNo: Int): JsonElement {
        val work = store.work(contentsNo)
        if (volumeNo !in 1..work.volumeCount || work.priceOf(volumeNo) > 0) {
            throw ApiError(400, DownloadRoutes.NO_RIGHT, "Volume $volumeNo of ${work.title} is not free.")
        }
        freeGrants += contentsNo to volumeNo
        return buildJsonObject {
            put("useType", "FREE")
            put("rightStartDate", work.serviceDate)
            put("rightEndDate", UNLIMITED)
            put("limitOffline", null as String?)
            put("brazeEventList", null as String?)
        }
    }

    /**
     * The reading notes of the works of [serviceType] changed after the cursor (update time, then sequence), oldest
     * first, [pageSize] at a time: a deleted note comes as DELETE, any other as PUT.
     */
    private fun scrapPage(serviceType: String, lastUpdate: Long?, lastSequence: Long?, pageSize: Int): JsonElement {
        if (serviceType.isEmpty()) throw ApiError(400, 400, "no serviceType")
        val types = store.works.filter { it.serviceType == serviceType }.associateBy { it.contentsNo }
        val changed = synchronized(scraps) { scraps.toList() }
            .filter { it.contentsNo in types }
            .filter { lastUpdate == null || it.updateDate > lastUpdate || (it.updateDate == lastUpdate && it.sequence > (lastSequence ?: 0)) }
            .sortedWith(compareBy({ it.updateDate }, { it.sequence }))
        val page = changed.take(pageSize.coerceAtLeast(1))
        return buildJsonObject {
            put("hasMore", changed.size > page.size)
            put("lastUpdateForNextPage", page.lastOrNull()?.updateDate ?: lastUpdate ?: 0L)
            put("lastScrapSequence", page.lastOrNull()?.sequence ?: lastSequence ?: 0L)
            put("serviceType", serviceType)
            putJsonArray("syncList") {
                page.forEach { scrap ->
                    val work = types.getValue(scrap.contentsNo)
                    add(buildJsonObject {
                        put("scrapSequence", scrap.sequence)
                        put("contentsNo", scrap.contentsNo)
                        put("contentsTitle", work.title)
                        put("volumeNo", scrap.volumeNo)
                        put("location", scrap.location)
                        put("cfi", scrap.location)
                        put("scrapAdditionalInfo", scrap.text)
                        put("bookmarkType", "TEXT")
                        put("memo", scrap.memo)
                        put("registerDate", scrap.registerDate)
                        put("updateDate", scrap.updateDate)
                        put("scrapPercent", scrap.percent)
                        put("syncType", if (scrap.deleted) "DELETE" else "PUT")
                        put("scrapType", scrap.scrapType)
                        put("tableOfContents", null as Int?)
                        put("thumbnail", "${store.baseUrl}thumbnails/${work.contentsNo}.png")
                        put("displayAuthorName", work.author)
                        put("displayVolumeName", "${scrap.volumeNo} ${work.volumeSuffix}")
                    })
                }
            }
        }
    }

    /** A new reading note in a volume of a work; its sequence. A volume the work does not have, or another kind, is a 400. */
    private fun addScrap(request: JsonObject): JsonElement {
        val work = store.work(request.getValue("contentsNo").jsonPrimitive.int)
        val volumeNo = request.getValue("volumeNo").jsonPrimitive.int
        val scrapType = request.getValue("scrapType").jsonPrimitive.content
        if (volume(work, volumeNo) == null || scrapType !in listOf("BOOKMARK", "HIGHLIGHT", "MEMO")) {
            throw ApiError(400, 400, "cannot add a $scrapType to volume $volumeNo of ${work.title}")
        }
        fun text(name: String) = request[name]?.jsonPrimitive?.contentOrNull
        val now = System.currentTimeMillis()
        val scrap = synchronized(scraps) {
            Scrap(scraps.size + 1L, work.contentsNo, volumeNo, scrapType, text("cfi") ?: text("location"),
                text("bookmarkAdditionalInfo") ?: text("highlightText"), text("memo"),
                request["scrapPercent"]?.jsonPrimitive?.intOrNull ?: 0, now, now).also { scraps += it }
        }
        return buildJsonObject { put("scrapSequence", scrap.sequence) }
    }

    /** Deletes the named reading notes; those the user does not have (or no longer has) are listed as failed. */
    private fun deleteScraps(request: JsonObject): JsonElement {
        val now = System.currentTimeMillis()
        val failed = request.getValue("scrapSequenceServiceTypeList").jsonArray.mapNotNull { item ->
            val sequence = item.jsonObject["scrapSequence"]?.jsonPrimitive?.longOrNull
            val scrap = synchronized(scraps) { scraps.firstOrNull { it.sequence == sequence && !it.deleted } }
            if (scrap == null) {
                sequence ?: 0L
            } else {
                scrap.deleted = true
                scrap.updateDate = now
                null
            }
        }
        return buildJsonObject { putJsonArray("failedScrapSequenceList") { failed.forEach { add(it) } } }
    }

    private fun lastRead(contentsNo: Int, volumeNo: Int): JsonElement {
        store.work(contentsNo)
        val read = lastReads[contentsNo to volumeNo]
        return buildJsonObject {
            put("readDate", read?.readDate)
            put("location", read?.location)
        }
    }

    private fun saveLastRead(contentsNo: Int, volumeNo: Int, location: String): JsonElement {
        val work = store.work(contentsNo)
        if (volume(work, volumeNo) == null) throw ApiError(404, ApiStore.NO_CONTENTS, "no volume $volumeNo of $contentsNo")
        if (location.isEmpty()) throw ApiError(400, 400, "no location")
        lastReads[contentsNo to volumeNo] = LastRead(location, System.currentTimeMillis())
        return buildJsonObject { put("contentsNo", contentsNo); put("volumeNo", volumeNo) }
    }

    private companion object {
        const val UNLIMITED = 253402214400000L
        const val SCRAP_PAGE_SIZE = 100
    }
}
