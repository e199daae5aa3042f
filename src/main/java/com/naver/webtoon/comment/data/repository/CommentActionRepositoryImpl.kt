/*
 * Carries out user actions on comments (posting, deleting, liking, disliking, pinning, blocking
 * and fetching report info) by calling remote data sources and then bringing the local Room
 * comment and reply tables in line with the server's answer. Each public method runs its network
 * work inside a try block. That block turns Retrofit HTTP errors into API exceptions, unknown
 * hosts into NetworkConnectionException and other non-IO exceptions into UnknownException, and
 * rethrows cancellation so coroutine cancellation still propagates. Local writes happen only after
 * the remote call returns without throwing. Several methods then refresh comment counts through
 * the episode, works-wide or reply repositories. Failures are logged and returned as a Result, in
 * some methods after passing through a method-specific failure mapper.
 */
package com.naver.webtoon.comment.data.repository

import com.google.gson.Gson
import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase
import com.naver.webtoon.comment.data.local.database.ReplyCommentRoomDatabase
import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource
import com.naver.webtoon.comment.data.local.model.toCommentRoomModel
import com.naver.webtoon.comment.data.mapper.toCommentEntity
import com.naver.webtoon.comment.data.mapper.toUmonReportInfo
import com.naver.webtoon.comment.data.network.di.CommentGson
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource
import com.naver.webtoon.comment.data.remote.post.requestbody.PinPostRequestBody
import com.naver.webtoon.comment.data.remote.post.requestbody.PostRequestBody
import com.naver.webtoon.comment.data.remote.post.response.PostResponse
import com.naver.webtoon.comment.data.remote.reaction.ReactionRemoteDataSource
import com.naver.webtoon.comment.data.remote.restriction.RestrictionRemoteDataSource
import com.naver.webtoon.comment.data.remote.restriction.requestbody.BlockWritePostRequestBody
import com.naver.webtoon.comment.data.utils.createApiException
import com.naver.webtoon.comment.data.utils.safeCall
import com.naver.webtoon.comment.domain.entity.CommentDeleteType
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.entity.UmonReportInfo
import com.naver.webtoon.comment.domain.exception.NetworkConnectionException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.domain.repository.EpisodeCommentRepository
import com.naver.webtoon.comment.domain.repository.ReplyCommentRepository
import com.naver.webtoon.comment.domain.repository.WorksAllCommentRepository
import com.naver.webtoon.comment.domain.utils.mapFailure
import com.naver.webtoon.comment.manager.CommentNetworkManager
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Room access goes through the two DAOs taken from the injected databases, and count refreshes are
 * delegated to the three comment repositories; network calls are made only through the three
 * remote data sources.
 */
class CommentActionRepositoryImpl @Inject constructor(
    private val postRemoteDataSource: PostRemoteDataSource,
    private val reactionRemoteDataSource: ReactionRemoteDataSource,
    private val commentRoomDatabase: CommentRoomDatabase,
    private val replyCommentRoomDatabase: ReplyCommentRoomDatabase,
    private val restrictionRemoteDataSource: RestrictionRemoteDataSource,
    private val episodeCommentRepository: EpisodeCommentRepository,
    private val worksAllCommentRepository: WorksAllCommentRepository,
    private val replyCommentRepository: ReplyCommentRepository,
    @CommentGson internal val gson: Gson,
) : CommentActionRepository {

    /**
     * Fetched once when the repository is built and shared by every method; holds top-level
     * comments and is written by the delete, like, dislike, block and pin flows.
     */
    private val commentDao = commentRoomDatabase.commentDao()
    /**
     * Replies live in a separate database, so flag updates such as like, dislike or block are
     * applied through both DAOs to reach a post wherever it is stored.
     */
    private val replyCommentDao = replyCommentRoomDatabase.replyCommentDao()

    /**
     * Called only after the reply was already deleted on the server. It re-reads the parent so the
     * parent's stored state and reply count reflect that deletion. Example: a parent the author
     * deleted earlier whose last reply is now gone comes back with repliesCount 0 and is removed
     * locally; with 2 replies left it is upserted instead.
     */
    private suspend fun deleteReplyComment(serviceTicketId: String, postId: String, parentId: String) {
        // The explicit type arguments fix the server result as PostResponse before it is mapped to
        // the domain entity.
        val updatedPost = postRemoteDataSource
            .getPost(serviceTicketId, parentId)
            .result
            .let<PostResponse, CommentEntity> { it.toCommentEntity() }
        // A parent deleted by its author is dropped once no replies remain; otherwise it is refreshed
        if (updatedPost.state.deleteType == CommentDeleteType.BY_MYSELF && updatedPost.repliesCount.value == 0L) {
            commentDao.deleteComment(updatedPost.commentId)
        } else {
            commentDao.upsertComment(updatedPost.toCommentRoomModel())
        }
        // The reply row is removed whichever branch ran above, so it disappears even when the
        // parent row is kept.
        replyCommentDao.deleteComment(postId)
        // Runs last, after both tables have been updated for this parent id.
        replyCommentRepository.setCommentCountAfterDelete(parentId)
    }

    /**
     * The ids are passed through unchanged; isOn only chooses between adding the reaction and
     * removing it, so one helper serves both toggle directions.
     */
    private suspend fun reaction(
        serviceTicketId: String,
        isOn: Boolean,
        reactionId: String,
        pageId: String,
        postId: String,
        emotionId: String,
    ) {
        if (isOn) {
            reactionRemoteDataSource.putReaction(
                serviceTicketId,
                reactionId,
                pageId,
                postId,
                emotionId,
            )
        } else {
            reactionRemoteDataSource.deleteReaction(
                serviceTicketId,
                reactionId,
                pageId,
                postId,
                emotionId,
            )
        }
    }

    /**
     * pageId takes priority: when present, the episode repository refreshes the count, and
     * categoryId is used only on that path. With pageId null, the works-wide repository refreshes
     * by pageGroupId; when both are null, nothing is refreshed.
     */
    private suspend fun refreshCommentCount(
        serviceTicketId: String,
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?,
    ) {
        if (pageId != null) {
            episodeCommentRepository.refreshCommentCount(serviceTicketId, pageId, categoryId)
        } else {
            if (pageGroupId != null) {
                worksAllCommentRepository.refreshCommentCount(serviceTicketId, pageGroupId)
            }
        }
    }

    /**
     * Re-reads one post from the server and upserts it into the comment table, returning the
     * entity or a failure. A failed read is logged here and handed back in the Result rather than
     * thrown; only cancellation escapes from onFailure.
     */
    private suspend fun updateComment(serviceTicketId: String, postId: String): Result<CommentEntity> {
        return runCatching<CommentEntity> {
            // Map transport errors to domain exceptions
            try {
                postRemoteDataSource.getPost(serviceTicketId, postId)
                    .result
                    .toCommentEntity()
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                throw e
            } catch (e: UnknownException) {
                throw e
            } catch (e: Exception) {
                throw UnknownException("Unknown $e", e)
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            NeloHttpLogger.logError("api call exception: ${throwable.message}")
        }.onSuccess { entity ->
            commentDao.upsertComment(entity.toCommentRoomModel())
        }
    }

    /**
     * Blocks on the server first, then sets the block flag for this cuid in both tables so that
     * author's comments are marked wherever they are cached. Error conversion, logging and failure
     * mapping come from executeApiCall.
     */
    override suspend fun blockPost(
        serviceTicketId: String,
        cuid: String,
    ): Result<Unit> = executeApiCall({
        restrictionRemoteDataSource.postBlindPost(serviceTicketId, cuid)
        commentDao.updateBlockStatus(cuid, true)
        replyCommentDao.updateBlockStatus(cuid, true)
    }, CommentActionRepositoryImplBlockPost)

    /**
     * 공통 API 호출 로직
     * @param failureMapper 실패 결과에 적용
     */
    private suspend inline fun <T> executeApiCall(
        apiCall: suspend () -> T,
        noinline failureMapper: (Throwable) -> Throwable,
    ): Result<T> {
        // Being inline, apiCall's body is inlined here and may suspend; failureMapper is noinline
        // because it is passed on as a value to mapFailure rather than invoked in place.
        return runCatching {
            try {
                apiCall.invoke()
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                // Rethrown so the catch-all below does not turn cancellation into
                // UnknownException.
                throw e
            } catch (e: IOException) {
                throw e
            } catch (e: UnknownException) {
                throw e
            } catch (e: Exception) {
                // Any other exception is wrapped as an unknown one
                throw UnknownException("Unknown $e", e)
            }
        }.onSuccess {
        }.onFailure { exception ->
            if (exception is CancellationException) throw exception
            // Logged with the converted exception's message, before failureMapper replaces the
            // exception.
            NeloHttpLogger.dispatchLog("api call exception: ${exception.message}")
        }.mapFailure(failureMapper)
    }

    /**
     * Restricts the cuid from writing in the given page group, sending postId only in the request
     * body, then flags that user's comments as blocked by the creator in both tables. No mapper is
     * applied, so a failure carries the converted exception itself.
     */
    override suspend fun blockUserByCreator(
        serviceTicketId: String,
        pageGroupId: String,
        cuid: String,
        postId: String,
    ): Result<Unit> = runCatching<Unit> {
        // Failures are mapped to domain exceptions before being wrapped in the Result
        try {
            restrictionRemoteDataSource.postBlockWritePost(
                serviceTicketId,
                pageGroupId,
                cuid,
                BlockWritePostRequestBody(postId),
            )
            // Reached only if the server call returned without throwing, so a failed request
            // leaves the local flags unchanged.
            commentDao.updateBlockCommentByCreator(cuid, true)
            replyCommentDao.updateBlockCommentByCreator(cuid, true)
        } catch (e: HttpException) {
            throw createApiException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionException("NetworkConnectionException $e", e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            throw e
        } catch (e: UnknownException) {
            throw e
        } catch (e: Exception) {
            throw UnknownException("Unknown $e", e)
        }
    }.onFailure { e ->
        if (e is CancellationException) throw e
        NeloHttpLogger.log("api call exception: ${e.message}")
    }

    // Deletes the post, reads it back, removes or updates the stored comment,
    // logs failures and refreshes the comment count on success.
    override suspend fun deleteComment(
        serviceTicketId: String,
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?,
        postId: String,
        isReplyComment: Boolean
    ): Result<Unit> =
        runCatching<Unit> {
            // Network and unexpected errors are turned into domain exceptions
            try {
                // Deletion comes first; the post is then read back so local state follows the
                // server's view of the deleted post, including its parent and its remaining
                // replies.
                postRemoteDataSource.deletePost(
                    serviceTicketId = serviceTicketId,
                    postId = postId
                )

                val entity = postRemoteDataSource.getPost(
                    serviceTicketId = serviceTicketId,
                    postId = postId
                ).result.toCommentEntity()

                // Three cases: a reply goes through deleteReplyComment; a top-level comment with
                // no replies is removed locally; a top-level comment that still has replies, say
                // 3, is upserted with its updated state so it stays in place with its replies.
                val parentId = entity.parentId
                if (parentId != null) {
                    deleteReplyComment(serviceTicketId, postId, parentId)
                } else if (entity.repliesCount.value == 0L) {
                    commentDao.deleteComment(postId = postId)
                } else if (entity.repliesCount.value != 0L) {
                    commentDao.upsertComment(newComment = entity.toCommentRoomModel())
                }
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                throw e
            } catch (e: UnknownException) {
                throw e
            } catch (e: Exception) {
                throw UnknownException("Unknown $e", e)
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            NeloHttpLogger.log("api call exception: ${e.message}")
        }.onSuccess {
            // Runs only when the whole try block succeeded, with pageId or pageGroupId deciding
            // which count is refreshed. An exception thrown here is outside runCatching and leaves
            // the method.
            refreshCommentCount(
                serviceTicketId = serviceTicketId,
                pageId = pageId,
                pageGroupId = pageGroupId,
                categoryId = categoryId
            )
        }.mapFailure(CommentActionRepositoryImplDeleteComment)

    override suspend fun dislike(
        serviceTicketId: String,
        isOn: Boolean,
        pageId: String,
        postId: String,
    ): Result<Unit> {
        val result = runCatching {
            // Translate low-level failures into domain exceptions
            try {
                // Uses the same reaction id as like; only the emotion id differs between the two.
                reaction(serviceTicketId, isOn, "post_like", pageId, postId, "dislike")
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                // Cancellation is rethrown unchanged so the catch-all below does not wrap it as
                // UnknownException, and rethrown again past runCatching in onFailure.
                throw e
            } catch (e: IOException) {
                throw e
            } catch (e: UnknownException) {
                throw e
            } catch (e: Exception) {
                throw UnknownException("Unknown $e", e)
            }
        }.onFailure {
            // Cancellation leaving here skips both the local updates below and the failure mapper.
            if (it is CancellationException) throw it
            NeloHttpLogger.log("api call exception: ${it.message}")
        }
        result.onSuccess {
            // The post may be a top-level comment or a reply, so both tables receive the same
            // dislike flag.
            commentDao.updateDislike(postId, isOn)
            replyCommentDao.updateDislike(postId, isOn)
        }
        return result.mapFailure(CommentActionRepositoryImplDislike)
    }

    /**
     * Fetches report data for a post and returns it with its contentId prefixed by the service
     * type. There is no failure mapper, so callers receive the converted exception directly.
     */
    override suspend fun getUmonReportInfo(
        serviceTicketId: String,
        postId: String,
    ): Result<UmonReportInfo> {
        return runCatching {
            // Translate low-level failures into domain exceptions
            try {
                // Example: with a serviceType of S and a contentId of 42, the returned info
                // carries S@42, and copy keeps every other field as the server returned it.
                postRemoteDataSource.getUmonReportInfo(serviceTicketId, postId)
                    .result
                    .toUmonReportInfo()
                    .run {
                        // Prefix the content id with the current service type
                        copy(
                            contentId =
                                "${CommentNetworkManager.instance.serviceType}@$contentId"
                        )
                    }
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                throw e
            } catch (e: UnknownException) {
                throw e
            } catch (e: Exception) {
                throw UnknownException("Unknown $e", e)
            }
        }.onFailure {
            if (it is CancellationException) throw it
            NeloHttpLogger.log("api call exception: ${it.message}")
        }
    }

    /**
     * Toggles the like reaction. On success it updates the like flag in both tables and, when
     * creatorCuid is given, adds or removes the creator's like reaction on the stored comment.
     */
    override suspend fun like(
        serviceTicketId: String,
        isOn: Boolean,
        pageId: String,
        postId: String,
        creatorCuid: String?,
        creatorProfileImageUrl: String?,
    ): Result<Unit> {
        val result = runCatching {
            try {
                reaction(
                    serviceTicketId = serviceTicketId,
                    isOn = isOn,
                    reactionId = "post_like",
                    pageId = pageId,
                    postId = postId,
                    emotionId = "like",
                )
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                throw e
            } catch (e: UnknownException) {
                throw e
            } catch (e: Exception) {
                throw UnknownException("Unknown $e", e)
            }
        }

        // Cancellation leaves from onFailure before onSuccess or the mapper run; other failures
        // are logged through logError and then mapped.
        result.onFailure { error ->
            if (error is CancellationException) throw error
            NeloHttpLogger.logError("api call exception: ${error.message}")
        }.onSuccess {
            commentDao.updateLike(postId, isOn)
            replyCommentDao.updateLike(postId, isOn)
            // With creatorCuid null, only the like flag changes. isOn true adds the creator
            // reaction together with the profile image url; isOn false removes it by cuid alone.
            if (isOn && creatorCuid != null) {
                commentDao.addCreatorLikeReaction(postId, creatorCuid, creatorProfileImageUrl)
            } else if (!isOn && creatorCuid != null) {
                commentDao.removeCreatorLikeReaction(postId, creatorCuid)
            }
        }

        return result.mapFailure(CommentActionRepositoryImplLike)
    }

    override suspend fun pickComment(
        serviceTicketId: String,
        pageId: String,
        postId: String,
    ): Result<Unit> {
        // Every thrown failure but cancellation, rethrown ones included, is logged and returned as a
        // failed Result.
        return runCatching {
            // Converts transport failures into the domain's exception types
            try {
                // Pins a single post by wrapping its id in a one-element list.
                postRemoteDataSource.postPinPost(
                    serviceTicketId = serviceTicketId,
                    pageId = pageId,
                    pinPostRequestBody = PinPostRequestBody(listOf(postId))
                )
                // updateComment logs and returns its own failure as a Result, which is not
                // inspected here, so the outcome depends on the pin request and on cancellation.
                updateComment(serviceTicketId, postId)
                // Without this line the block's value would be updateComment's Result, and the
                // method's Result<Unit> return type would not match.
                Unit
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                throw e
            } catch (e: UnknownException) {
                throw e
            } catch (e: Exception) {
                throw UnknownException("Unknown $e", e)
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            NeloHttpLogger.log("api call exception: ${e.message}")
        }.mapFailure(CommentActionRepositoryImplPickComment)
    }

    /**
     * Sends the content with pageId or pageGroupId as the target, and puts parentId in the request
     * body unchanged. On success it refreshes the count and converts the server's post into an
     * entity.
     */
    override suspend fun postComment(
        serviceTicketId: String,
        pageId: String?,
        pageGroupId: String?,
        content: String,
        parentId: String?,
        categoryId: String?,
        toonThumbnailUrl: String?,
        skipCleanBotWarn: Boolean,
    ): Result<CommentEntity> = runCatching {
        // Translate transport errors into the domain's exception types
        try {
            // The target id is pageId when set, else pageGroupId. If both are null, the !! throws
            // NullPointerException, which the Exception catch turns into UnknownException.
            // categoryIds is either a one-element list or null.
            postRemoteDataSource.postPost(
                serviceTicketId,
                PostRequestBody(
                    pageId ?: pageGroupId!!,
                    parentId,
                    PostRequestBody.Settings("ON", "ON", "OFF", "OFF"),
                    body = content,
                    skipCleanbotWarn = skipCleanBotWarn,
                    categoryIds = categoryId?.let { listOf(it) },
                    cutThumbnailUrl = toonThumbnailUrl,
                ),
            ).result
        } catch (e: HttpException) {
            throw createApiException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionException("NetworkConnectionException $e", e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            throw e
        } catch (e: UnknownException) {
            throw e
        } catch (e: Exception) {
            throw UnknownException("Unknown $e", e)
        }
    }.onFailure {
        if (it is CancellationException) throw it
        // Logs the exception before the failure mapping runs, so the message is the unmapped one.
        NeloHttpLogger.log("api call exception: ${it.message}")
    }.onSuccess {
        // Runs before map and only on success, again preferring pageId over pageGroupId to choose
        // which count to refresh.
        refreshCommentCount(serviceTicketId, pageId, pageGroupId, categoryId)
    }.mapFailure(CommentActionRepositoryImplPostComment(this)).map {
        it.post.toCommentEntity()
    }

    // Removes the pinned post, refreshes the comment, and reports any failure as a logged Result.
    @Suppress("TooGenericExceptionCaught", "SwallowedException","UseRequire","InstanceOfCheckForException")
    override suspend fun unPickComment(
        serviceTicketId: String,
        pageId: String,
        postId: String,
    ): Result<Unit> {
        // Builds the Result by hand instead of using runCatching. The final catch turns even
        // Errors into a failed Result, while cancellation is rethrown.
        val result = try {
            // Here postIds receives the single id as a string, unlike the list sent when pinning.
            postRemoteDataSource.deletePinPost(
                serviceTicketId = serviceTicketId,
                pageId = pageId,
                postIds = postId,
            )
            // Its Result is not inspected, so a failed re-read does not change the success
            // returned below.
            updateComment(serviceTicketId, postId)
            Result.success(Unit)
        } catch (e: HttpException) {
            Result.failure(createApiException(e))
        } catch (e: UnknownHostException) {
            Result.failure(NetworkConnectionException("NetworkConnectionException $e", e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            Result.failure(e)
        } catch (e: UnknownException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(UnknownException("Unknown $e", e))
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The failure is logged through dispatchLog and returned as it is; no failure mapper is
        // applied.
        result.exceptionOrNull()?.let { throwable ->
            NeloHttpLogger.dispatchLog("api call exception: ${throwable.message}")
            return Result.failure(throwable)
        }
        return result
    }

    // Deletes the blind post and clears its block status in both comment data sources.
    override suspend fun unblockPost(
        serviceTicketId: String,
        cuid: String
    ): Result<Unit> {
        // Both local updates sit after the remote delete in the same block, so if the delete
        // throws, the stored flags keep their blocked state.
        return safeCall {
            restrictionRemoteDataSource.deleteBlindPost(
                serviceTicketId,
                cuid
            )
            commentDao.updateBlockStatus(cuid, isBlock = false)
            replyCommentDao.updateBlockStatus(cuid, isBlock = false)
        }
    }

    override suspend fun unblockUserByCreator(
        serviceTicketId: String,
        pageGroupId: String,
        cuid: String,
        postId: String,
    ): Result<Unit> {
        // Reverses blockUserByCreator by setting the creator-block flag to false in both tables.
        // The Result is built with try and catch, and there is no Throwable branch, so Errors are
        // not caught here.
        val result: Result<Unit> = try {
            // Only the cuid and the page group are sent to the server when lifting the
            // restriction.
            restrictionRemoteDataSource.deleteBlockWritePost(serviceTicketId, pageGroupId, cuid)
            commentDao.updateBlockCommentByCreator(cuid, false)
            replyCommentDao.updateBlockCommentByCreator(cuid, false)
            Result.success(Unit)
        } catch (exception: HttpException) {
            Result.failure(createApiException(exception))
        } catch (exception: UnknownHostException) {
            Result.failure(NetworkConnectionException("NetworkConnectionException $exception", exception))
        } catch (exception: CancellationException) {
            // Cancellation is rethrown instead of being wrapped by the final catch.
            throw exception
        } catch (exception: IOException) {
            Result.failure(exception)
        } catch (exception: UnknownException) {
            Result.failure(exception)
        } catch (exception: Exception) {
            Result.failure(UnknownException("Unknown $exception", exception))
        }

        // Failures are logged before being handed back to the caller
        result.exceptionOrNull()?.let { throwable ->
            NeloHttpLogger.dispatchLog("api call exception: ${throwable.message}")
        }

        return result
    }
}
