/*
 * Supplies the parent comment and its paged replies for one post by combining a remote post
 * source, two Room databases and an in-memory reply-count cache. The parent is fetched remotely,
 * given an episode name when one can be looked up, written to the comment table, and then streamed
 * back from that table so later local writes are seen. Reply pages use Paging 3: a remote mediator
 * loads child posts into the reply database while the pager reads them through the reply DAO.
 * Every remote page refreshes the cached count, which the two count helpers also adjust after
 * local posts and deletes.
 */
package com.naver.webtoon.comment.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.naver.webtoon.comment.data.DataStateProvider
import com.naver.webtoon.comment.data.local.cache.CommentCountCache
import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase
import com.naver.webtoon.comment.data.local.database.ReplyCommentRoomDatabase
import com.naver.webtoon.comment.data.local.model.toCommentEntity
import com.naver.webtoon.comment.data.local.model.toCommentRoomModel
import com.naver.webtoon.comment.data.mapper.toCommentEntity
import com.naver.webtoon.comment.data.paging.ReplyCommentRemoteMediator
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource
import com.naver.webtoon.comment.data.remote.user.error.UserErrorType
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.entity.CommentPinType
import com.naver.webtoon.comment.domain.exception.UserException
import com.naver.webtoon.comment.domain.repository.ReplyCommentRepository
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import com.naver.webtoon.comment.state.EpisodeNameState
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ReplyCommentRepositoryImpl @Inject constructor(
    private val postRemoteDataSource: PostRemoteDataSource,
    private val commentRoomDatabase: CommentRoomDatabase,
    private val replyCommentRoomDatabase: ReplyCommentRoomDatabase,
    private val commentCountCache: CommentCountCache,
    private val dataStateProvider: DataStateProvider,
) : ReplyCommentRepository {
    /**
     * The DAOs are taken once at construction and shared by every method below.
     */
    private val commentDao = commentRoomDatabase.commentDao()
    private val replyCommentDao = replyCommentRoomDatabase.replyCommentDao()

    override fun getCommentCountFlow(postId: String): Flow<Long> =
        commentCountCache.flow(postId)

    override fun getParentCommentFlow(
        serviceTicketId: String,
        postId: String,
        categoryId: String?,
        pageGroupId: String?,
    ): Flow<CommentEntity?> = flow {
        // The remote call runs first, so a network failure here ends the flow in the catch block
        // before anything is stored.
        val parentCommentEntity =
            postRemoteDataSource.getPost(serviceTicketId, postId).result

        // 작품명 Flow에서 현재 postId에 해당하는 작품명 조회
        val episodeNameState = dataStateProvider.episodeNameState
        val getEpisodeNames = episodeNameState?.getEpisodeNames
        // An episode name is looked up only when a lookup function is registered and a pageGroupId
        // is given; in every other case null goes to the mapper.
        val episodeName = if (getEpisodeNames != null && pageGroupId != null) {
            val extension = parentCommentEntity.page.extension
            // Extension values are read as Double and truncated by toInt, so 12.0 becomes 12; a
            // missing key or a non-Double value skips the lookup.
            val contentsNo = extension?.get("contentsNo") as? Double
            val volumeNo = extension?.get("volumeNo") as? Double
            if (contentsNo != null && volumeNo != null) {
                val episodeIds = listOf(
                    EpisodeNameState.EpisodeNameIds(
                        contentsNo.toInt(),
                        volumeNo.toInt()
                    )
                )
                val episodeNames = getEpisodeNames(episodeIds)
                // Only one id pair is requested, so the first map value is taken as the name, or
                // null if the map is empty.
                episodeNames.values.firstOrNull()
            } else {
                null
            }
        } else {
            null
        }

        val commentRoomModel = parentCommentEntity
            .toCommentEntity(episodeName)
            .toCommentRoomModel()

        // 상위 카테고리에서 조회할 경우 PostCategory Top 댓글을 고정 설정 해제
        val pinTypeString = commentRoomModel.state.pinTypeString
        val pinType= commentRoomModel.state.pinType
        // For example, a null or empty categoryId with "POST_CATEGORY_TOP" gives NONE, while any
        // non-empty categoryId keeps the stored pinType.
        val finalPinType = if (categoryId.isNullOrEmpty() && pinTypeString == "POST_CATEGORY_TOP") {
            CommentPinType.NONE
        } else {
            pinType
        }

        val finalDataModel = commentRoomModel.copy(
            state = commentRoomModel.state.copy(pinType = finalPinType),
        )

        // Upserting before emitAll makes the first emitted value the fresh parent, and emitAll
        // keeps emitting whenever that row later changes.
        commentDao.upsertComment(finalDataModel)
        emitAll(
            commentDao.getParentComment(postId).map { commentRoomModel ->
                commentRoomModel?.toCommentEntity()
            }
        )
    }.catch { e ->
        val reason = e.message
        NeloHttpLogger.logError("getParentCommentFlow exception: $reason")
        // Only an IOException whose message contains the terms-agreement code becomes a domain
        // exception; every other error is logged and rethrown unchanged.
        if (e is IOException && reason != null && reason.contains(UserErrorType.NOT_AGREE_TERMS.code)) {
            throw UserException.NotAgreeTermsException()
        }
        throw e
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun getReplyCommentPagingSource(
        serviceTicketId: String,
        postId: String,
        offsetPostId: String?,
        reverse: Boolean,
    ): Flow<PagingData<CommentEntity>> {
        // The same flag picks both the server sort and the matching DAO ordering, keeping remote
        // pages and local order aligned.
        val sort = if (reverse) "newest" else "oldest"

        // The mediator lambda passes its four arguments on as cursor, offsetPostId, prevSize and
        // nextSize, and each response overwrites the cached count with activeChildPostCount.
        return Pager(
            config = if (offsetPostId != null) {
                // With an offset the initial load falls back to Paging's default of three pages,
                // 60 items.
                PagingConfig(pageSize = 20)
            } else {
                PagingConfig(pageSize = 20, initialLoadSize = 39)
            },
            remoteMediator = ReplyCommentRemoteMediator(
                offsetPostId,
                replyCommentRoomDatabase,
                { postIdCursor, parentId, size, sequence ->
                    postRemoteDataSource.getChildPosts(
                        serviceTicketId = serviceTicketId,
                        postId = postId,
                        sort = sort,
                        cursor = postIdCursor,
                        offsetPostId = parentId,
                        prevSize = size,
                        nextSize = sequence,
                    ).result.also { commentListResponse ->
                        commentCountCache[postId] = commentListResponse.activeChildPostCount
                    }
                },
            ),
            pagingSourceFactory = if (reverse) {
                { replyCommentDao.getReplyPagingSourceOrderByNewest(postId) }
            } else {
                { replyCommentDao.getReplyPagingSourceOrderByOldest(postId) }
            }
        ).flow.map { pagingData ->
            pagingData.map { commentRoomModel -> commentRoomModel.toCommentEntity() }
        }
    }

    override fun setCommentCountAfterDelete(postId: String) {
        // The count is lowered only when positive, so it never goes below zero: 1 becomes 0, while
        // 0 stays 0.
        commentCountCache[postId]
            .takeIf { count -> count > 0 }
            ?.let { count -> commentCountCache[postId] = (count - 1) }
    }

    fun setCommentCountAfterPost(postId: String) {
        // The cached count is read and written back one higher, for example 5 becomes 6.
        val count = commentCountCache[postId]
        commentCountCache[postId] = (count + 1)
    }
}
