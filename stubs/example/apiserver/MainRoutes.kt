// Part of the API stand-in (ApiServerStandIn): what the main screen asks for when it opens: the user's
// preferences (users/preferences: the service type the main screen opens in), the news banners of the
// works the user reads (banners/news-contents: new volumes past the last one the user owns, finished works)
// and the home's front banners that are in their period (v3/banners/front, shown as the home's popup).
// State from example/apiserver/data/main.json; the works and owned volumes are the store's.
package example.apiserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class MainRoutes(private val store: ApiStore) : ApiRoutes {

    private val data = javaClass.classLoader.getResourceAsStream("example/apiserver/data/main.json")!!
        .use { Json.parseToJsonElement(it.readBytes().toString(Charsets.UTF_8)).jsonObject }

    /** The service type the user prefers (the server sends what it holds, known to the app or not). */
    var preferredServiceType: String? = data.getValue("preferredServiceType").jsonPrimitive.content
    var preferredGenreNo: Int? = data.getValue("preferredGenreNo").jsonPrimitive.intOrNull

    override fun route(call: ApiCall): JsonElement? = when {
        call.method == "GET" && call.path == "users/preferences" -> buildJsonObject {
            put("serviceType", preferredServiceType)
            put("genreNo", preferredGenreNo)
        }
        call.method == "GET" && call.path == "banners/news-contents" -> newsBanners()
        call.method == "GET" && call.path == "v3/banners/front" -> frontBanners()
        else -> null
    }

    /** The home's front (popup) banners: where each leads (a work, an event or a link) and the period it is shown in. */
    val frontBanners: List<JsonObject> = data.getValue("frontBanners").jsonArray.map { it.jsonObject }

    /** The front banners whose period holds the present time, each with its image on this server. */
    private fun frontBanners(): JsonArray {
        val now = System.currentTimeMillis()
        return JsonArray(frontBanners.filter { now in it.getValue("exposeStartDate").jsonPrimitive.long..it.getValue("exposeEndDate").jsonPrimitive.long }.map { banner ->
            JsonObject(banner + buildJsonObject {
                put("bannerImageUrl", "${store.baseUrl}banners/${banner.getValue("bannerSequence").jsonPrimitive.int}.png")
                put("trackingInfo", null as String?)
                put("integrationLogList", null as String?)
            })
        })
    }

    /** A banner for each work the user owns volumes of: NEW when later volumes are out, else TERMINATION when it ended. */
    private fun newsBanners(): JsonObject = buildJsonObject {
        putJsonArray("newsContentsBanner") {
            store.owned.forEach { (contentsNo, volumes) ->
                val work = store.works.firstOrNull { it.contentsNo == contentsNo } ?: return@forEach
                val newVolumes = work.volumeCount - (volumes.maxOrNull() ?: 0)
                val type = when {
                    newVolumes > 0 -> "NEW"
                    work.termination -> "TERMINATION"
                    else -> return@forEach
                }
                add(buildJsonObject {
                    put("type", type)
                    put("description", if (type == "NEW") "$newVolumes new ${work.volumeSuffix}" else "Completed")
                    put("subDescription", work.title)
                    putJsonObject("contents") {
                        put("contentsNo", work.contentsNo)
                        put("serviceType", work.serviceType)
                        put("title", work.title)
                        put("thumbnail", "${store.baseUrl}thumbnails/${work.contentsNo}.png")
                        put("displayAuthorName", work.author)
                        put("genreName", work.genreName)
                        put("termination", work.termination)
                        put("totalVolumeCount", work.volumeCount)
                        putJsonObject("ageRestrictionTypeV2") { put("restrictionType", "NONE"); put("restrictionAge", 0) }
                    }
                })
            }
        }
    }
}
