/*
 * Loads one page group's comment feed from the network into Room on demand, so that Paging can
 * then read the comments back from the database. Each load turns the load type into a request key,
 * a before/after item count and a page number. It then fetches a batch and resolves episode names
 * for posts that carry episode ids. Comments and one remote-key row per comment are written in a
 * single transaction. Those key rows are later looked up by comment id to find where the next
 * PREPEND or APPEND should continue.
 */
package com.naver.webtoon.comment.data.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase
import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource
import com.naver.webtoon.comment.data.local.datasource.CommentPagingLocalDataSource
import com.naver.webtoon.comment.data.local.model.CommentRemoteKeysRoomModel
import com.naver.webtoon.comment.data.local.model.CommentRoomModel
import com.naver.webtoon.comment.data.local.model.toCommentRoomModel
import com.naver.webtoon.comment.data.mapper.toCommentEntity
import com.naver.webtoon.comment.data.remote.post.response.PostTopicFeedResponse
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import com.naver.webtoon.comment.state.EpisodeNameState
import java.io.IOException
import retrofit2.HttpException

/**
 * getRemoteData receives the key, how many items to load before it and how many after it.
 * episodeNameState is read again on every load, and a null result means no episode names are
 * attached.
 */
@OptIn(ExperimentalPagingApi::class)
internal class WorksAllCommentRemoteMediator(
    private val pageGroupId: String,
    private val database: CommentRoomDatabase,
    private val getRemoteData: suspend (
        pageKey: String?,
        prevSize: Int,
        nextSize: Int,
    ) -> PostTopicFeedResponse,
    private val offsetId: String? = null,
    private val episodeNameState: () -> EpisodeNameState?,
) : RemoteMediator<Int, CommentRoomModel>() {
    private val commentDao: CommentLocalDataSource = database.commentDao()
    private val commentPagingDao: CommentPagingLocalDataSource = database.commentPagingDao()

    /**
     * Uses the first item of the first non-empty loaded page. Returns null when nothing is loaded
     * yet or no key row exists for that comment in this page group.
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, CommentRoomModel>): CommentRemoteKeysRoomModel? =
        state.pages
            .firstOrNull { it.data.isNotEmpty() }
            ?.data
            ?.firstOrNull()
            ?.let { comment ->
                commentPagingDao.getRemoteKeysRoomModelByPageGroupId(
                    postId = comment.id,
                    pageGroupId = pageGroupId,
                    categoryId = null,
                )
            }

    /**
     * Mirrors getRemoteKeyForFirstItem, but uses the last item of the last non-empty page, which
     * is where APPEND continues from.
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, CommentRoomModel>): CommentRemoteKeysRoomModel? =
        state.pages
            .lastOrNull { it.data.isNotEmpty() }
            ?.data
            ?.lastOrNull()
            ?.let { comment ->
                commentPagingDao.getRemoteKeysRoomModelByPageGroupId(
                    postId = comment.id,
                    pageGroupId = pageGroupId,
                    categoryId = null,
                )
            }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, CommentRoomModel>,
    ): MediatorResult {
        return try {
            val commentPagingInfo = when (loadType) {
                // A refresh starts with no key, asks for 20 items after the start and numbers the
                // first batch 0.
                LoadType.REFRESH -> {
                    PagingInfo(
                        loadKey = null,
                        prevSize = 0,
                        nextSize = 20,
                        pageNo = 0L,
                    )
                }

                LoadType.PREPEND -> {
                    val remoteItem = getRemoteKeyForFirstItem(state)
                    val prev = remoteItem?.prev

                    // With no key row, success is reported without ending pagination, so a later
                    // load can retry. A key row whose prev is null ends prepending.
                    if (remoteItem == null || prev == null) {
                        return MediatorResult.Success(endOfPaginationReached = remoteItem != null)
                    }

                    // Asks for 20 items before the key. The page number steps back by one, so page
                    // 3 becomes page 2.
                    PagingInfo(
                        loadKey = prev,
                        prevSize = 20,
                        nextSize = 0,
                        pageNo = remoteItem.pageNo - 1
                    )
                }

                LoadType.APPEND -> {
                    val remoteItem = getRemoteKeyForLastItem(state)
                    val next = remoteItem?.next

                    // Same rule as PREPEND: no key row means not ended yet, while a key row
                    // without next ends appending.
                    if (remoteItem == null || next == null) {
                        return MediatorResult.Success(endOfPaginationReached = remoteItem != null)
                    }

                    // Asks for 20 items after the key and numbers the batch one higher, so page 3
                    // becomes page 4.
                    PagingInfo(
                        loadKey = next,
                        prevSize = 0,
                        nextSize = 20,
                        pageNo = remoteItem.pageNo + 1
                    )
                }
            }

            val newComments = getRemoteData(
                commentPagingInfo.loadKey,
                commentPagingInfo.prevSize,
                commentPagingInfo.nextSize,
            )

            // Only posts with both contentsNo and volumeNo are requested, so the non-null
            // assertions below rely on this filter.
            val idsForRequestEpisodeName = newComments.postFeeds.asSequence()
                .filter {
                    it.post.pageExtension?.contentsNo != null &&
                        it.post.pageExtension?.volumeNo != null
                }
                .map {
                    EpisodeNameState.EpisodeNameIds(
                        it.post.pageExtension?.contentsNo!!,
                        it.post.pageExtension?.volumeNo!!
                    )
                }
                .toList()

            // An empty map is used when the state or its getEpisodeNames is null. Names are then
            // looked up by volumeNo.
            val episodeNames = episodeNameState()?.getEpisodeNames?.invoke(idsForRequestEpisodeName)
                ?: emptyMap()

            // moreInfoText stays null when the post has no volumeNo or no name was returned for
            // it.
            val roomComments = newComments.postFeeds.map { comment: PostTopicFeedResponse.PostTopicFeedApiModel ->
                val moreInfoText = comment.post.pageExtension
                    ?.volumeNo
                    ?.let { episodeNames[it] }
                comment.post.toCommentEntity(
                    moreInfoText,
                    newComments.interactedPageOwners ?: emptyList()
                )
            }

            // A next key equal to the key just requested is treated as no next page. For example,
            // if "k" is requested and "k" comes back, nextPage is null and appending stops instead
            // of refetching the same batch.
            val nextPage = newComments.pagination.next.takeIf { it != commentPagingInfo.loadKey }

            // Clearing and inserting share one transaction, so readers never see the page group
            // with keys removed but not yet replaced.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    // Only refresh drops this page group's key rows, while comment rows are
                    // upserted rather than deleted.
                    commentPagingDao.deletePageGroupIdPaging(this@WorksAllCommentRemoteMediator.pageGroupId)
                }
                commentDao.upsertComments(roomComments.map { it.toCommentRoomModel() })
                commentPagingDao.insertCommentsPaging(
                    roomComments.map {
                        // Every comment in the batch gets the same next key and page number, so
                        // whichever comment ends up last can drive the next APPEND.
                        CommentRemoteKeysRoomModel(
                            postId = it.commentId,
                            pageGroupId = it.pageGroupId,
                            pageId = it.pageId,
                            next = nextPage,
                            prev = null,
                            categoryId = null,
                            pageNo = commentPagingInfo.pageNo,
                        )
                    }
                )
            }

            // Pagination ends on an empty batch, after any PREPEND load, or when there is no
            // distinct next key.
            return MediatorResult.Success(
                endOfPaginationReached = roomComments.isEmpty() ||
                    loadType == LoadType.PREPEND ||
                    nextPage == null
            )
        } catch (e: IOException) {
            // Network and HTTP failures are logged and returned as errors, while other exceptions
            // are not caught here.
            NeloHttpLogger.dispatchLog(
                "WorksAllCommentRemoteMediator exception: ${e.message}"
            )
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            NeloHttpLogger.dispatchLog(
                "WorksAllCommentRemoteMediator exception: ${e.message}"
            )
            MediatorResult.Error(e)
        }
    }
}
