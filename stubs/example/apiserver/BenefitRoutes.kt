// Part of the API stand-in (ApiServerStandIn): the signed-in user's tickets (the ticket box: each work's
// free, wait-free and bought tickets with their charge history) and the events with their pages and
// the user's participation. State from example/apiserver/data/benefit.json; times are counted from now.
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
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class BenefitRoutes(private val store: ApiStore) : ApiRoutes {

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

        /** Tickets of this row the user can still use at [time]: expired free tickets and refunds give none. */
        fun usable(time: Long) = if (state == "REFUND" || (endDate != null && time > endDate)) 0 else count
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
    val events: List<Event> = data.getValue("events").jsonArray.map { Event(it.jsonObject, loadedAt) }
    /** The works the user takes part in daily free for: contents number, start time and the hours between free volumes. */
    val dailyFree: MutableList<Triple<Int, Long, Int>> = data.getValue("dailyFree").jsonArray.map { it.jsonObject }.map {
        Triple(it.getValue("contentsNo").jsonPrimitive.int, loadedAt - it.getValue("startDaysAgo").jsonPrimitive.int * DAY, it.getValue("periodHours").jsonPrimitive.int)
    }.toMutableList()

    private val reward = data.getValue("reward").jsonObject
    /** The user's cookie pieces (ten make a cookie) and the reward missions' progress. */
    var cookiePieces = reward.getValue("cookiePieces").jsonPrimitive.int
    val targetPieces = reward.getValue("targetPieces").jsonPrimitive.int
    var adWatchCount = reward.getValue("adWatchCount").jsonPrimitive.int
    val adWatchMax = reward.getValue("adWatchMax").jsonPrimitive.int
    val attendanceDay = reward.getValue("attendanceDay").jsonPrimitive.int
    private val guide = reward.getValue("guide").jsonArray.map { pair -> pair.jsonArray.map { it.jsonPrimitive.content } }

    override fun route(call: ApiCall): JsonElement? {
        val number = call.segments.firstNotNullOfOrNull { it.toLongOrNull() }
        return when {
            call.method == "GET" && call.path == "tickets" ->
                ticketWorks(call.q("useable") != "false", call.int("offset", 0), call.int("limit", 25))
            call.method == "GET" && call.path.matches(Regex("tickets/contents/\\d+/charges")) ->
                ticketCharges(number!!.toInt(), call.int("offset", 0), call.int("limit", 25))
            call.method == "GET" && call.path.matches(Regex("tickets/contents/\\d+/counts")) -> ticketCounts(number!!.toInt())
            call.method == "GET" && call.path == "v2/reward/home" -> rewardHome()
            call.method == "GET" && call.path == "reward/mission/ad-watch/token" -> adWatchToken(call.q("adId").orEmpty())
            call.method == "GET" && call.path == "promotions/daily-free/user-participation" ->
                dailyFreeParticipations(call.int("offset", 0), call.int("limit", 20))
            call.method == "GET" && call.path.matches(Regex("v\\d+/events/\\d+/contents")) -> eventPage(event(number!!))
            call.method == "GET" && call.path.matches(Regex("events/\\d+/participation/status")) -> participation(event(number!!))
            call.method == "POST" && call.path.matches(Regex("events/\\d+/participation")) -> participate(event(number!!))
            else -> null
        }
    }

    private fun work(contentsNo: Int) = store.works.firstOrNull { it.contentsNo == contentsNo }
        ?: throw ApiError(404, 404, "no such work: $contentsNo")

    private fun event(eventNo: Long) = events.firstOrNull { it.eventNo == eventNo }
        ?: throw ApiError(404, 404, "no such event: $eventNo")

    /** The works the user holds tickets of: with usable tickets, or (useable=false) those whose tickets are all used up or gone. */
    private fun ticketWorks(useable: Boolean, offset: Int, limit: Int): JsonObject {
        val now = System.currentTimeMillis()
        val works = tickets.entries.map { (contentsNo, history) -> work(contentsNo) to history.sumOf { it.usable(now) } }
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
        val work = work(contentsNo)
        val history = tickets[contentsNo].orEmpty().sortedByDescending { it.chargeDate }
        return buildJsonObject {
            put("title", work.title)
            putJsonArray("contentsList") {
                history.drop(offset).take(limit).forEach { row ->
                    add(buildJsonObject {
                        put("userTicketHistoryStateType", row.state)
                        put("userCostTicketSequence", if (row.state == "COST") row.sequence else null)
                        put("title", row.title)
                        put("useDate", null as Long?)
                        put("chargeDate", row.chargeDate)
                        put("ticketCount", row.count)
                        put("passCount", row.passCount)
                        put("buyType", row.buyType)
                        put("endDate", row.endDate)
                        put("refundable", row.refundable)
                        put("freeTicketTypeDescription", row.freeTicketType)
                    })
                }
            }
            put("hasMore", offset + limit < history.size)
        }
    }

    /** How many usable tickets the user holds of a work, lent and bought, and the user's cookies. */
    private fun ticketCounts(contentsNo: Int): JsonObject {
        work(contentsNo)
        val now = System.currentTimeMillis()
        val history = tickets[contentsNo].orEmpty()
        return buildJsonObject {
            put("lendTicketCount", history.filter { it.buyType == "LEND" }.sumOf { it.usable(now) })
            put("buyTicketCount", history.filter { it.buyType == "BUY" }.sumOf { it.usable(now) })
            put("totalPassCount", store.cookies)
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
                    val work = work(contentsNo)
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
                    putJsonArray("data") { event.contents.map(::work).forEach { add(eventWork(it)) } }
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
