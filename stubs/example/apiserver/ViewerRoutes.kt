// Part of the API stand-in (ApiServerStandIn): what the novel and comic viewers ask the app's API servers
// besides the right and the file of a volume (DownloadRoutes): the viewer's contents info of a volume with its
// previous and next volumes (v7/viewer/contents), the viewer's update info (viewer-live-update: the
// viewer page and the TTS model), the last-read position of a volume (viewer/last-read, kept per user)
// and the read records the viewer sends (v2/contents/read-record).
package example.apiserver

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.util.Collections

class ViewerRoutes(private val store: ApiStore) : ApiRoutes {

    /** The last-read position of a volume: where and when. */
    class LastRead(val location: String, val readDate: Long)

    /** Last-read positions by (contentsNo, volumeNo). */
    val lastReads: MutableMap<Pair<Int, Int>, LastRead> = Collections.synchronizedMap(mutableMapOf())

    /** The bodies of the read records the viewer sent, in order. */
    val readRecords: MutableList<String> = Collections.synchronizedList(mutableListOf())

    override fun route(call: ApiCall): JsonElement? = when {
        call.method == "GET" && call.path.matches(Regex("v\\d+/viewer/contents")) ->
            viewerContents(call.int("contentsNo", 0), call.int("volumeNo", 0))
        call.method == "GET" && call.path == "viewer-live-update" -> liveUpdate()
        call.method == "GET" && call.path == "viewer/last-read" -> lastRead(call.int("contentsNo", 0), call.int("volumeNo", 0))
        call.method == "PUT" && call.path == "viewer/last-read" ->
            saveLastRead(call.int("contentsNo", 0), call.int("volumeNo", 0), call.q("location").orEmpty())
        call.method == "POST" && call.path == "v2/contents/read-record" -> {
            readRecords += call.body
            store.empty()
        }
        else -> null
    }

    private fun work(contentsNo: Int) = store.works.firstOrNull { it.contentsNo == contentsNo }
        ?: throw ApiError(404, ApiStore.NO_CONTENTS, "no contents $contentsNo")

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
        val work = work(contentsNo)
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

    /** The viewer's update info: the viewer page and the TTS model the app has (version 1, nothing newer). */
    private fun liveUpdate(): JsonElement = buildJsonObject {
        putJsonObject("viewer") { put("src", "${store.baseUrl}viewer/viewer-1.zip"); put("size", "0"); put("version", "1") }
        putJsonObject("ai-tts") {
            putJsonObject("model") { put("src", "${store.baseUrl}viewer/tts-model-1.zip"); put("size", "0"); put("version", "1") }
        }
    }

    private fun lastRead(contentsNo: Int, volumeNo: Int): JsonElement {
        work(contentsNo)
        val read = lastReads[contentsNo to volumeNo]
        return buildJsonObject {
            put("readDate", read?.readDate)
            put("location", read?.location)
        }
    }

    private fun saveLastRead(contentsNo: Int, volumeNo: Int, location: String): JsonElement {
        val work = work(contentsNo)
        if (volume(work, volumeNo) == null) throw ApiError(404, ApiStore.NO_CONTENTS, "no volume $volumeNo of $contentsNo")
        if (location.isEmpty()) throw ApiError(400, 400, "no location")
        lastReads[contentsNo to volumeNo] = LastRead(location, System.currentTimeMillis())
        return buildJsonObject { put("contentsNo", contentsNo); put("volumeNo", volumeNo) }
    }
}
