/*
 * Backs a Paging 3 list of comments with a Room cache. Each load picks a cursor, fetches posts
 * through the injected getRemoteData function, writes the comments and one remote-key row per post
 * in a single transaction, and tells Paging whether that direction has ended. REFRESH starts from
 * no cursor and clears this pageId/categoryId's paging rows. APPEND and PREPEND read the key
 * stored for the last or first loaded comment. Every stored key has prev set to null, so a PREPEND
 * that finds a key reports the end without a network call.
 */
package com.naver.webtoon.comment.data.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase
import com.naver.webtoon.comment.data.local.model.CommentRemoteKeysRoomModel
import com.naver.webtoon.comment.data.local.model.CommentRoomModel
import com.naver.webtoon.comment.data.local.model.toCommentRoomModel
import com.naver.webtoon.comment.data.mapper.toCommentEntities
import com.naver.webtoon.comment.data.remote.post.response.PostsResponse
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
internal class EpisodeCommentRemoteMediator(
    val pageId: String,
    val categoryId: String?,
    private val offsetId: String? = null,
    private val database: CommentRoomDatabase,
    private val getRemoteData: suspend (
        cursorId: String?,
        leadSize: Int,
        trailSize: Int,
        loadType: LoadType,
    ) -> PostsResponse,
) : RemoteMediator<Int, CommentRoomModel>() {

    private val commentDao = database.commentDao()
    private val commentPagingDao = database.commentPagingDao()

    // 처음 item
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, CommentRoomModel>): CommentRemoteKeysRoomModel? {
        // Uses the first comment of the first non-empty page and looks up its key by comment id,
        // pageId and categoryId. Returns null when nothing is loaded yet.
        val remoteKey = state.pages.firstOrNull { it.data.isNotEmpty() }
            ?.data?.firstOrNull()
            ?.let { comment ->
                commentPagingDao.getRemoteKeysRoomModelByPageId(
                    comment.id,
                    pageId,
                    categoryId,
                )
            }
        return remoteKey
    }

    // 끝 item
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, CommentRoomModel>): CommentRemoteKeysRoomModel? {
        // Mirrors the lookup above, but uses the last comment of the last non-empty page.
        val remoteKey = state.pages.lastOrNull { it.data.isNotEmpty() }
            ?.data?.lastOrNull()
            ?.let { comment ->
                commentPagingDao.getRemoteKeysRoomModelByPageId(
                    comment.id,
                    pageId,
                    categoryId,
                )
            }
        return remoteKey
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, CommentRoomModel>,
    ): MediatorResult {
        try {
            // Sizes go to getRemoteData as leadSize and trailSize, so only the side being loaded
            // asks for 20 posts.
            val pagingInfo = when (loadType) {
                LoadType.REFRESH -> {
                    PagingInfo(
                        loadKey = null,
                        prevSize = 0,
                        nextSize = 20,
                        pageNo = 0L,
                    )
                }

                LoadType.PREPEND -> {
                    val remoteKeys = getRemoteKeyForFirstItem(state)
                    // A key with no prev ends pagination. A missing key returns success without
                    // ending, so a later load can try again.
                    val prevKey = remoteKeys?.prev
                        ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)

                    PagingInfo(
                        loadKey = prevKey,
                        prevSize = 20,
                        nextSize = 0,
                        pageNo = remoteKeys.pageNo.minus(1),
                    )
                }

                LoadType.APPEND -> {
                    val remoteKeys = getRemoteKeyForLastItem(state)
                    val nextKey = remoteKeys?.next
                        ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)

                    PagingInfo(
                        loadKey = nextKey,
                        prevSize = 0,
                        nextSize = 20,
                        pageNo = remoteKeys.pageNo.plus(1),
                    )
                }
            }

            // Api Call
            val response = getRemoteData(pagingInfo.loadKey, pagingInfo.prevSize, pagingInfo.nextSize, loadType)
            val posts = response.toCommentEntities()
            // Drops a next cursor equal to the one just sent. For example, if "a" was sent and the
            // server returns next "a", the stored keys get next null and APPEND stops instead of
            // repeating the same request.
            val currentNext = response.pagination?.next.takeIf {
                it != pagingInfo.loadKey // next / prev 중 next 비교
            }

            // Runs the delete and the inserts in one transaction, so readers never see the paging
            // rows cleared but not yet refilled.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    // Only paging rows are deleted. Comments are upserted, and old comment rows
                    // stay in place.
                    commentPagingDao.deletePageIdPaging(
                        pageId,
                        categoryId,
                    )
                }
                commentDao.upsertComments(posts.map { it.toCommentRoomModel() })
                // Every post in the batch gets the same next cursor and pageNo, so any of them can
                // serve as the last item for the next APPEND. categoryId comes from the mediator,
                // not from the post.
                val keys = posts.map {
                    CommentRemoteKeysRoomModel(
                        postId = it.commentId,
                        pageGroupId = it.pageGroupId,
                        pageId = it.pageId,
                        categoryId = categoryId,
                        prev = null,
                        next = currentNext,
                        pageNo = pagingInfo.pageNo,
                    )
                }
                commentPagingDao.insertCommentsPaging(
                    comments = keys,
                )
            }
            return MediatorResult.Success(
                endOfPaginationReached = if (posts.isEmpty()) {
                    true
                } else {
                    when (loadType) {
                        LoadType.REFRESH -> currentNext == null
                        LoadType.PREPEND -> true
                        LoadType.APPEND -> currentNext == null
                    }
                },
            )
        } catch (ie: IOException) {
            // Only IOException and HttpException are logged and turned into MediatorResult.Error.
            // Any other exception leaves load uncaught.
            NeloHttpLogger.log("EpisodeCommentRemoteMediator exception: ${ie.message}")
            return MediatorResult.Error(ie)
        } catch (he: HttpException) {
            NeloHttpLogger.log("EpisodeCommentRemoteMediator exception: ${he.message}")
            return MediatorResult.Error(he)
        }
    }
}
