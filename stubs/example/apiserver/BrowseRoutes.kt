// Part of the API stand-in (ApiServerStandIn): what the search screens ask of the API servers besides the
// contents search itself (ApiStore.search): the genres and tags matching a query, the result counts per
// service, the search intro's sections and the search server's auto-complete (its own answer shape, not in
// the envelope); and a work page's recommendations. All are computed from the works of the shared catalogue
// (ApiStore.works). The home's recommendation feed (v27/home): the curated collections named in
// example/apiserver/data/browse.json, each filled with the catalogue's works of the service in its order, its
// first works in the feed and all of them, page by page, on its page (bridge/home-collection); the home's
// ranking components (v1/home/components).
package example.apiserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class BrowseRoutes(private val store: ApiStore) : ApiRoutes {

    /** A curated collection of the home: its component type, title, the order of its works and how many the feed shows. */
    class Collection(val dataType: String, val title: String, val order: String, val size: Int)

    private val data = javaClass.classLoader.getResourceAsStream("example/apiserver/data/browse.json")!!
        .use { Json.parseToJsonElement(it.readBytes().toString(Charsets.UTF_8)).jsonObject }
    val homeCollections: List<Collection> = data.getValue("homeCollections").jsonArray.map { it.jsonObject }.map {
        Collection(it.getValue("dataType").jsonPrimitive.content, it.getValue("title").jsonPrimitive.content, it.getValue("order").jsonPrimitive.content,
            it.getValue("size").jsonPrimitive.int)
    }

    override fun route(call: ApiCall): JsonElement? = when {
        call.method == "GET" && call.path == "v27/home" -> homeFeed(call.q("serviceType"))
        call.method == "GET" && call.path == "bridge/home-collection" ->
            collectionPage(call.q("serviceType"), call.q("order").orEmpty(), call.int("offset", 0), call.int("limit", 30))
        call.method == "GET" && call.path == "v1/home/components" -> homeComponents(call.q("serviceType"), call.query["homeComponentTypeList"].orEmpty())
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

    /** A collection's works of a service in its order: NEWEST (latest served first) or MOST_FREE (the serial works with free volumes, most free volumes first). */
    private fun collectionWorks(serviceType: String?, order: String): List<ApiStore.Work> {
        val works = store.works.filter { serviceType == null || it.serviceType == serviceType }
        return when (order) {
            "NEWEST" -> works.sortedByDescending { it.serviceDate }
            "MOST_FREE" -> works.filter { it.volumeCount > 1 && it.freeVolumeCount > 0 }.sortedByDescending { it.freeVolumeCount }
            else -> emptyList()
        }
    }

    private fun listItems(works: List<ApiStore.Work>) =
        store.contentsList(works.map { it.contentsNo }).jsonObject.getValue("contentsList").jsonArray.map { it.jsonObject.getValue("data") }

    /**
     * The home's recommendation feed for a service: each collection that has works, with its first works (as many as
     * its size); when it has more, the link to its page (bridge/home-collection), which lists them all page by page.
     */
    private fun homeFeed(serviceType: String?): JsonElement = buildJsonObject {
        putJsonArray("list") {
            homeCollections.forEach { collection ->
                val chosen = collectionWorks(serviceType, collection.order)
                if (chosen.isNotEmpty()) add(buildJsonObject {
                    put("dataType", collection.dataType)
                    put("title", collection.title)
                    put("data", JsonArray(listItems(chosen.take(collection.size))))
                    putJsonObject("moreInfo") {
                        put("hasMore", chosen.size > collection.size)
                        put("deeplink", "naverbooks://bridge/home-collection?serviceType=$serviceType&order=${collection.order}")
                        put("serviceType", serviceType)
                    }
                })
            }
        }
        putJsonObject("meta") { put("serviceType", serviceType) }
    }

    /** One page of a collection's works (its link's bridge page), from [offset]; hasMore when works follow it. */
    private fun collectionPage(serviceType: String?, order: String, offset: Int, limit: Int): JsonElement {
        val collection = homeCollections.firstOrNull { it.order == order } ?: throw ApiError(404, 404, "no such collection: $order")
        val works = collectionWorks(serviceType, order)
        return buildJsonObject {
            put("contentsList", JsonArray(listItems(works.drop(offset).take(limit)).map { item ->
                JsonObject(item.jsonObject + ("volumeUnitName" to JsonPrimitive(store.work(item.jsonObject.getValue("contentsNo").jsonPrimitive.int).volumeSuffix)))
            }))
            put("title", collection.title)
            put("offset", offset)
            put("limit", limit)
            put("hasMore", offset + limit < works.size)
            put("bridgeType", "home-collection")
        }
    }

    /**
     * The home's components of the asked types. Rankings (RANKING_BEST_V2: best-selling first, RANKING_RISING_V2: newest
     * first) come as a list, each under the key "all"; any other type (the responsive recommendations) in the feed's
     * shape, with no works: the catalogue holds no reading statistics.
     */
    private fun homeComponents(serviceType: String?, types: List<String>): JsonElement {
        if (types.isNotEmpty() && types.all { it.startsWith("RANKING_") }) return JsonArray(types.map { type ->
            val ranked = store.ranked(type, serviceType, false)
            buildJsonObject {
                put("dataType", type)
                put("title", if ("RISING" in type) "Rising" else "Best sellers")
                putJsonObject("data") {
                    putJsonObject("data") {
                        putJsonObject("all") {
                            put("contentsList", JsonArray(ranked.mapIndexed { index, work ->
                                JsonObject(store.rankedItem(work, index + 1) + buildJsonObject {
                                    put("totalRank", index + 1)
                                    put("totalRankDiff", 0)
                                    put("webtoon", false)
                                    put("webNovel", work.serviceType == "NOVEL")
                                    put("volumeUnitName", work.volumeSuffix)
                                })
                            }))
                        }
                    }
                    putJsonObject("moreInfo") { put("deepLink", "naverbooks://homes?serviceType=$serviceType") }
                }
            }
        })
        return buildJsonObject {
            putJsonArray("list") { types.forEach { type -> add(buildJsonObject { put("dataType", type); putJsonArray("data") {} }) } }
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
