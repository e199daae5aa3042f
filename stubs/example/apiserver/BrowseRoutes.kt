// Part of the API stand-in (ApiServerStandIn): what the search screens ask of the API servers besides the
// contents search itself (ApiStore.search): the genres and tags matching a query, the result counts per
// service, the search intro's sections and the search server's auto-complete (its own answer shape, not in
// the envelope); and a work page's recommendations. All are computed from the works of the shared catalogue
// (ApiStore.works). The home's recommendation feed (v27/home): the curated collections named in
// example/apiserver/data/browse.json, each filled with the catalogue's works of the service in its order.
package example.apiserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class BrowseRoutes(private val store: ApiStore) : ApiRoutes {

    /** A curated collection of the home: its component type, title and the order of its works. */
    class Collection(val dataType: String, val title: String, val order: String)

    private val data = javaClass.classLoader.getResourceAsStream("example/apiserver/data/browse.json")!!
        .use { Json.parseToJsonElement(it.readBytes().toString(Charsets.UTF_8)).jsonObject }
    val homeCollections: List<Collection> = data.getValue("homeCollections").jsonArray.map { it.jsonObject }.map {
        Collection(it.getValue("dataType").jsonPrimitive.content, it.getValue("title").jsonPrimitive.content, it.getValue("order").jsonPrimitive.content)
    }

    override fun route(call: ApiCall): JsonElement? = when {
        call.method == "GET" && call.path == "v27/home" -> homeFeed(call.q("serviceType"))
        call.method == "GET" && call.path == "search/genre-tag" -> genreTags(call.q("query").orEmpty(), call.q("serviceType"))
        call.method == "GET" && call.path == "search/counts" -> counts(call.q("query").orEmpty())
        call.method == "GET" && call.path == "v4/search/intro" -> JsonArray(emptyList())
        call.method == "GET" && call.path == "v2/home/recommendation" -> recommendations(call.int("contentsNo", 0))
        call.method == "GET" && (call.path == "autoComplete" || call.path == "autoCompleteFull") -> {
            call.enveloped = false
            autoComplete(call.q("q").orEmpty())
        }
        else -> null
    }

    /**
     * The home's recommendation feed for a service: each collection that has works, NEWEST (latest served
     * first) or MOST_FREE (the serial works with free volumes, most free volumes first).
     */
    private fun homeFeed(serviceType: String?): JsonElement {
        val works = store.works.filter { serviceType == null || it.serviceType == serviceType }
        return buildJsonObject {
            putJsonArray("list") {
                homeCollections.forEach { collection ->
                    val chosen = when (collection.order) {
                        "NEWEST" -> works.sortedByDescending { it.serviceDate }
                        "MOST_FREE" -> works.filter { it.volumeCount > 1 && it.freeVolumeCount > 0 }.sortedByDescending { it.freeVolumeCount }
                        else -> emptyList()
                    }
                    if (chosen.isNotEmpty()) add(buildJsonObject {
                        put("dataType", collection.dataType)
                        put("title", collection.title)
                        put("data", JsonArray(store.contentsList(chosen.map { it.contentsNo }).jsonObject.getValue("contentsList").jsonArray.map { it.jsonObject.getValue("data") }))
                        putJsonObject("moreInfo") { put("hasMore", false) }
                    })
                }
            }
            putJsonObject("meta") { put("serviceType", serviceType) }
        }
    }

    /** A work page's recommendations: the author's other works, when there are any (the catalogue holds no reading statistics). */
    private fun recommendations(contentsNo: Int): JsonElement {
        val work = store.work(contentsNo)
        val others = store.works.filter { it.author == work.author && it.contentsNo != contentsNo }.map { it.contentsNo }
        return buildJsonObject {
            putJsonArray("recommendComponentList") {
                if (others.isNotEmpty()) add(buildJsonObject {
                    put("dataType", "AUTHOR_OTHER_CONTENTS")
                    put("title", work.author)
                    put("data", JsonArray(store.contentsList(others).jsonObject.getValue("contentsList").jsonArray.map { it.jsonObject.getValue("data") }))
                })
            }
        }
    }

    private fun matches(work: ApiStore.Work, query: String) = query.isNotBlank() &&
        listOf(work.title, work.author, work.publisher).any { it.contains(query.trim(), ignoreCase = true) }

    /** The genres whose name contains the query (one per genre, in catalogue order); the catalogue holds no tags. */
    private fun genreTags(query: String, serviceType: String?): JsonElement = buildJsonObject {
        putJsonArray("genreList") {
            store.works.filter { serviceType == null || it.serviceType == serviceType }
                .filter { query.isNotBlank() && it.genreName.contains(query.trim(), ignoreCase = true) }
                .distinctBy { it.genreNo }
                .forEach { work ->
                    add(buildJsonObject {
                        putJsonObject("genre") { put("genreNo", work.genreNo); put("genreName", work.genreName); put("serviceType", work.serviceType) }
                        putJsonObject("genreMetaData") { put("genreLevel", "FIRST"); put("parentGenreNo", null as Int?); put("parentGenreName", null as String?) }
                        putJsonArray("integrationLogList") {}
                    })
                }
        }
        putJsonArray("tagList") {}
    }

    /** How many works match the query by title, author or publisher, per service (e-books count with novels). */
    private fun counts(query: String): JsonElement {
        val found = store.works.filter { matches(it, query) }
        val comics = found.count { it.serviceType == "COMIC" }
        return buildJsonObject {
            put("totalNovelCount", found.size - comics)
            put("totalComicCount", comics)
            put("totalNovelTagGenreCount", 0)
            put("totalComicTagGenreCount", 0)
        }
    }

    /**
     * The search server's suggestions for what is typed: groups by position (0 and 1 unused, 2 works as
     * [[title], [service], [contentsNo]], 3 authors as [[name], [number]], 4 publishers as plain names).
     */
    private fun autoComplete(query: String): JsonElement {
        val found = store.works.filter { matches(it, query) }
        fun cell(value: Any) = buildJsonArray { add(JsonPrimitive(value.toString())) }
        return buildJsonObject {
            putJsonArray("query") { add(JsonPrimitive(query)) }
            putJsonArray("items") {
                add(JsonArray(emptyList()))
                add(JsonArray(emptyList()))
                add(JsonArray(found.filter { it.title.contains(query.trim(), ignoreCase = true) }
                    .map { buildJsonArray { add(cell(it.title)); add(cell(it.serviceType)); add(cell(it.contentsNo)) } }))
                add(JsonArray(found.filter { it.author.contains(query.trim(), ignoreCase = true) }.distinctBy { it.author }
                    .mapIndexed { index, work -> buildJsonArray { add(cell(work.author)); add(cell(index + 1)) } }))
                add(JsonArray(found.filter { it.publisher.contains(query.trim(), ignoreCase = true) }.distinctBy { it.publisher }
                    .map { buildJsonArray { add(JsonPrimitive(it.publisher)) } }))
            }
        }
    }
}
