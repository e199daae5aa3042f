/*
 * Builds comment lists for one page (an episode, optionally narrowed by a category) from a remote
 * post API and a Room database, and keeps two caches up to date. Each of the three paging methods
 * pairs a RemoteMediator, whose fetch lambda calls the remote data source, with a Room paging
 * source read from the same database, then maps rows to CommentEntity. The fetch lambdas for all
 * comments and best comments also write side state. They store the active post count in the count
 * cache under the key pageId plus categoryId, and on a first load with no category they store
 * pinned comments and their ids. refreshCommentCount updates the same count cache on demand and
 * turns errors into Result failures.
 */
package com.naver.webtoon.comment.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.naver.webtoon.comment.data.local.cache.CommentCountCache
import com.naver.webtoon.comment.data.local.cache.PickCommentIdsCache
import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase
import com.naver.webtoon.comment.data.local.datasource.BestCommentPagingLocalDataSource
import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource
import com.naver.webtoon.comment.data.local.datasource.CommentPagingLocalDataSource
import com.naver.webtoon.comment.data.local.datasource.FanCommentPagingLocalDataSource
import com.naver.webtoon.comment.data.local.model.toCommentEntity
import com.naver.webtoon.comment.data.local.model.toCommentRoomModel
import com.naver.webtoon.comment.data.mapper.toCommentEntities
import com.naver.webtoon.comment.data.paging.EpisodeBestCommentRemoteMediator
import com.naver.webtoon.comment.data.paging.EpisodeCommentRemoteMediator
import com.naver.webtoon.comment.data.paging.EpisodeFanCommentRemoteMediator
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource
import com.naver.webtoon.comment.data.remote.post.response.InteractedPageOwner
import com.naver.webtoon.comment.data.remote.post.response.PagePostsResponse
import com.naver.webtoon.comment.data.remote.post.response.PostResponseBody
import com.naver.webtoon.comment.data.utils.createApiException
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.exception.NetworkConnectionException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.domain.repository.EpisodeCommentRepository
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

class EpisodeCommentRepositoryImpl @Inject constructor(
    private val postRemoteDataSource: PostRemoteDataSource,
    private val commentRoomDatabase: CommentRoomDatabase,
    private val pickCommentIdsCache: PickCommentIdsCache,
    private val commentCountCache: CommentCountCache,
) : EpisodeCommentRepository {

    /**
     * DAOs are taken once, when the repository is built, from the same database the mediators
     * receive, so the paging sources read what the mediators wrote.
     */
    private val bestCommentPagingDao = commentRoomDatabase.bestCommentPagingDao()
    private val commentPagingDao = commentRoomDatabase.commentPagingDao()
    private val fanCommentPagingDao = commentRoomDatabase.fanCommentPagingDao()
    /**
     * Used by setPickComments to store pinned comments as Room rows.
     */
    internal val commentDao = commentRoomDatabase.commentDao()

    /**
     * The mediator's fetch lambda ignores its size, index and load-type arguments. Every
     * best-comment request asks for 20 posts after the cursor, whatever the initial load size of
     * 39. A null cursor marks the first page.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getBestCommentsPaging(
        serviceTicketId: String,
        pageId: String,
        categoryId: String?,
        enabledPickComment: Boolean,
    ): Flow<PagingData<CommentEntity>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 39,
            ),
            remoteMediator = EpisodeBestCommentRemoteMediator(
                pageId = pageId,
                categoryId = categoryId,
                database = commentRoomDatabase,
                getRemoteData = { cursor: String?, _: Int, _: Int, _ ->
                    requestBestComment(
                        serviceTicketId = serviceTicketId,
                        pageId = pageId,
                        categoryId = categoryId,
                        cursor = cursor,
                        enabledPickComment = enabledPickComment,
                    )
                },
            ),
        ) {
            // A null categoryId is queried as "", matching the "" used in the cache key. The other
            // two DAOs receive the nullable categoryId unchanged.
            bestCommentPagingDao.getPageIdWithCategoryIdBestPagingSource(
                pageId = pageId,
                categoryId = categoryId ?: "",
            )
        }.flow.let(::BestCommentsPagingFlow)
    }

    /**
     * The key is plain concatenation: page "p1" with no category reads key "p1", and with category
     * "c2" reads "p1c2". The flow emits null when the stored count was null.
     */
    override fun getCommentCount(pageId: String, categoryId: String?): Flow<Long?> {
        return commentCountCache.flow(pageId + (categoryId ?: ""))
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun getCommentPagingSource(
        serviceTicketId: String,
        pageId: String,
        categoryId: String?,
        enabledPickComment: Boolean,
    ): Flow<PagingData<CommentEntity>> {
        // The mediator's pageIndex argument is sent as nextSize and its pageSize as prevSize. With
        // pick comments enabled, the request asks for "distinct" pin representation of type
        // "PAGE_PIN". Otherwise both pin parameters are null.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 39,
            ),
            remoteMediator = EpisodeCommentRemoteMediator(
                pageId = pageId,
                categoryId = categoryId,
                getRemoteData = { cursor, pageSize, pageIndex, loadType ->
                    val response = postRemoteDataSource.getPagePosts(
                        serviceTicketId = serviceTicketId,
                        pageId = pageId,
                        pinRepresentation = if (enabledPickComment) "distinct" else null,
                        pinType = if (enabledPickComment) "PAGE_PIN" else null,
                        categoryId = categoryId,
                        cursor = cursor,
                        nextSize = pageIndex,
                        prevSize = pageSize,
                    ).result

                    // Save Comment Activity Count to Cache
                    commentCountCache.set(pageId + (categoryId ?: ""), response.activePostCount)

                    if (loadType == LoadType.REFRESH && categoryId == null) {
                        // This runs only on REFRESH for the whole page, never for appends or
                        // category lists. So only a fresh, unfiltered load replaces the
                        // pick-comment rows and ids.
                        setPickComments(
                            pageId = pageId,
                            pins = response.pins ?: emptyList(),
                            interactedPageOwners = response.interactedPageOwners,
                        )
                    }

                    response
                },
                database = commentRoomDatabase,
            ),
        ) {
            // The UI reads only from Room. Remote pages reach it through the mediator's database
            // writes, and each row is converted with toCommentEntity.
            commentPagingDao.getPageIdWithCategoryIdPagingSource(
                pageId = pageId,
                categoryId = categoryId,
            )
        }.flow.map { pagingData -> pagingData.map { it.toCommentEntity() } }
    }

    /**
     * Unlike the other two paging methods, fan-comment fetches update neither the count cache nor
     * the pick comments. The load type is ignored.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getFanCommentsPaging(
        serviceTicketId: String,
        pageId: String,
        categoryId: String?,
    ): Flow<PagingData<CommentEntity>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 39,
            ),
            remoteMediator = EpisodeFanCommentRemoteMediator(
                pageId = pageId,
                categoryId = categoryId,
                database = commentRoomDatabase,
                getRemoteData = { cursor, pageSize, pageIndex, _ ->
                    postRemoteDataSource.getPageFanPosts(
                        serviceTicketId = serviceTicketId,
                        pageId = pageId,
                        categoryId = categoryId,
                        cursor = cursor,
                        prevSize = pageSize,
                        nextSize = pageIndex,
                    ).result
                },
            ),
        ) {
            // Each joined row carries fanScore beside the comment. The mapping below copies it
            // into the writer before conversion, so the returned entity shows the writer's fan
            // score.
            fanCommentPagingDao.getPageIdWithCategoryIdPagingSource(
                pageId = pageId,
                categoryId = categoryId,
            )
        }.flow.map { pagingData ->
            pagingData.map { it.comment.copy(writer = it.comment.writer.copy(fanScore = it.fanScore)).toCommentEntity() }
        }
    }

    /**
     * Each new id list from the cache cancels the previous inner flow through flatMapLatest. Only
     * the latest ids are passed to emitPickComments, and every emitted row is converted to
     * CommentEntity.
     */
    override fun getPickCommentsFlow(pageId: String): Flow<List<CommentEntity>> {
        return pickCommentIdsCache.get(pageId)
            .flatMapLatest { commentIds ->
                flow { emitPickComments(this, commentIds) }
            }.map { comments -> comments.map { it.toCommentEntity() } }
    }

    /**
     * Uses the page count endpoint when there is no category, otherwise the category endpoint.
     * Only the first element of countList is read. An empty list yields null, which is still
     * written to the cache.
     */
    override suspend fun refreshCommentCount(
        serviceTicketId: String,
        pageId: String,
        categoryId: String?
    ): Result<Unit> {
        // Catch branches are tried top to bottom. UnknownHostException must come before
        // IOException, its supertype, to be wrapped as NetworkConnectionException.
        // UnknownException comes before Exception so it is returned as is rather than wrapped
        // again.
        return try {
            val activePostCount = if(categoryId == null) {
                postRemoteDataSource.getPageActivityCount(
                    serviceTicketId = serviceTicketId,
                    pageIds = pageId,
                ).result.countList.getOrNull(0)?.activePostCount
            } else {
                postRemoteDataSource.getCategoryActivityCount(
                    serviceTicketId = serviceTicketId,
                    pageId = pageId,
                    categoryIds = categoryId,
                ).result.countList.getOrNull(0)?.activePostCount
            }

            // Save Comment Activity Count to Cache
            commentCountCache.set(pageId + (categoryId?:""), activePostCount)

            // Success is returned only after the cache write. A failure from either request skips
            // the write and leaves the old count.
            Result.success(Unit)
        } catch(e: HttpException) {
            Result.failure(createApiException(e))
        } catch(e: UnknownHostException) {
            // The original exception is kept as the cause, and its text is added to the message.
            val e = NetworkConnectionException("NetworkConnectionException $e", e)
            Result.failure(e)
        } catch(e: CancellationException) {
            // Coroutine cancellation uses this type, so it is rethrown here rather than returned
            // as a failure.
            throw e
        } catch(e: IOException) {
            Result.failure(e)
        } catch(e: UnknownException) {
            Result.failure(e)
        } catch(e: Exception) {
            val e = UnknownException("Unknown $e", e)
            Result.failure(e)
        } catch(e: Throwable) {
            // Errors that are not Exceptions are returned unwrapped. Every failure branch
            // reaches the log below.
            Result.failure(e)
        }.onFailure { t ->
            NeloHttpLogger.dispatchLog("api call exception: ${t.message}")
        }
    }

    /**
     * The pin representation is always "DISTINCT" and the page size always 20, whatever
     * enabledPickComment is. That flag only decides whether the pins in the response are stored.
     */
    private suspend fun requestBestComment(
        serviceTicketId: String,
        pageId: String,
        categoryId: String?,
        cursor: String? = null,
        enabledPickComment: Boolean = false,
    ): PagePostsResponse {
        val response = postRemoteDataSource.getPagePostSearch(
            serviceTicketId = serviceTicketId,
            pageId = pageId,
            cursor = cursor,
            nextSize = 20,
            pinRepresentation = "DISTINCT",
            categoryId = categoryId,
        ).result

        // Save Comment Activity Count to Cache
        commentCountCache.set(pageId + (categoryId ?: ""), response.activePostCount)

        // cursor == null marks the first best-comment page. Pinned comments are saved only then,
        // and only when picks are enabled and no category is set.
        if (enabledPickComment && cursor == null && categoryId == null) {
            setPickComments(
                pageId = pageId,
                pins = response.pins ?: emptyList(),
                interactedPageOwners = response.interactedPageOwners,
            )
        }

        return response
    }

    /**
     * Pinned posts and the page owners (null treated as empty) are converted together into
     * entities.
     */
    private suspend fun setPickComments(
        pageId: String,
        pins: List<PostResponseBody>,
        interactedPageOwners: List<InteractedPageOwner>?,
    ) {
        val entities = pins.toCommentEntities(interactedPageOwners.orEmpty())
        // Rows are inserted before the ids are published. If the insert throws, the id cache keeps
        // its old value. An empty pins list publishes an empty id list, clearing earlier picks.
        commentDao.insertComments(entities.map(CommentEntity::toCommentRoomModel))
        pickCommentIdsCache.set(pageId, entities.map(CommentEntity::commentId))
    }
}
