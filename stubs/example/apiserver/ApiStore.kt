// Stand-in for the state behind the app's API servers: the works on sale with their volumes, the readers'
// comments on them (which LibraryRoutes keeps and answers for), and the signed-in user's cookie balance, owned and lent
// volumes and favourite works. It is loaded from example/apiserver/data/store.json and changed by the requests that
// change it (favourites, purchases); every answer is computed from it, in the JSON shapes the app's Retrofit
// services decode (the app's Json ignores unknown keys and takes a missing nullable field as null).
package example.apiserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class ApiStore private constructor(data: JsonObject, val baseUrl: String) {

    class Work(private val json: JsonObject) {
        private fun text(name: String) = json.getValue(name).jsonPrimitive.content
        val contentsNo = json.getValue("contentsNo").jsonPrimitive.int
        val serviceType = text("serviceType")
        val title = text("title")
        val author = text("author")
        val publisher = text("publisher")
        val genreNo = json.getValue("genreNo").jsonPrimitive.int
        val genreName = text("genreName")
        val synopsis = text("synopsis")
        val termination = text("termination").toBoolean()
        val starScore = text("starScore").toFloat()
        val sales = json.getValue("sales").jsonPrimitive.long
        val volumeCount = json.getValue("volumes").jsonPrimitive.int
        val freeVolumeCount = json.getValue("free").jsonPrimitive.int
        val price = json.getValue("price").jsonPrimitive.int
        val volumeSuffix = text("volumeSuffix")
        val serviceDate = json.getValue("serviceDate").jsonPrimitive.long

        /** A volume's price in cookies: the first volumes are free. */
        fun priceOf(volumeNo: Int) = if (volumeNo <= freeVolumeCount) 0 else price
    }

    /** A reader's comment on a volume of a work. */
    class Comment(private val json: JsonObject) {
        private fun text(name: String) = json.getValue(name).jsonPrimitive.content
        val id = text("id")
        val contentsNo = json.getValue("contentsNo").jsonPrimitive.int
        val volumeNo = json.getValue("volumeNo").jsonPrimitive.int
        val writer = text("writer")
        val body = text("body")
        val likes = json.getValue("likes").jsonPrimitive.int
        val createdAt = json.getValue("createdAt").jsonPrimitive.long
    }

    private val tabList: JsonArray = data.getValue("tabs").jsonArray
    val works: List<Work> = data.getValue("works").jsonArray.map { Work(it.jsonObject) }
    val comments: List<Comment> = data.getValue("comments").jsonArray.map { Comment(it.jsonObject) }
    private val user = data.getValue("user").jsonObject
    val userId = user.getValue("userId").jsonPrimitive.content
    /** The user's password at the sign-in stand-in. */
    val password = user.getValue("password").jsonPrimitive.content
    var cookies = user.getValue("cookies").jsonPrimitive.int
    val owned: MutableMap<Int, MutableSet<Int>> = user.getValue("owned").jsonObject
        .entries.associate { (no, volumes) -> no.toInt() to volumes.jsonArray.map { it.jsonPrimitive.int }.toMutableSet() }
        .toMutableMap()
    val concerns: MutableList<Int> = user.getValue("concerns").jsonArray.map { it.jsonPrimitive.int }.toMutableList()
    /** The works that got new volumes since the user last read them (the reading record's, BackgroundRoutes sets them): the contents list badges them. */
    val updated: MutableSet<Int> = mutableSetOf()

    /** A work's tickets the user holds, kept by the part that holds them: how many of a use type (LEND or BUY) are usable, and using one. */
    interface Tickets {
        fun usable(contentsNo: Int, useType: String): Int
        /** Uses one usable ticket of [useType] on a volume; the end of the right it gives, or null for a volume the user keeps. */
        fun use(contentsNo: Int, volumeNo: Int, useType: String): Long?
        /** The works on a time deal: contents number and the end of the deal. */
        val timeDeals: List<Pair<Int, Long>>
    }

    /** The user's tickets (BenefitRoutes sets them); without them the user holds none. */
    var tickets: Tickets? = null

    /** Volumes lent to the user with a ticket: contents number -> volume number -> end of the right. */
    val lent: MutableMap<Int, MutableMap<Int, Long>> = mutableMapOf()

    /** A purchase the user made: [volumeNos] of a work for [cookies] cookies, alone or several at once ([multi]). */
    class Purchase(val sequence: Long, val contentsNo: Int, val volumeNos: List<Int>, val cookies: Int, val multi: Boolean, val time: Long) {
        /** When it was cancelled and its cookies given back, or null. */
        var refundedAt: Long? = null
    }

    /** The user's purchases, oldest first (the purchase history). */
    val purchases: MutableList<Purchase> = java.util.Collections.synchronizedList(mutableListOf())

    /** Takes [cookies] off the balance, gives the user [volumeNos] and records the purchase. */
    @Synchronized
    fun recordPurchase(contentsNo: Int, volumeNos: List<Int>, cookies: Int, multi: Boolean): Purchase {
        this.cookies -= cookies
        owned.getOrPut(contentsNo) { mutableSetOf() } += volumeNos
        return Purchase(purchases.size + 1L, contentsNo, volumeNos, cookies, multi, System.currentTimeMillis()).also { purchases += it }
    }

    /** The work of [contentsNo]; an unknown one is the API's "no contents" error. */
    fun work(contentsNo: Int) = works.firstOrNull { it.contentsNo == contentsNo }
        ?: throw ApiError(404, NO_CONTENTS, "no contents $contentsNo")

    private fun ofService(serviceType: String?) =
        works.filter { serviceType == null || serviceType == "ALL" || it.serviceType == serviceType }

    fun empty(): JsonElement = JsonObject(emptyMap())

    fun tabs(): JsonElement = buildJsonObject { put("tabList", tabList) }

    /** The home's story tabs (STORY_TAB): each a page of works of its theme, a main one and others. */
    private val stories: List<JsonObject> = data.getValue("stories").jsonArray.map { it.jsonObject }

    /**
     * A story tab's page for a service: its main works (with the button that opens the first) and its other works,
     * those of the service; an unknown tab is the API's error.
     */
    fun storyTab(serviceType: String?, id: String?): JsonElement {
        val story = stories.firstOrNull { it.getValue("id").jsonPrimitive.content == id } ?: throw ApiError(404, 404, "no such story tab: $id")
        fun text(name: String) = story.getValue(name).jsonPrimitive.content
        fun worksOf(name: String) = story.getValue(name).jsonArray.map { work(it.jsonPrimitive.int) }.filter { it in ofService(serviceType) }
        fun section(type: String, works: List<Work>) = buildJsonObject {
            put("sectionType", type)
            put("sectionTitle", null as String?)
            put("componentCount", works.size)
            put("componentList", JsonArray(works.map { work ->
                buildJsonObject {
                    put("componentType", "CONTENTS")
                    put("contentsNo", work.contentsNo)
                    put("contentsTitle", work.title)
                    put("thumbnailUrl", thumbnail(work.contentsNo))
                    put("serviceType", work.serviceType)
                    put("displayAuthorName", work.author)
                    put("concern", work.contentsNo in concerns)
                    putJsonObject("ageRestrictionTypeV2") { put("restrictionType", "NONE"); put("restrictionAge", 0) }
                }
            }))
        }
        val main = worksOf("main")
        val sections = listOfNotNull(main.takeIf { it.isNotEmpty() }?.let { section("CONTENTS_MAIN", it) }, worksOf("sub").takeIf { it.isNotEmpty() }?.let { section("CONTENTS_SUB", it) })
        return JsonArray(listOf(buildJsonObject {
            put("type", "STORY")
            putJsonObject("data") {
                put("subTabId", text("id"))
                put("tabName", text("tabName"))
                put("backgroundColorForSubTab", text("backgroundColor"))
                put("fontColorForSubTab", text("fontColor"))
                put("themeColorForSubTab", text("themeColor"))
                put("exposeStartDate", story.getValue("exposeStartDate").jsonPrimitive.long)
                put("exposeEndDate", story.getValue("exposeEndDate").jsonPrimitive.long)
                putJsonObject("contentsMainButtonInfo") {
                    put("buttonName", text("button"))
                    put("buttonColor", text("themeColor"))
                    put("fontColor", text("backgroundColor"))
                    put("contentsNo", (main.firstOrNull() ?: work(story.getValue("main").jsonArray.first().jsonPrimitive.int)).contentsNo)
                }
                put("sectionCount", sections.size)
                put("sectionList", JsonArray(sections))
            }
        }))
    }

    /** The genres of a service's works, in the order they first appear (the genre list the app filters by). */
    fun genres(serviceType: String?): JsonElement = JsonArray(ofService(serviceType).distinctBy { it.genreNo }.map { work ->
        buildJsonObject {
            put("viewType", "GENRE")
            put("genreName", work.genreName)
            put("genreNo", work.genreNo)
            put("serviceType", work.serviceType)
            put("thumbnail", thumbnail(work.contentsNo))
        }
    })

    /** The client logs the app sent (the request bodies, in order). */
    val clientLogs: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun clientLog(body: String): JsonElement {
        clientLogs += body
        return empty()
    }

    /** The NLOG batches the app sent: the collector path and the body, in order. */
    val nlogs: MutableList<Pair<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    fun nlog(path: String, body: String): JsonElement {
        nlogs += path to body
        return empty()
    }

    /** The statistics logs the app sent (their query strings, in order). */
    val statLogs: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun statLog(query: String): JsonElement {
        statLogs += query
        return empty()
    }

    /** The popup notices after the revision the app last saw: the store holds none, so none is newer. */
    fun notifications(localRv: Long?): JsonElement = buildJsonObject {
        putJsonArray("notifications") {}
        put("lastRv", localRv ?: 0L)
        put("timestamp", System.currentTimeMillis())
    }

    /** One work as the list endpoints give it (the fields of the contents, ranking and favourite items). */
    private fun item(work: Work): JsonObject = buildJsonObject {
        put("contentsNo", work.contentsNo)
        put("serviceType", work.serviceType)
        put("title", work.title)
        put("synopsis", work.synopsis)
        put("thumbnail", thumbnail(work.contentsNo))
        put("displayAuthorName", work.author)
        put("displayPublishCompanyName", work.publisher)
        put("freeVolumeCount", work.freeVolumeCount)
        put("genreNo", work.genreNo)
        put("genreName", work.genreName)
        put("termination", work.termination)
        put("totalVolumeCount", work.volumeCount)
        put("buyVolumeCount", owned[work.contentsNo]?.size ?: 0)
        put("starScoreAverage", work.starScore)
        put("saleVolumeCount", work.sales)
        put("contentsType", "CONTENTS")
        put("serial", work.volumeCount > 1)
        putJsonObject("ageRestrictionTypeV2") { put("restrictionType", "NONE"); put("restrictionAge", 0) }
    }

    private fun thumbnail(contentsNo: Int) = "${baseUrl}thumbnails/$contentsNo.png"

    private fun page(items: List<JsonObject>, offset: Int, limit: Int, listName: String = "contentsList") = buildJsonObject {
        put(listName, JsonArray(items.drop(offset).take(limit)))
        put("offset", offset)
        put("limit", limit)
        put("hasMore", offset + limit < items.size)
        put("totalCount", items.size)
    }

    /** The works of [contentsNos] as the contents list gives them; with [badged], each with its state badge (UP: updated since the user read it). */
    fun contentsList(contentsNos: List<Int>, badged: Boolean = false): JsonElement = buildJsonObject {
        putJsonArray("contentsList") {
            contentsNos.mapNotNull { no -> works.firstOrNull { it.contentsNo == no } }
                .map { if (badged) JsonObject(item(it) + ("stateBadge" to JsonPrimitive(if (it.contentsNo in updated) "UP" else null))) else item(it) }
                .forEach { add(buildJsonObject { put("data", it) }) }
        }
    }

    /** A work's page: the work (with its time deal while one runs), its first volume, what the user read last and whether it is a favourite. */
    fun contentsHome(contentsNo: Int): JsonElement {
        val work = work(contentsNo)
        return buildJsonObject {
            put("concern", work.contentsNo in concerns)
            put("push", false)
            put("firstVolume", volume(work, 1))
            putJsonObject("contents") {
                put("contentsNo", work.contentsNo)
                put("serviceType", work.serviceType)
                put("serviceStateType", "Y")
                put("title", work.title)
                put("displayPublisher", work.publisher)
                put("thumbnailUrl", thumbnail(work.contentsNo))
                put("genreNo", work.genreNo)
                put("genreName", work.genreName)
                put("displayAuthor", work.author)
                put("displayAuthor2", work.author)
                put("synopsis", work.synopsis)
                put("termination", work.termination)
                put("saleVolumeCount", work.sales)
                put("starScoreAverage", work.starScore)
                put("publishVolumeCount", work.volumeCount)
                put("freeVolumeCount", work.freeVolumeCount)
                put("volumeSuffix", work.volumeSuffix)
                put("contentsType", "CONTENTS")
                // volumes are sold, not lent, here
                put("contentsSaleType", "BUY_ONLY")
                putJsonObject("contentsPriceTag") {
                    put("priceTagType", "CONSISTENT")
                    put("buyPrice", work.price * COOKIE_PRICE)
                    put("buyPricePassCount", work.price)
                    put("lendRightDayCount", 0)
                }
                putJsonObject("ageRestrictionTypeV2") { put("restrictionType", "NONE"); put("restrictionAge", 0) }
                put("serial", work.volumeCount > 1)
                // the free box's time deal of this work, while it runs
                tickets?.timeDeals?.firstOrNull { (no, end) -> no == contentsNo && end > System.currentTimeMillis() }
                    ?.let { (_, end) -> putJsonObject("timeDeal") { put("timeDealEndDate", end) } }
            }
        }
    }

    private fun volume(work: Work, volumeNo: Int): JsonObject = buildJsonObject {
        put("contentsNo", work.contentsNo)
        put("userId", userId)
        put("volumeNo", volumeNo)
        put("volumeIndex", volumeNo - 1)
        put("volumeOrderNo", volumeNo)
        put("thumbnailUrl", thumbnail(work.contentsNo))
        put("displayVolumeName", "$volumeNo ${work.volumeSuffix}")
        put("serviceDate", work.serviceDate + (volumeNo - 1) * DAY)
        put("free", volumeNo <= work.freeVolumeCount)
        put("buyPassCount", work.priceOf(volumeNo))
        if (owned[work.contentsNo]?.contains(volumeNo) == true) {
            putJsonObject("availableRight") {
                put("useType", "BUY")
                put("rightStartDate", work.serviceDate)
                put("rightEndDate", UNLIMITED)
            }
        } else lent[work.contentsNo]?.get(volumeNo)?.takeIf { it > System.currentTimeMillis() }?.let { end ->
            putJsonObject("availableRight") {
                put("useType", "LEND")
                put("rightStartDate", work.serviceDate)
                put("rightEndDate", end)
            }
        }
    }

    /**
     * A work's volumes, FIRST (oldest first) or LAST, paged. The filters SERVICE_RIGHT and RIGHT keep the
     * volumes the user owns, NONSERVICE_RIGHT none (every volume here is on sale), SERVICE_NONRIGHT_COST and
     * SERVICE_NONRIGHT_FREE the paid or free volumes the user does not own yet; any other filter keeps all.
     */
    fun volumes(contentsNo: Int, offset: Int, limit: Int, sortType: String, filter: String?): JsonElement {
        val work = work(contentsNo)
        val mine = owned[contentsNo].orEmpty()
        val numbers = (1..work.volumeCount).filter {
            when (filter) {
                "SERVICE_RIGHT", "RIGHT" -> it in mine
                "NONSERVICE_RIGHT" -> false
                // the volumes a multi purchase offers: not yet the user's, paid (COST) or free (FREE)
                "SERVICE_NONRIGHT_COST" -> it !in mine && work.priceOf(it) > 0
                "SERVICE_NONRIGHT_FREE" -> it !in mine && work.priceOf(it) == 0
                else -> true
            }
        }.let { if (sortType == "LAST") it.reversed() else it }
        return buildJsonObject {
            put("volumes", JsonArray(numbers.drop(offset).take(limit).map { volume(work, it) }))
            put("publishVolumeCount", work.volumeCount)
            put("hasMore", offset + limit < numbers.size)
        }
    }

    /**
     * The works of a service in a ranking's order: best-rated first for a ranking type that names STAR, newest first
     * for RISING, else best-selling first; finished ones only if asked, and of one genre when [filterType] names one.
     */
    fun ranked(rankingType: String?, serviceType: String?, terminationOnly: Boolean, filterType: String? = null): List<Work> =
        ofService(serviceType).filter { (!terminationOnly || it.termination) && (filterType == null || filterType == ALL || it.genreNo.toString() == filterType) }
            .sortedByDescending {
                when {
                    rankingType?.contains("STAR") == true -> it.starScore.toDouble()
                    rankingType?.contains("RISING") == true -> it.serviceDate.toDouble()
                    else -> it.sales.toDouble()
                }
            }

    /** A work as a ranked list item (the fields of [item] with its rank). */
    fun rankedItem(work: Work, rank: Int): JsonObject =
        JsonObject(item(work) + ("ranking" to buildJsonObject { put("rank", rank); put("rankDiff", 0); put("rankDiffType", "NONE") }))

    /**
     * A ranking (see [ranked]) with its filter row (all genres, then each genre of the service's works; the one asked
     * for selected) and, for a ranking type that a home tab groups with others (RANKING_GROUP), the group's rankings.
     */
    fun ranking(rankingType: String?, serviceType: String?, terminationOnly: Boolean, filterType: String? = null): JsonElement {
        val ranked = ranked(rankingType, serviceType, terminationOnly, filterType)
        val group = tabList.map { it.jsonObject }.firstOrNull { tab ->
            tab["tabSubTypeList"]?.jsonArray?.any { it.jsonPrimitive.content == rankingType } == true
        }
        return buildJsonObject {
            put("serviceType", serviceType)
            put("termination", terminationOnly)
            put("selectedFilterType", filterType ?: ALL)
            putJsonArray("filterList") {
                (listOf(ALL to "All") + ofService(serviceType).distinctBy { it.genreNo }.map { it.genreNo.toString() to it.genreName }).forEach { (type, name) ->
                    add(buildJsonObject { put("filterType", type); put("filterName", name) })
                }
            }
            putJsonArray("rankingSubMenuList") {
                group?.let { tab ->
                    tab.getValue("tabSubTypeList").jsonArray.zip(tab.getValue("tabSubTypeNames").jsonArray).forEach { (type, name) ->
                        add(buildJsonObject { put("homeRankingType", type); put("name", name) })
                    }
                }
            }
            put("rankingContentsList", JsonArray(ranked.mapIndexed { index, work -> rankedItem(work, index + 1) }))
        }
    }

    /** Works whose title, author or publisher contains the query (case ignored), newest or best-selling first, paged. */
    fun search(query: String, serviceType: String?, sortType: String?, offset: Int, limit: Int): JsonElement {
        val words = query.trim()
        val found = if (words.isEmpty()) emptyList() else ofService(serviceType).filter {
            it.title.contains(words, ignoreCase = true) || it.author.contains(words, ignoreCase = true) || it.publisher.contains(words, ignoreCase = true)
        }
        val sorted = if (sortType == "NEW" || sortType == "SERVICE_DATE" || sortType == "DATE_DESC") found.sortedByDescending { it.serviceDate } else found.sortedByDescending { it.sales }
        return page(sorted.map(::item), offset, limit)
    }

    fun concerns(serviceType: String?, offset: Int, limit: Int): JsonElement {
        val items = concerns.mapNotNull { no -> ofService(serviceType).firstOrNull { it.contentsNo == no } }
            .map { buildJsonObject { put("type", "CONTENTS"); put("data", item(it)) } }
        return page(items, offset, limit)
    }

    fun addConcern(contentsNo: Int): JsonElement {
        work(contentsNo)
        if (contentsNo !in concerns) concerns.add(0, contentsNo)
        return empty()
    }

    fun removeConcerns(contentsNos: List<Int>): JsonElement {
        concerns.removeAll(contentsNos.toSet())
        return empty()
    }

    /** The user's cookie balance (the app calls cookies passes). */
    fun passCount(): JsonElement = buildJsonObject { put("totalPassCount", cookies) }

    private fun price(work: Work, volumeNo: Int): Int {
        if (volumeNo !in 1..work.volumeCount) throw ApiError(404, NO_CONTENTS, "no volume $volumeNo of ${work.contentsNo}")
        return work.priceOf(volumeNo)
    }

    private fun retention(count: Int, deficient: Int, purchaseType: String?) = buildJsonObject {
        put("purchaseType", purchaseType)
        put("count", count)
        put("deficientCount", deficient)
        put("freeTicketType", null as String?)
    }

    /**
     * Before buying one volume: its price in cookies, the balance and how many cookies are missing; a lend or buy
     * ticket the user holds of the work pays for the volume instead (one ticket), and a lend ticket makes lending possible.
     */
    fun validateVolume(contentsNo: Int, volumeNo: Int): JsonElement {
        val price = price(work(contentsNo), volumeNo)
        val lendTickets = tickets?.usable(contentsNo, "LEND") ?: 0
        val buyTickets = tickets?.usable(contentsNo, "BUY") ?: 0
        return buildJsonObject {
            put("limitLatestVolume", false)
            put("lendPossible", lendTickets > 0)
            put("passCount", cookies)
            put("lend", if (lendTickets > 0) retention(1, 0, "TICKET") else retention(0, 0, null))
            put("buy", if (buyTickets > 0) retention(1, 0, "TICKET") else retention(price, maxOf(0, price - cookies), "PASS"))
        }
    }

    /**
     * Buys one volume with cookies: too few cookies is the error 2005, which sends the app to charging. Paid with a
     * ticket (the request's purchaseType TICKET), one of the user's tickets of its use type is used: the volume is
     * lent (LEND) or the user's (BUY); with none left it is the error [NO_TICKET].
     */
    @Synchronized
    fun buyVolume(contentsNo: Int, volumeNo: Int, body: String = ""): JsonElement {
        val price = price(work(contentsNo), volumeNo)
        val request = body.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject }
        if (request?.get("purchaseType")?.jsonPrimitive?.content == "TICKET") {
            return useTicket(contentsNo, volumeNo, request.getValue("useType").jsonPrimitive.content)
        }
        val cost = if (owned[contentsNo]?.contains(volumeNo) == true) 0 else price
        if (cost > cookies) throw ApiError(400, NOT_ENOUGH_COOKIES, "not enough cookies: $cookies of $price")
        val purchase = recordPurchase(contentsNo, listOf(volumeNo), cost, multi = false)
        return buildJsonObject {
            put("volumeNo", volumeNo)
            putJsonObject("availableRight") {
                put("useType", "BUY")
                put("rightStartDate", System.currentTimeMillis())
                put("rightEndDate", UNLIMITED)
            }
            put("purchaseSequence", purchase.sequence)
            put("purchaseType", "PASS")
            put("useSequence", purchase.sequence)
            put("freeTicketType", null as String?)
            put("ticketType", null as String?)
            put("adjustPassPrice", cost)
            put("adjustTicketPrice", null as Int?)
        }
    }

    /** How many tickets the user has used on volumes (the sequence of a ticket use). */
    private var ticketUses = 0L

    private fun useTicket(contentsNo: Int, volumeNo: Int, useType: String): JsonElement {
        if ((tickets?.usable(contentsNo, useType) ?: 0) <= 0) throw ApiError(400, NO_TICKET, "You have no ticket left for this work.")
        val end = tickets!!.use(contentsNo, volumeNo, useType)
        if (end == null) owned.getOrPut(contentsNo) { mutableSetOf() } += volumeNo else lent.getOrPut(contentsNo) { mutableMapOf() }[volumeNo] = end
        return buildJsonObject {
            put("volumeNo", volumeNo)
            putJsonObject("availableRight") {
                put("useType", useType)
                put("rightStartDate", System.currentTimeMillis())
                put("rightEndDate", end ?: UNLIMITED)
            }
            put("purchaseSequence", TICKET_USE_SEQUENCE + ++ticketUses)
            put("purchaseType", "TICKET")
            put("useSequence", TICKET_USE_SEQUENCE + ticketUses)
            put("freeTicketType", null as String?)
            put("ticketType", null as String?)
            put("adjustPassPrice", null as Int?)
            put("adjustTicketPrice", 1)
        }
    }

    /** The signed-in user as the comment server knows them (GET v1/users/my). */
    fun commentUser(): JsonElement = buildJsonObject {
        putJsonObject("result") {
            put("maskedUserId", userId.take(4) + "****")
            putJsonArray("users") {
                add(buildJsonObject {
                    put("isPrimary", true)
                    putJsonObject("user") {
                        put("cuid", userId)
                        put("nickname", userId)
                        put("profileType", "DEFAULT")
                        put("status", "SERVICE")
                        putJsonObject("homePage") { put("id", userId); put("url", ""); put("status", "SERVICE") }
                        putJsonArray("extraList") {}
                    }
                })
            }
        }
        put("status", "OK")
    }

    companion object {
        /** The error code of an unknown work. */
        const val NO_CONTENTS = 1001
        /** The error code of a purchase the balance does not cover. */
        const val NOT_ENOUGH_COOKIES = 2005
        /** The error code of a ticket purchase with no ticket of the work left. */
        const val NO_TICKET = 2006
        private const val TICKET_USE_SEQUENCE = 900_000L
        private const val COOKIE_PRICE = 100
        private const val DAY = 24 * 60 * 60 * 1000L
        private const val UNLIMITED = 253402214400000L
        /** The filter of a ranking that keeps every genre. */
        private const val ALL = "ALL"

        fun load(baseUrl: String): ApiStore = ApiStore(
            ApiStore::class.java.classLoader.getResourceAsStream("example/apiserver/data/store.json")!!
                .use { Json.parseToJsonElement(it.readBytes().toString(Charsets.UTF_8)).jsonObject },
            baseUrl,
        )
    }
}
