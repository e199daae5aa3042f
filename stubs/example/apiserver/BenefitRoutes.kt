// Part of the API stand-in (ApiServerStandIn): the signed-in user's tickets (the ticket box: each work's
// free, wait-free and bought tickets with their charge history; ApiStore's single-volume purchase uses them
// through ApiStore.Tickets), the free box (its tabs: the works the user holds free tickets of, the works on a
// time deal, and the gift box whose tickets the user receives) and the events with their pages and the user's
// participation, the cancelling of tickets bought with cookies and the cookie oven's setup (its entry points).
// State from example/apiserver/data/benefit.json; times are counted from now.
package example.apiserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class BenefitRoutes(private val store: ApiStore) : ApiRoutes, ApiStore.Tickets {

    /** One row of a work's ticket history: tickets charged (FREE, COST) or given back (REFUND). */
    class TicketHistory(private val json: JsonObject, now: Long) {
        private fun text(name: String) = json.getValue(name).jsonPrimitive.content
        private fun number(name: String) = json[name]?.jsonPrimitive?.int
        val sequence = text("sequence").toLong()
        val state = text("state")
        val buyType = text("buyType")
        val title = text("title")
        val count = number("count")!!
        val passCount = number("passCount") ?: 0
        val chargeDate = now - number("chargeHoursAgo")!! * HOUR
        /** Free tickets can be used until their end date; the others have none. */
        val endDate = number("validHours")?.let { chargeDate + it * HOUR }
        val refundable = json["refundable"]?.jsonPrimitive?.boolean ?: false
        val freeTicketType = json["freeTicketType"]?.jsonPrimitive?.content
        /** The sequence of the charge a REFUND row gave back. */
        val refunds = json["refunds"]?.jsonPrimitive?.long
        /** Whether a later REFUND row gave these tickets back. */
        var refunded = false
        /** How many of them the user has used on volumes, and when last. */
        var used = 0
        var useDate: Long? = null

        /** Tickets of this row the user can still use at [time]: used, expired free, refunded tickets and refunds give none. */
        fun usable(time: Long) = if (state == "REFUND" || refunded || (endDate != null && time > endDate)) 0 else count - used
    }

    class Event(private val json: JsonObject, now: Long) {
        private fun text(name: String) = json.getValue(name).jsonPrimitive.content
        val eventNo = text("eventNo").toLong()
        val title = text("title")
        val description = text("description")
        val endDate = now + json.getValue("endDaysAhead").jsonPrimitive.int * DAY
        val contents = json.getValue("contents").jsonArray.map { it.jsonPrimitive.int }
        val notices = json.getValue("notices").jsonArray.map { pair -> pair.jsonArray.map { it.jsonPrimitive.content } }
        var status = text("status")
    }

    private val data = javaClass.classLoader.getResourceAsStream("example/apiserver/data/benefit.json")!!
        .use { Json.parseToJsonElement(it.readBytes().toString(Charsets.UTF_8)).jsonObject }
    private val loadedAt = System.currentTimeMillis()

    /** Each work's ticket history, by contents number. */
    val tickets: MutableMap<Int, MutableList<TicketHistory>> = data.getValue("tickets").jsonArray.map { it.jsonObject }
        .associate { work -> work.getValue("contentsNo").jsonPrimitive.int to work.getValue("history").jsonArray.map { TicketHistory(it.jsonObject, loadedAt) }.toMutableList() }
        .toMutableMap()
    /** Whether the event server is out of service: it answers the event tab's menu with an error. */
    var eventsOutOfService = false
    /** How long a volume lent with a ticket may be read. */
    private val ticketLendHours = data.getValue("ticketLendHours").jsonPrimitive.int
    val events: List<Event> = data.getValue("events").jsonArray.map { Event(it.jsonObject, loadedAt) }
    /** The works the user takes part in daily free for: contents number, start time and the hours between free volumes. */
    val dailyFree: MutableList<Triple<Int, Long, Int>> = data.getValue("dailyFree").jsonArray.map { it.jsonObject }.map {
        Triple(it.getValue("contentsNo").jsonPrimitive.int, loadedAt - it.getValue("startDaysAgo").jsonPrimitive.int * DAY, it.getValue("periodHours").jsonPrimitive.int)
    }.toMutableList()

    private val freeBox = data.getValue("freeBox").jsonObject
    /** The free box's tabs: id, title, description, type, its one list component's id and title. */
    private val freeBoxTabs = freeBox.getValue("lnbs").jsonArray.map { it.jsonObject }

    /** A gift of the gift box: tickets of a work the user may receive once. */
    class Gift(json: JsonObject) {
        val sequence = json.getValue("sequence").jsonPrimitive.long
        val contentsNo = json.getValue("contentsNo").jsonPrimitive.int
        val issueCount = json.getValue("issueCount").jsonPrimitive.int
        val useType = json.getValue("useType").jsonPrimitive.content
        val validHours = json["validHours"]?.jsonPrimitive?.int
        var issued = false
    }
    val gifts: List<Gift> = freeBox.getValue("gifts").jsonArray.map { Gift(it.jsonObject) }
    /** The works on a time deal (free for a short time): contents number and the end of the deal. */
    override val timeDeals: List<Pair<Int, Long>> = freeBox.getValue("timeDeals").jsonArray.map { it.jsonObject }
        .map { it.getValue("contentsNo").jsonPrimitive.int to loadedAt + it.getValue("endHoursAhead").jsonPrimitive.int * HOUR }

    private val reward = data.getValue("reward").jsonObject
    /** The user's cookie pieces (ten make a cookie) and the reward missions' progress. */
    var cookiePieces = reward.getValue("cookiePieces").jsonPrimitive.int
    val targetPieces = reward.getValue("targetPieces").jsonPrimitive.int
    var adWatchCount = reward.getValue("adWatchCount").jsonPrimitive.int
    val adWatchMax = reward.getValue("adWatchMax").jsonPrimitive.int
    val attendanceDay = reward.getValue("attendanceDay").jsonPrimitive.int
    private val guide = reward.getValue("guide").jsonArray.map { pair -> pair.jsonArray.map { it.jsonPrimitive.content } }

    init {
        tickets.values.forEach { history -> history.filter { it.state == "REFUND" }.forEach { refund -> history.filter { it.sequence == refund.refunds }.forEach { it.refunded = true } } }
        store.tickets = this
    }

    override fun usable(contentsNo: Int, useType: String): Int {
        val now = System.currentTimeMillis()
        return tickets[contentsNo].orEmpty().filter { it.buyType == useType }.sumOf { it.usable(now) }
    }

    /** Uses the ticket that ends first (free tickets before bought ones) and records the use in its row. */
    override fun use(contentsNo: Int, volumeNo: Int, useType: String): Long? {
        val now = System.currentTimeMillis()
        val row = tickets[contentsNo].orEmpty().filter { it.buyType == useType && it.usable(now) > 0 }.minByOrNull { it.endDate ?: Long.MAX_VALUE }
            ?: throw ApiError(400, ApiStore.NO_TICKET, "You have no ticket left for this work.")
        row.used++
        row.useDate = now
        return if (useType == "LEND") now + ticketLendHours * HOUR else null
    }

    override fun route(call: ApiCall): JsonElement? {
        val number = call.segments.firstNotNullOfOrNull { it.toLongOrNull() }
        return when {
            call.method == "GET" && call.path == "tickets" ->
                ticketWorks(call.q("useable") != "false", call.int("offset", 0), call.int("limit", 25))
            call.method == "GET" && call.path.matches(Regex("tickets/contents/\\d+/charges")) ->
                ticketCharges(number!!.toInt(), call.int("offset", 0), call.int("limit", 25))
            call.method == "GET" && call.path.matches(Regex("tickets/contents/\\d+/counts")) -> ticketCounts(number!!.toInt())
            call.method == "GET" && call.path == "gnbs/free-box/lnbs" -> freeBoxTabs(call.q("serviceType"))
            call.method == "GET" && call.path.matches(Regex("gnbs/free-box/lnbs/\\d+/components")) -> freeBoxComponents(freeBoxTab(number!!))
            call.method == "GET" && call.path.matches(Regex("gnbs/free-box/lnbs/\\d+/components/\\d+/contents")) ->
                freeBoxContents(freeBoxTab(number!!), call.segments[5].toLong(), call.q("serviceType"), call.q("sortType"),
                    call.q("termination") == "true", call.int("offset", 0), call.int("limit", 30))
            call.method == "POST" && call.path == "v2/tickets/issue/gift-box" ->
                receiveGift(call.int("contentsNo", 0), call.q("contentsFreeTicketSequence")?.toLongOrNull())
            call.method == "GET" && call.path == "v2/reward/home" -> rewardHome()
            call.method == "GET" && call.path == "reward/mission/ad-watch/token" -> adWatchToken(call.q("adId").orEmpty())
            call.method == "GET" && call.path == "promotions/daily-free/user-participation" ->
                dailyFreeParticipations(call.int("offset", 0), call.int("limit", 20))
            call.method == "GET" && call.path == "v2/gnbs/event/lnbs" ->
                if (eventsOutOfService) throw ApiError(503, 503, "The event server is out of service.") else eventTabs()
            call.method == "GET" && call.path == "v1/gnbs/event/banners" -> eventBanners(call.q("serviceType") ?: "NOVEL", call.q("genreType"))
            call.method == "GET" && call.path.matches(Regex("v\\d+/events/\\d+/contents")) -> eventPage(event(number!!))
            call.method == "GET" && call.path.matches(Regex("events/\\d+/participation/status")) -> participation(event(number!!))
            call.method == "POST" && call.path.matches(Regex("events/\\d+/participation")) -> participate(event(number!!))
            call.method == "POST" && call.path == "passes/use/ticket/cancel/validate" -> ticketCancelValidation(costTickets(call.q("userCostTicketSequence")))
            call.method == "POST" && call.path == "passes/use/ticket/cancel" -> cancelTickets(costTickets(call.q("userCostTicketSequence")))
            call.method == "GET" && call.path == "oven/nbt-corp/setup" -> ovenSetup()
            else -> null
        }
    }

    private fun event(eventNo: Long) = events.firstOrNull { it.eventNo == eventNo }
        ?: throw ApiError(404, 404, "no such event: $eventNo")

    /** The works the user holds tickets of: with usable tickets, or (useable=false) those whose tickets are all used up or gone. */
    private fun ticketWorks(useable: Boolean, offset: Int, limit: Int): JsonObject {
        val now = System.currentTimeMillis()
        val works = tickets.entries.map { (contentsNo, history) -> store.work(contentsNo) to history.sumOf { it.usable(now) } }
            .filter { (_, count) -> (count > 0) == useable }
        return buildJsonObject {
            putJsonArray("contentsList") {
                works.drop(offset).take(limit).forEach { (work, count) ->
                    add(buildJsonObject {
                        put("contentsNo", work.contentsNo)
                        put("thumbnailUrl", "${store.baseUrl}thumbnails/${work.contentsNo}.png")
                        put("title", work.title)
                        put("publishCount", work.volumeCount)
                        put("terminate", work.termination)
                        put("unreadCount", 0)
                        put("recentUpdated", false)
                        put("ticketCount", count)
                        put("volumeUnitName", work.volumeSuffix)
                    })
                }
            }
            put("hasMore", offset + limit < works.size)
        }
    }

    /** A work's ticket history, newest charge first. */
    private fun ticketCharges(contentsNo: Int, offset: Int, limit: Int): JsonObject {
        val work = store.work(contentsNo)
        val history = tickets[contentsNo].orEmpty().sortedByDescending { it.chargeDate }
        return buildJsonObject {
            put("title", work.title)
            putJsonArray("contentsList") {
                history.drop(offset).take(limit).forEach { row ->
                    add(buildJsonObject {
                        put("userTicketHistoryStateType", row.state)
                        put("userCostTicketSequence", if (row.state == "COST") row.sequence else null)
                        put("title", row.title)
                        put("useDate", row.useDate)
                        put("chargeDate", row.chargeDate)
                        put("ticketCount", row.count)
                        put("passCount", row.passCount)
                        put("buyType", row.buyType)
                        put("endDate", row.endDate)
                        put("refundable", row.refundable && !row.refunded)
                        put("freeTicketTypeDescription", row.freeTicketType)
                    })
                }
            }
            put("hasMore", offset + limit < history.size)
        }
    }

    /** A charge of tickets bought with cookies (a COST row) and its work, by its sequence. */
    private fun costTickets(sequence: String?): Pair<Int, TicketHistory> = tickets.entries.firstNotNullOfOrNull { (contentsNo, history) ->
        history.firstOrNull { it.state == "COST" && it.sequence.toString() == sequence }?.let { contentsNo to it }
    } ?: throw ApiError(404, 404, "no tickets bought with cookies: $sequence")

    /** The tickets of a charge that a cancel gives back: the unused ones of a refundable charge. */
    private fun refundableTickets(row: TicketHistory) = if (row.refundable) row.usable(System.currentTimeMillis()) else 0

    /** What cancelling tickets bought with cookies gives back (the ticket cancel screen): the cookies of the tickets not used. */
    private fun ticketCancelValidation(charge: Pair<Int, TicketHistory>): JsonObject {
        val row = charge.second
        val each = row.passCount / row.count
        val rest = row.usable(System.currentTimeMillis())
        val refundable = refundableTickets(row)
        return buildJsonObject {
            put("chargeDate", row.chargeDate)
            put("expiredPassCount", (rest - refundable) * each)
            put("issuedBonusTicketCount", 0)
            put("issuedTicketCount", row.count)
            put("refundablePassCount", refundable * each)
            put("refundableTicketCount", refundable)
            put("restBonusTicketCount", 0)
            put("restTicketCount", rest)
            put("title", row.title)
            put("useType", row.buyType)
            put("usedPassCount", row.used * each)
            put("usedTicketCount", row.used)
        }
    }

    /** Cancels tickets bought with cookies: the unused ones are given back (a REFUND row) and their cookies return to the balance. */
    @Synchronized
    private fun cancelTickets(charge: Pair<Int, TicketHistory>): JsonObject {
        val (contentsNo, row) = charge
        val count = refundableTickets(row)
        if (count == 0) throw ApiError(400, PurchaseRoutes.NOT_REFUNDABLE, "tickets ${row.sequence} cannot be cancelled")
        val cookies = count * (row.passCount / row.count)
        store.cookies += cookies
        row.refunded = true
        val sequence = tickets.values.flatten().maxOf { it.sequence } + 1
        tickets.getValue(contentsNo) += TicketHistory(buildJsonObject {
            put("sequence", sequence)
            put("state", "REFUND")
            put("buyType", row.buyType)
            put("title", "Ticket refunded")
            put("count", count)
            put("passCount", cookies)
            put("chargeHoursAgo", 0)
            put("refunds", row.sequence)
        }, System.currentTimeMillis())
        return buildJsonObject {}
    }

    /** The cookie oven's entry points (my page's and the toolbar's icon): shown while the user can still earn cookie pieces by watching ads; no banner or notice runs. */
    private fun ovenSetup(): JsonObject = buildJsonObject {
        put("banner", false)
        put("icon", adWatchCount < adWatchMax)
        put("notice", false)
        put("ovenBanner", null as String?)
        put("ovenNotice", null as String?)
    }

    /** How many usable tickets the user holds of a work, lent and bought, and the user's cookies. */
    private fun ticketCounts(contentsNo: Int): JsonObject {
        store.work(contentsNo)
        return buildJsonObject {
            put("lendTicketCount", usable(contentsNo, "LEND"))
            put("buyTicketCount", usable(contentsNo, "BUY"))
            put("totalPassCount", store.cookies)
        }
    }

    private fun freeBoxTab(id: Long) = freeBoxTabs.firstOrNull { it.getValue("id").jsonPrimitive.long == id }
        ?: throw ApiError(404, 404, "no such free box tab: $id")

    /** The free box's tabs, in the service type asked for (else the novels). */
    private fun freeBoxTabs(serviceType: String?): JsonObject = buildJsonObject {
        put("preferenceServiceType", serviceType ?: "NOVEL")
        putJsonArray("lnbList") {
            freeBoxTabs.forEach { tab ->
                add(buildJsonObject {
                    put("id", tab.getValue("id")); put("title", tab.getValue("title")); put("description", tab.getValue("description"))
                    put("type", tab.getValue("type")); put("integrationLogList", JsonArray(emptyList()))
                })
            }
        }
    }

    /** A tab's components: one paged list of works, sorted by the end of their free tickets or by sales. */
    private fun freeBoxComponents(tab: JsonObject): JsonArray = JsonArray(listOf(buildJsonObject {
        put("type", "CONTENTS")
        put("id", tab.getValue("componentId"))
        put("paging", true)
        put("title", tab.getValue("componentTitle"))
        put("boldTitle", null as String?)
        putJsonObject("data") {
            put("genreList", JsonNull)
            putJsonArray("sortTypeList") {
                add(buildJsonObject { put("title", "Ending soon"); put("type", "REMAINING_TIME"); put("integrationLogList", JsonNull) })
                add(buildJsonObject { put("title", "Popular"); put("type", "POPULAR"); put("integrationLogList", JsonNull) })
            }
            put("filterTypeList", JsonArray(emptyList()))
        }
    }))

    /**
     * A tab's works of the service type: the free-ticket tab lists the works the user holds usable free tickets of
     * (each with the time its last one ends), the gift box the works of the gifts (received or not), the time-deal tab
     * the works whose deal has not ended (each with its end).
     */
    private fun freeBoxContents(tab: JsonObject, componentId: Long, serviceType: String?, sortType: String?, terminatedOnly: Boolean, offset: Int, limit: Int): JsonObject {
        if (componentId != tab.getValue("componentId").jsonPrimitive.long) throw ApiError(404, 404, "no such component: $componentId")
        val now = System.currentTimeMillis()
        val giftBox = tab.getValue("type").jsonPrimitive.content == "FREE_BOX_GIFT_BOX"
        val timeDeal = tab.getValue("type").jsonPrimitive.content == "FREE_BOX_TIME_DEAL"
        // each listed work with the end of its free tickets (free-ticket tab) or of its deal (time-deal tab), or its gift (gift box)
        val listed: List<Triple<ApiStore.Work, Long, Gift?>> = if (giftBox) {
            gifts.map { Triple(store.work(it.contentsNo), 0L, it) }
        } else if (timeDeal) {
            timeDeals.filter { (_, end) -> end > now }.map { (contentsNo, end) -> Triple(store.work(contentsNo), end, null) }
        } else {
            tickets.mapNotNull { (contentsNo, history) ->
                history.filter { it.state == "FREE" && it.usable(now) > 0 }.mapNotNull { it.endDate }.maxOrNull()?.let { Triple(store.work(contentsNo), it, null) }
            }
        }
        val works = listed.filter { (work) -> (serviceType == null || work.serviceType == serviceType) && (!terminatedOnly || work.termination) }
            .let { list -> if (sortType == "REMAINING_TIME") list.sortedBy { it.second } else list.sortedByDescending { it.first.sales } }
        return buildJsonObject {
            putJsonArray("contentsList") {
                works.drop(offset).take(limit).forEach { (work, endDate, gift) ->
                    add(JsonObject(eventWork(work) + buildJsonObject {
                        put(if (timeDeal) "timeDealEndDate" else "dailyFreeEndDate", endDate)
                        put("contentsFreeTicketSequence", gift?.sequence)
                        put("issueCount", gift?.issueCount)
                        put("issued", gift?.issued)
                        put("useType", gift?.useType)
                        put("contentsType", null as String?); put("expectedPreferences", null as Int?); put("genreNo", work.genreNo)
                        put("lastReadLandingVolume", null as String?); put("newLegend", null as Boolean?); put("recentReadState", null as Boolean?)
                        put("squareThumbnailUrl", null as String?); put("totalVolumeCount", work.volumeCount); put("unreadVolume", null as String?)
                    }))
                }
            }
            put("hasMore", offset + limit < works.size)
            put("hasMoreText", null as String?)
            put("title", tab.getValue("componentTitle"))
            put("boldTitle", tab.getValue("title"))
        }
    }

    /** The user receives a gift's tickets (once): they join the work's tickets, free ones ending after their valid hours. */
    private fun receiveGift(contentsNo: Int, sequence: Long?): JsonObject {
        val gift = gifts.firstOrNull { it.sequence == sequence && it.contentsNo == contentsNo }
            ?: throw ApiError(404, 404, "no such gift: $contentsNo/$sequence")
        if (gift.issued) throw ApiError(400, 3101, "You have already received this gift.")
        gift.issued = true
        val row = TicketHistory(buildJsonObject {
            put("sequence", gift.sequence.toString()); put("state", "FREE"); put("buyType", gift.useType); put("title", "Gift box ticket")
            put("count", gift.issueCount); put("chargeHoursAgo", 0); gift.validHours?.let { put("validHours", it) }; put("freeTicketType", "Gift")
        }, System.currentTimeMillis())
        tickets.getOrPut(contentsNo) { mutableListOf() } += row
        return buildJsonObject {
            put("endDate", row.endDate)
            put("issueCount", gift.issueCount)
            put("useType", gift.useType)
        }
    }

    private fun styled(text: String) = JsonArray(listOf(buildJsonObject { put("text", text) }))

    /** The reward page: the user's cookie pieces, the ad and attendance missions and the guide. */
    private fun rewardHome(): JsonObject = buildJsonObject {
        putJsonArray("components") {
            add(buildJsonObject {
                put("type", "INTRO")
                putJsonObject("cookiePieceStatus") {
                    put("currentCount", cookiePieces)
                    put("targetCount", targetPieces)
                    put("exchangeAvailable", cookiePieces >= targetPieces)
                }
                putJsonArray("shortCuts") {
                    add(buildJsonObject { put("title", "Watch ads"); put("redDot", adWatchCount < adWatchMax); put("missionId", "ad-watch") })
                    add(buildJsonObject { put("title", "Attendance"); put("redDot", false); put("missionId", "attendance") })
                }
            })
            add(buildJsonObject {
                put("type", "AD_WATCH")
                put("missionId", "ad-watch")
                put("title", "Watch an ad")
                put("description", "Get a cookie piece for each ad you watch")
                put("ctaStatus", if (adWatchCount < adWatchMax) "AD_WATCHABLE" else "COMPLETED")
                put("label", "$adWatchCount/$adWatchMax")
                put("watchCount", adWatchCount)
                put("maxAchievementCount", adWatchMax)
                put("ctaText", styled(if (adWatchCount < adWatchMax) "Watch" else "Done for today"))
            })
            add(buildJsonObject {
                put("type", "ATTENDANCE")
                put("missionId", "attendance")
                put("title", "Come every day")
                put("ctaStatus", "COMPLETED")
                put("label", "Day $attendanceDay")
                putJsonArray("steps") {
                    (1..7).forEach { day ->
                        add(buildJsonObject {
                            put("step", day); put("dayLabel", "Day $day"); put("status", if (day <= attendanceDay) "COMPLETED" else "NOT_ACHIEVED")
                            put("bonusMultiply", if (day == 7) 2 else 1); put("current", day == attendanceDay)
                        })
                    }
                }
                put("ctaText", styled("Checked in"))
            })
            add(buildJsonObject {
                put("type", "USAGE_GUIDE")
                put("title", "How rewards work")
                putJsonArray("notices") {
                    guide.forEach { (title, item) -> add(buildJsonObject { put("sectionTitle", title); putJsonArray("items") { add(JsonPrimitive(item)) } }) }
                }
            })
        }
        put("appRefreshTime", System.currentTimeMillis() + DAY)
    }

    /** A token for watching an ad of the ad mission, while the user may still watch one today. */
    private fun adWatchToken(adId: String): JsonElement {
        if (adWatchCount >= adWatchMax) throw ApiError(400, 4001, "You have watched all ads for today.")
        // the app reads the token as a bare string
        return JsonPrimitive("ad-watch-$adId-${adWatchCount + 1}")
    }

    /** The works the user takes part in daily free for, latest start first. */
    private fun dailyFreeParticipations(offset: Int, limit: Int): JsonObject {
        val list = dailyFree.sortedByDescending { it.second }
        return buildJsonObject {
            putJsonArray("dailyFreeParticipationList") {
                list.drop(offset).take(limit).forEach { (contentsNo, start, period) ->
                    val work = store.work(contentsNo)
                    add(buildJsonObject {
                        put("contentsNo", contentsNo)
                        put("titleThumbnailUrl", "${store.baseUrl}thumbnails/$contentsNo.png")
                        put("title", work.title)
                        put("propertyBadgeList", JsonArray(emptyList()))
                        put("displayAuthorName", work.author)
                        put("dailyFreeParticipationDate", start)
                        put("dailyFreeParticipationPeriod", period)
                        putJsonObject("ageRestrictionTypeV2") { put("restrictionType", "NONE"); put("restrictionAge", 0) }
                        put("exclusive", false)
                    })
                }
            }
            put("hasMore", offset + limit < list.size)
        }
    }

    /** The event tab's one list: the event banners. */
    private fun eventTabs(): JsonObject = buildJsonObject {
        putJsonArray("lnbList") {
            add(buildJsonObject { put("title", "Events"); put("lnbType", "EVENT_BANNER"); put("id", null as String?); put("integrationLogList", JsonArray(emptyList())) })
        }
    }

    /**
     * The open events for works of the service type, soonest end first, with the genre filters of those works (ALL first):
     * the genre type asked for keeps the events for works of that genre.
     */
    private fun eventBanners(serviceType: String, genreType: String?): JsonObject {
        val now = System.currentTimeMillis()
        val open = events.filter { event -> event.endDate > now && event.contents.map(store::work).any { it.serviceType == serviceType } }
        val genres = open.flatMap { it.contents.map(store::work) }.filter { it.serviceType == serviceType }.map { it.genreNo to it.genreName }.distinct()
        val selected = genreType?.takeIf { type -> type == "ALL" || genres.any { it.first.toString() == type } } ?: "ALL"
        val listed = open.filter { event -> selected == "ALL" || event.contents.map(store::work).any { it.genreNo.toString() == selected } }.sortedBy { it.endDate }
        return buildJsonObject {
            putJsonArray("filterList") {
                (listOf("ALL" to "All") + genres.map { (no, name) -> no.toString() to name }).forEach { (type, name) ->
                    add(buildJsonObject { put("filterType", type); put("filterName", name); put("serviceType", serviceType); put("integrationLogList", JsonArray(emptyList())) })
                }
            }
            putJsonArray("bannerList") {
                add(buildJsonObject {
                    put("title", null as String?)
                    put("description", null as String?)
                    putJsonArray("list") {
                        listed.forEach { event ->
                            add(buildJsonObject {
                                put("eventNo", event.eventNo)
                                put("bannerType", "TEXT")
                                put("imageUrl", "${store.baseUrl}events/${event.eventNo}.png")
                                put("backgroundColor", "#FFFFFF")
                                put("mainDescription", event.title)
                                put("subDescription", event.description)
                                put("copyright", null as String?)
                                put("remainDayString", "${(event.endDate - now) / DAY} days left")
                                put("onlyForYou", false)
                                putJsonObject("eventInfo") { put("eventNo", event.eventNo); put("participationStatus", participation(event).getValue("participationStatus")) }
                                put("integrationLogList", JsonArray(emptyList()))
                            })
                        }
                    }
                })
            }
            put("selectedFilterType", selected)
        }
    }

    /** An event's page: its banner, the works it is for, its notices and the user's participation. */
    private fun eventPage(event: Event): JsonObject = buildJsonObject {
        put("eventNo", event.eventNo)
        put("eventErrorMessage", null as String?)
        put("backgroundColor", "#FFFFFF")
        put("eventEndDate", event.endDate)
        putJsonArray("apiEventSectionList") {
            add(buildJsonObject {
                put("sectionType", "BANNER")
                putJsonObject("data") {
                    put("eventNo", event.eventNo)
                    put("eventDescription", event.description)
                    put("mainDescription", event.title)
                    put("subDescription", event.description)
                    put("bannerType", "TEXT")
                    put("bannerOrder", 1)
                }
            })
            add(buildJsonObject {
                put("sectionType", "CONTENTS_GROUP")
                putJsonObject("data") {
                    put("dataType", "LIST")
                    put("contentsGroupTitle", "Works in this event")
                    put("hasTicket", false)
                    putJsonArray("data") { event.contents.map(store::work).forEach { add(eventWork(it)) } }
                }
            })
            if (event.notices.isNotEmpty()) add(buildJsonObject {
                put("sectionType", "NOTICE_TEXT")
                putJsonObject("data") {
                    put("title", "Notes")
                    putJsonArray("data") {
                        event.notices.forEach { (label, description) -> add(buildJsonObject { put("label", label); put("description", description) }) }
                    }
                }
            })
        }
        put("eventParticipation", participation(event))
        put("integrationLogList", JsonArray(emptyList()))
    }

    private fun eventWork(work: ApiStore.Work) = buildJsonObject {
        put("contentsNo", work.contentsNo)
        put("serviceType", work.serviceType)
        put("title", work.title)
        put("synopsis", work.synopsis)
        put("thumbnail", "${store.baseUrl}thumbnails/${work.contentsNo}.png")
        put("displayAuthorName", work.author)
        put("displayPublishCompanyName", work.publisher)
        put("freeVolumeCount", work.freeVolumeCount)
        put("webtoon", false)
        put("webNovel", work.serviceType == "NOVEL")
        put("exclusive", false)
        putJsonObject("ageRestrictionTypeV2") { put("restrictionType", "NONE"); put("restrictionAge", 0) }
        put("propertyBadgeList", JsonArray(emptyList()))
        put("stateBadge", JsonNull)
        put("timeDealEndDate", 0)
        put("dailyFreeEndDate", 0)
        put("saleVolumeCountDescription", "${work.volumeCount} ${work.volumeSuffix}")
        put("volumeUnitName", work.volumeSuffix)
        put("genreName", work.genreName)
        put("termination", work.termination)
        put("promotionBadgeList", JsonArray(emptyList()))
        put("extraBadgeList", JsonArray(emptyList()))
        put("rightBottomBadgeList", JsonArray(emptyList()))
        put("editedByAdmin", false)
        put("ticket", JsonNull)
        put("integrationLogList", JsonArray(emptyList()))
    }

    private fun participation(event: Event): JsonObject {
        // an event that has ended takes no one any more
        val status = if (System.currentTimeMillis() > event.endDate && event.status == "AVAILABLE") "NONE" else event.status
        return buildJsonObject {
            put("participationStatus", status)
            put("text", when (status) { "AVAILABLE" -> "Take part"; "PARTICIPATED" -> "See my progress"; else -> "The event has ended" })
        }
    }

    /** The user takes part: only in an open event, once. */
    private fun participate(event: Event): JsonObject {
        when (participation(event).getValue("participationStatus").jsonPrimitive.content) {
            "PARTICIPATED" -> throw ApiError(400, 3002, "You have already taken part in this event.")
            "NONE" -> throw ApiError(400, 3001, "This event is not open for participation.")
        }
        event.status = "PARTICIPATED"
        return buildJsonObject { }
    }

    companion object {
        const val HOUR = 3_600_000L
        const val DAY = 24 * HOUR
    }
}
