// Part of the API stand-in (ApiServerStandIn): the comment server's volume pages (page id
// "<service>_<contentsNo>_<volumeNo>", e.g. novel_1001_1): a volume's comments, posting one, likes and the
// report form's details; a work's page group ("<service>_<contentsNo>"): the comments of all its volumes and
// their count; the user's library (locker) lists. The readers'
// comments start from the shared store's and those of example/apiserver/data/library.json; the comment
// server's answers are not enveloped.
package example.apiserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class LibraryRoutes(private val store: ApiStore) : ApiRoutes {

    private companion object {
        const val DAY = 24 * 60 * 60 * 1000L
    }

    /** A reader's comment on a volume; likes and reports change as the readers react. */
    class VolumeComment(val id: String, val contentsNo: Int, val volumeNo: Int, val writer: String, val body: String, var likes: Int, val createdAt: Long) {
        /** Whether the signed-in user likes it. */
        var liked = false
        /** How often it was reported. */
        var reports = 0
    }

    private val data = javaClass.classLoader.getResourceAsStream("example/apiserver/data/library.json")!!
        .use { Json.parseToJsonElement(it.readBytes().toString(Charsets.UTF_8)).jsonObject }

    /** The comments of every volume, the store's first. */
    val comments: MutableList<VolumeComment> = (store.comments.map { VolumeComment(it.id, it.contentsNo, it.volumeNo, it.writer, it.body, it.likes, it.createdAt) } +
        data.getValue("comments").jsonArray.map { it.jsonObject }.map {
            fun text(name: String) = it.getValue(name).jsonPrimitive.content
            VolumeComment(text("id"), it.getValue("contentsNo").jsonPrimitive.int, it.getValue("volumeNo").jsonPrimitive.int, text("writer"), text("body"),
                it.getValue("likes").jsonPrimitive.int, it.getValue("createdAt").jsonPrimitive.long)
        }).toMutableList()

    override fun route(call: ApiCall): JsonElement? {
        val segments = call.segments
        return when {
            call.method == "GET" && call.path.matches(Regex("api/v1/page/[^/]+/posts/search")) ->
                volumeComments(call.serviceTicketId, segments[3], call.q("sort"), call.q("cursor"), call.int("nextSize", 20), withPage = true)
            call.method == "GET" && call.path == "api/v2/posts" && call.q("pageId") != null ->
                volumeComments(call.serviceTicketId, call.q("pageId")!!, call.q("sort"), call.q("cursor"), call.int("nextSize", 20), withPage = false)
            call.method == "GET" && call.path.matches(Regex("api/v1/page/[^/]+")) ->
                buildJsonObject { put("result", buildJsonObject { put("page", page(segments[3])) }) }
            call.method == "GET" && call.path == "api/v1/pages/activity/count" -> activityCount(call.q("pageIds").orEmpty().split(',').filter { it.isNotEmpty() })
            // a work's page group ("<service>_<contentsNo>"): the comments of all its volumes, their feed and counts
            call.method == "GET" && call.path.matches(Regex("api/v1/page-group/[^/]+/posts/search")) ->
                groupComments(call.serviceTicketId, segments[3], call.q("sort"), call.q("cursor"), call.int("nextSize", 20))
            call.method == "GET" && call.path.matches(Regex("api/v1/post-feed/page-group/[^/]+")) ->
                groupFeed(call.serviceTicketId, segments[4], call.q("cursor"), call.int("nextSize", call.int("count", 20)))
            call.method == "GET" && call.path == "api/v1/post-feed/page-groups/activity/count" ->
                groupActivityCount(call.q("pageGroupIds").orEmpty().split(',').filter { it.isNotEmpty() })
            // the token the comment SDK fetches before each write
            call.method == "GET" && call.path == "api/v1/api-token" -> buildJsonObject { putJsonObject("result") { put("token", "token-${++tokens}") } }
            call.method == "POST" && call.path == "api/v2/post" -> postComment(call.serviceTicketId, call.body)
            call.path.matches(Regex("api/v2/reaction/[^/]+/channel/[^/]+/content/[^/]+/emotion/[^/]+")) && call.method in setOf("PUT", "DELETE") ->
                like(segments[7], call.method == "PUT")
            call.method == "GET" && call.path.matches(Regex("api/v2/post/[^/]+/report/umon")) -> report(segments[3])
            call.method == "GET" && call.path == "v3/rights/contents" -> rightContents()
            call.method == "GET" && call.path == "v3/rights/contents/field-migration" ->
                JsonArray(call.query["contentsNos"].orEmpty().flatMap { it.split(',') }.mapNotNull { it.trim().toIntOrNull() }.mapNotNull(::rightFields))
            call.method == "PUT" && call.path == "rights/trash" -> trash(Json.parseToJsonElement(call.body).jsonObject)
            else -> null
        }
    }

    private var tokens = 0

    /** The owned works the user deleted from the library (the purchases stay). */
    val trashed: MutableSet<Int> = java.util.Collections.synchronizedSet(mutableSetOf())

    private fun ownedWorks() = store.works.filter { store.owned[it.contentsNo].orEmpty().isNotEmpty() }

    /** The fields of an owned work that the library fills in later; null for a work the user does not own. */
    private fun rightFields(contentsNo: Int): JsonObject? = ownedWorks().firstOrNull { it.contentsNo == contentsNo }?.let { work ->
        buildJsonObject {
            put("contentsNo", work.contentsNo)
            put("serial", work.volumeCount > 1)
            put("genreNo", work.genreNo)
            put("buy", true)
            put("hide", work.contentsNo in trashed)
        }
    }

    /**
     * The library's owned works (GET v3/rights/contents): every owned work still in the library to keep, those the user
     * deleted to remove; the answer holds them all whatever the last sync time, which the app only keeps.
     */
    private fun rightContents(): JsonElement = buildJsonObject {
        val owned = ownedWorks()
        put("lastUpdate", System.currentTimeMillis())
        put("lastUpdateSequence", 0)
        put("hasNext", false)
        putJsonArray("syncList") {
            owned.filter { it.contentsNo !in trashed }.forEach { work ->
                add(buildJsonObject {
                    put("contentsNo", work.contentsNo)
                    put("serviceType", work.serviceType)
                    put("title", work.title)
                    put("genreNo", work.genreNo)
                    put("thumbnail", "${store.baseUrl}thumbnails/${work.contentsNo}.png")
                    put("displayAuthorName", work.author)
                    // bought when its newest owned volume came out
                    put("lastPaymentDate", work.serviceDate + (store.owned.getValue(work.contentsNo).max() - 1) * DAY)
                    put("serial", work.volumeCount > 1)
                    put("buy", true)
                    put("hide", false)
                })
            }
        }
        putJsonArray("removeList") { owned.filter { it.contentsNo in trashed }.forEach { add(kotlinx.serialization.json.JsonPrimitive(it.contentsNo)) } }
    }

    /** Deletes owned works from the library (PUT rights/trash, action DELETE); a work the user does not own is an error. */
    private fun trash(request: JsonObject): JsonElement {
        val contentsNos = request.getValue("contentsNos").jsonArray.map { it.jsonPrimitive.int }
        val owned = ownedWorks().map { it.contentsNo }
        contentsNos.firstOrNull { it !in owned }?.let { throw ApiError(400, ApiStore.NO_CONTENTS, "no owned contents $it") }
        if (request["actionType"]?.jsonPrimitive?.content == "DELETE") trashed += contentsNos else trashed -= contentsNos.toSet()
        return buildJsonObject {}
    }

    private fun pageError(pageId: String): Nothing = throw ApiError(404, ApiStore.NO_CONTENTS, "no page $pageId", buildJsonObject {
        put("result", null as String?)
        putJsonObject("error") { put("code", "404PG002"); put("typeMessage", "E404_PAGE_NOT_FOUND") }
    })

    /** The work and volume of a volume page id ("novel_1001_1"): an unknown work or volume is the comment server's 404. */
    private fun volumeOf(pageId: String): Pair<ApiStore.Work, Int> {
        val parts = pageId.split('_')
        val work = store.works.firstOrNull { parts.size == 3 && it.serviceType.lowercase() == parts[0] && it.contentsNo == parts[1].toIntOrNull() }
            ?: pageError(pageId)
        val volumeNo = parts[2].toIntOrNull()?.takeIf { it in 1..work.volumeCount } ?: pageError(pageId)
        return work to volumeNo
    }

    private fun commentsOf(pageId: String): List<VolumeComment> {
        val (work, volumeNo) = volumeOf(pageId)
        return comments.filter { it.contentsNo == work.contentsNo && it.volumeNo == volumeNo }
    }

    private fun page(pageId: String): JsonObject {
        val (work, _) = volumeOf(pageId)
        val count = commentsOf(pageId).size
        return buildJsonObject {
            put("groupId", "${work.serviceType.lowercase()}_${work.contentsNo}")
            put("id", pageId)
            put("status", "SERVICE")
            put("name", work.title)
            put("language", "en")
            put("url", "")
            putJsonObject("setting") { put("post", "ON"); put("attainedSystemPost", "OFF") }
            putJsonArray("topicIds") {}
            put("postCount", count)
            put("activePostCount", count)
        }
    }

    /** One comment in the comment server's post shape. */
    private fun post(comment: VolumeComment, serviceTicketId: String): JsonObject = buildJsonObject {
        val pageGroupId = store.works.first { it.contentsNo == comment.contentsNo }.let { "${it.serviceType.lowercase()}_${it.contentsNo}" }
        put("serviceTicketId", serviceTicketId)
        put("id", comment.id)
        put("pageId", "${pageGroupId}_${comment.volumeNo}")
        put("pageGroupId", pageGroupId)
        put("pageUrl", "")
        put("status", "SERVICE")
        put("creationType", "USER")
        put("isOwner", comment.writer == store.userId)
        put("body", comment.body)
        putJsonObject("bodyFormat") { put("type", "PLAIN") }
        putJsonObject("settings") { put("reply", "ON"); put("reaction", "ON"); put("spoilerFilter", "OFF") }
        put("createdAt", comment.createdAt)
        put("updatedAt", comment.createdAt)
        putJsonArray("reactions") {
            add(buildJsonObject {
                put("reactionId", "post_like")
                put("contentId", comment.id)
                putJsonArray("emotions") {
                    add(buildJsonObject { put("emotionId", "like"); put("count", comment.likes); putJsonArray("pageOwnerReactors") {}; put("reacted", comment.liked) })
                }
            })
        }
        putJsonArray("extraList") {}
        putJsonArray("pageOwnerChildPostWriters") {}
        putJsonObject("createdBy") {
            put("publisherType", "USER")
            put("id", comment.writer)
            put("cuid", comment.writer)
            put("status", "SERVICE")
            put("name", comment.writer)
            put("maskedUserId", comment.writer.take(4) + "****")
            putJsonObject("profileImage") {}
            putJsonArray("extraList") {}
            putJsonArray("badgeList") {}
            putJsonObject("restriction") { put("isWritePostRestricted", false); put("isBlindPostRestricted", false) }
            putJsonObject("homePage") { put("pageId", comment.writer); put("status", "SERVICE") }
        }
        putJsonObject("pageExtension") { put("contentsNo", comment.contentsNo); put("volumeNo", comment.volumeNo) }
    }

    /**
     * A volume's comments, most liked first (sort popular) or newest (oldest) first, one page from the cursor (the
     * offset of its first comment; null on the last page): the SDK's best (with the page) and newest lists.
     */
    private fun volumeComments(serviceTicketId: String, pageId: String, sort: String?, cursor: String?, size: Int, withPage: Boolean): JsonElement {
        val all = commentsOf(pageId)
        val (shown, next) = sortedPage(all, sort, cursor, size)
        return buildJsonObject {
            putJsonObject("result") {
                if (withPage) put("page", page(pageId))
                put("isPageOwner", false)
                putJsonArray("interactedPageOwners") {}
                listOf("rootPostCount", "activeRootPostCount", "postCount", "activePostCount").forEach { put(it, all.size) }
                put("childPostCount", 0)
                put("activeChildPostCount", 0)
                put("posts", JsonArray(shown.map { post(it, serviceTicketId) }))
                putJsonObject("pagination") { put("next", next); put("cursor", cursor) }
            }
        }
    }

    /** One page of [all] from the cursor (the offset of its first comment), most liked first (sort popular) or newest (oldest) first, and the next page's cursor (null on the last page). */
    private fun sortedPage(all: List<VolumeComment>, sort: String?, cursor: String?, size: Int): Pair<List<VolumeComment>, String?> {
        val sorted = when (sort?.lowercase()) {
            "popular" -> all.sortedWith(compareByDescending<VolumeComment> { it.likes }.thenByDescending { it.createdAt })
            "oldest" -> all.sortedBy { it.createdAt }
            else -> all.sortedByDescending { it.createdAt }
        }
        val offset = cursor?.toIntOrNull() ?: 0
        return sorted.drop(offset).take(size) to (offset + size).takeIf { it < sorted.size }?.toString()
    }

    /** The comments on all volumes of the work of a page group id ("novel_1001"): an unknown one is the comment server's 404. */
    private fun groupCommentsOf(pageGroupId: String): List<VolumeComment> {
        val parts = pageGroupId.split('_')
        val work = store.works.firstOrNull { parts.size == 2 && it.serviceType.lowercase() == parts[0] && it.contentsNo == parts[1].toIntOrNull() }
            ?: throw ApiError(404, ApiStore.NO_CONTENTS, "no page group $pageGroupId", buildJsonObject {
                put("result", null as String?)
                putJsonObject("error") { put("code", "404PG001"); put("typeMessage", "E404_PAGE_GROUP_NOT_FOUND") }
            })
        return comments.filter { it.contentsNo == work.contentsNo }
    }

    /** The comment list of a work (GET v1/page-group/{id}/posts/search): the SDK's best tab. */
    private fun groupComments(serviceTicketId: String, pageGroupId: String, sort: String?, cursor: String?, size: Int): JsonElement {
        val all = groupCommentsOf(pageGroupId)
        val (shown, next) = sortedPage(all, sort, cursor, size)
        return buildJsonObject {
            putJsonObject("result") {
                put("isPageOwner", false)
                putJsonArray("interactedPageOwners") {}
                listOf("rootPostCount", "activeRootPostCount", "postCount", "activePostCount").forEach { put(it, all.size) }
                put("posts", JsonArray(shown.map { post(it, serviceTicketId) }))
                putJsonObject("pagination") { put("next", next); put("cursor", cursor) }
            }
        }
    }

    /** The newest comments of a work as a feed (GET v1/post-feed/page-group/{id}): the SDK's newest tab. */
    private fun groupFeed(serviceTicketId: String, pageGroupId: String, cursor: String?, size: Int): JsonElement {
        val all = groupCommentsOf(pageGroupId)
        val (shown, next) = sortedPage(all, "newest", cursor, size)
        return buildJsonObject {
            putJsonObject("result") {
                put("postFeeds", JsonArray(shown.map { buildJsonObject { put("post", post(it, serviceTicketId)); put("pageFollowing", false); put("isPageOwner", false) } }))
                putJsonObject("pagination") { put("next", next); put("cursor", cursor) }
                putJsonObject("activityCount") { feedCounts(all.size) }
                putJsonArray("interactedPageOwners") {}
            }
        }
    }

    private fun JsonObjectBuilder.feedCounts(count: Int) =
        listOf("activePostCount", "activeRootPostCount", "totalPostCount", "totalRootPostCount").forEach { put(it, count) }

    /** The comment counts of works' page groups (a work's page shows its count). */
    private fun groupActivityCount(pageGroupIds: List<String>): JsonElement = buildJsonObject {
        putJsonObject("result") {
            putJsonArray("postFeedCountList") {
                pageGroupIds.forEach { pageGroupId ->
                    val count = groupCommentsOf(pageGroupId).size
                    add(buildJsonObject {
                        putJsonObject("pageGroup") { put("id", pageGroupId) }
                        putJsonObject("postFeedCount") { feedCounts(count) }
                    })
                }
            }
        }
    }

    /** The comment and like counts of volume pages. */
    private fun activityCount(pageIds: List<String>): JsonElement = buildJsonObject {
        putJsonObject("result") {
            putJsonArray("countList") {
                pageIds.forEach { pageId ->
                    val all = commentsOf(pageId)
                    add(buildJsonObject {
                        put("pageId", pageId)
                        listOf("totalRootPostCount", "totalPostCount", "activeRootPostCount", "activePostCount").forEach { put(it, all.size) }
                        listOf("totalReactionCount", "activeReactionCount", "activeRootPostReactionCount").forEach { put(it, all.sumOf { it.likes }) }
                        put("writePostRestrictionCount", 0)
                    })
                }
            }
        }
    }

    /** Posts the user's comment on a volume page; a blank comment is the comment server's 400. */
    @Synchronized
    private fun postComment(serviceTicketId: String, body: String): JsonElement {
        val request = Json.parseToJsonElement(body).jsonObject
        val pageId = request.getValue("pageId").jsonPrimitive.content
        val (work, volumeNo) = volumeOf(pageId)
        val text = request["body"]?.jsonPrimitive?.content.orEmpty()
        if (text.isBlank()) throw ApiError(400, 400, "empty comment", buildJsonObject {
            put("result", null as String?)
            putJsonObject("error") { put("code", "400PO001"); put("typeMessage", "E400_EMPTY_BODY") }
        })
        val comment = VolumeComment("c-${work.contentsNo}-$volumeNo-u${comments.size + 1}", work.contentsNo, volumeNo, store.userId, text, 0, System.currentTimeMillis())
        comments += comment
        return buildJsonObject {
            putJsonObject("result") {
                put("isPageOwner", false)
                putJsonArray("interactedPageOwners") {}
                put("post", post(comment, serviceTicketId))
                put("page", page(pageId))
            }
        }
    }

    private fun comment(id: String) = comments.firstOrNull { it.id == id }
        ?: throw ApiError(404, ApiStore.NO_CONTENTS, "no post $id", buildJsonObject {
            put("result", null as String?)
            putJsonObject("error") { put("code", "404PO001"); put("typeMessage", "E404_POST_NOT_FOUND") }
        })

    /** The user likes a comment (PUT) or takes the like back (DELETE); a like counts once. */
    @Synchronized
    private fun like(postId: String, on: Boolean): JsonElement {
        val comment = comment(postId)
        if (comment.liked != on) {
            comment.liked = on
            comment.likes += if (on) 1 else -1
        }
        return buildJsonObject { put("result", null as String?) }
    }

    /** The report form's details of a comment: asking for them files the user's report. */
    @Synchronized
    private fun report(postId: String): JsonElement {
        val comment = comment(postId)
        comment.reports++
        return buildJsonObject {
            putJsonObject("result") {
                put("reportUrl", "${store.baseUrl}report?postId=$postId")
                put("contentTypeCode", "COMMENT")
                put("serviceCode", "series")
                put("virtualServiceCode", "series")
                put("contentId", postId)
                put("body", comment.body)
                put("writerNickname", comment.writer)
                put("maskedWriterId", comment.writer.take(4) + "****")
                put("encryptedWriterId", comment.writer)
            }
        }
    }
}
