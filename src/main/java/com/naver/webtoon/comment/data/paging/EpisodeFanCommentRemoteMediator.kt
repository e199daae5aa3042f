/*
 * Loads fan comments for one page, and an optional category, from the network into Room so that a
 * Room-backed paging source can read them. Each load first picks a cursor, request sizes and a
 * page number. It takes these from the remote-key row stored for the first or last item already
 * loaded. It then calls getRemoteData and, in one transaction, upserts the comments and writes one
 * key row per comment. Network failures are logged and returned as errors, and HTTP failures are
 * first mapped by toFanCommentListException.
 */
package com.naver.webtoon.comment.data.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase
import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource
import com.naver.webtoon.comment.data.local.datasource.FanCommentPagingLocalDataSource
import com.naver.webtoon.comment.data.local.model.FanCommentRemoteKeysRoomModel
import com.naver.webtoon.comment.data.local.model.FanCommentRoomModel
import com.naver.webtoon.comment.data.local.model.toCommentRoomModel
import com.naver.webtoon.comment.data.local.model.toFanScoreRoomModel
import com.naver.webtoon.comment.data.mapper.toCommentEntity
import com.naver.webtoon.comment.data.remote.post.response.PostTopicFeedResponse
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import retrofit2.HttpException
import java.io.IOException
import com.naver.webtoon.comment.data.remote.base.ApiErrorType
import com.naver.webtoon.comment.data.remote.base.ApiException
import com.naver.webtoon.comment.data.remote.post.error.PostFeedErrorType
import com.naver.webtoon.comment.data.utils.createApiException
import com.naver.webtoon.comment.domain.exception.GetCommentListException

@OptIn(ExperimentalPagingApi::class)
internal class EpisodeFanCommentRemoteMediator(
    private val pageId: String,
    private val categoryId: String?,
    private val database: CommentRoomDatabase,
    private val getRemoteData: suspend (
        endCursor: String?,
        prevSize: Int,
        nextSize: Int,
        loadType: LoadType
    ) -> PostTopicFeedResponse,
) : RemoteMediator<Int, FanCommentRoomModel>() {

    /**
     * Both DAOs come from the same database, so their writes can share the withTransaction block
     * in load and readers see comments and keys together.
     */
    private val commentDao: CommentLocalDataSource = database.commentDao()
    private val fanCommentPagingDao: FanCommentPagingLocalDataSource = database.fanCommentPagingDao()

    /**
     * Finds the key row for the first item of the first non-empty loaded page, matched by comment
     * id, pageId and categoryId; null when nothing is loaded yet or no row matches.
     */
    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, FanCommentRoomModel>
    ): FanCommentRemoteKeysRoomModel? =
        state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
            ?.let { model ->
                fanCommentPagingDao.getRemoteKeysRoomModelByPageId(model.comment.id, pageId, categoryId)
            }

    /**
     * Mirror of getRemoteKeyForFirstItem, using the last item of the last non-empty page.
     */
    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, FanCommentRoomModel>
    ): FanCommentRemoteKeysRoomModel? =
        state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { model ->
                fanCommentPagingDao.getRemoteKeysRoomModelByPageId(model.comment.id, pageId, categoryId)
            }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, FanCommentRoomModel>
    ): MediatorResult {
        return try {
            // A refresh starts with no cursor, asks for 20 items forward and numbers its batch as
            // page 0.
            val pagingInfo = when (loadType) {
                LoadType.REFRESH -> PagingInfo(
                    loadKey = null,
                    prevSize = 0,
                    nextSize = 20,
                    pageNo = 0L
                )

                LoadType.PREPEND -> {
                    val firstPageModel = getRemoteKeyForFirstItem(state)
                    val prevKey = firstPageModel?.prev
                        ?: return MediatorResult.Success(endOfPaginationReached = firstPageModel != null)
                    PagingInfo(
                        loadKey = prevKey,
                        prevSize = 20,
                        nextSize = 0,
                        pageNo = firstPageModel.pageNo - 1
                    )
                }

                LoadType.APPEND -> {
                    val lastPageModel = getRemoteKeyForLastItem(state)
                    val nextKey = lastPageModel?.next
                        ?: return MediatorResult.Success(endOfPaginationReached = lastPageModel != null)
                    PagingInfo(
                        loadKey = nextKey,
                        prevSize = 0,
                        nextSize = 20,
                        pageNo = lastPageModel.pageNo + 1
                    )
                }
            }

            // The load type is passed along so the caller can choose how to query for each
            // direction.
            val response = getRemoteData(
                pagingInfo.loadKey,
                pagingInfo.prevSize,
                pagingInfo.nextSize,
                loadType
            )

            val interactedPageOwners = response.interactedPageOwners.orEmpty()
            val comments = response.postFeeds.map { postFeed ->
                postFeed.post.toCommentEntity(
                    interactedPageOwners = interactedPageOwners
                )
            }
            // If the server returns the cursor that was just requested, it is dropped. An
            // unchanged cursor then ends appending instead of fetching the same batch again.
            val nextKey = response.pagination.next?.takeIf { it != pagingInfo.loadKey }
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    // Only this page and category's key rows are cleared before page 0 is written;
                    // the comment rows themselves are upserted, not deleted.
                    fanCommentPagingDao.deletePageIdPaging(pageId, categoryId)
                }
                commentDao.upsertComments(comments.map { it.toCommentRoomModel() })
                // Every comment in the batch gets the same next cursor and page number, so the key
                // of any item leads to the batch after it.
                fanCommentPagingDao.insertCommentsPaging(
                    comments.map { comment ->
                        FanCommentRemoteKeysRoomModel(
                            postId = comment.commentId,
                            pageGroupId = comment.pageGroupId,
                            pageId = comment.pageId,
                            prev = null,
                            next = nextKey,
                            pageNo = pagingInfo.pageNo,
                            categoryId = categoryId,
                            fanScore = comment.writer.fanScore?.toFanScoreRoomModel()
                        )
                    }
                )
            }
            // An empty batch always ends pagination, a prepend ends it after one load, and refresh
            // and append end it only when no new cursor came back.
            MediatorResult.Success(
                endOfPaginationReached = if (comments.isNotEmpty()) {
                    when (loadType) {
                        LoadType.REFRESH -> nextKey == null
                        LoadType.PREPEND -> true
                        LoadType.APPEND -> nextKey == null
                    }
                } else {
                    true
                }
            )
        } catch (e: IOException) {
            // The IOException itself is returned after logging, unlike HTTP errors, which are
            // mapped first.
            val throwable = e.also {
                NeloHttpLogger.dispatchLog("EpisodeFanCommentRemoteMediator exception: ${it.message}")
            }
            MediatorResult.Error(throwable)
        } catch (e: HttpException) {
            val throwable = e.toFanCommentListException().also {
                NeloHttpLogger.dispatchLog("EpisodeFanCommentRemoteMediator exception: ${e.message}")
            }
            MediatorResult.Error(throwable)
        }
    }
}

/**
 * Returns FanScoreNotSupportedException only when the parsed API error type is
 * FAN_SCORE_NOT_SUPPORTED. Otherwise it returns the original HttpException, including when
 * createApiException does not yield an ApiException.
 */
internal fun HttpException.toFanCommentListException(): Throwable {
    return (createApiException(this) as? ApiException)
        ?.let { apiException ->
            if (ApiErrorType.of<PostFeedErrorType>(apiException) == PostFeedErrorType.FAN_SCORE_NOT_SUPPORTED) {
                GetCommentListException.FanScoreNotSupportedException()
            } else {
                this
            }
        }
        ?: this
}
