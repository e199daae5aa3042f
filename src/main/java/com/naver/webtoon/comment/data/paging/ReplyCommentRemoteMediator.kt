/*
 * Loads reply comments page by page from a remote source and stores them in a Room table that the
 * paged list reads from. Each load picks a cursor and page sizes from the load type, then calls
 * getRemoteData. It keeps the returned prev/next cursors in this mediator's own fields. It writes
 * the mapped comments into the reply comment table in one transaction. A refresh clears the table
 * and resets both cursors, while prepend and append each advance only their own side.
 */
package com.naver.webtoon.comment.data.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.naver.webtoon.comment.data.local.database.ReplyCommentRoomDatabase
import com.naver.webtoon.comment.data.local.model.CommentRoomModel
import com.naver.webtoon.comment.data.local.model.toCommentRoomModel
import com.naver.webtoon.comment.data.mapper.toCommentEntities
import com.naver.webtoon.comment.data.remote.post.response.PostsResponse
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import java.io.IOException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
internal class ReplyCommentRemoteMediator(
    private val _offsetPostId: String?,
    private val database: ReplyCommentRoomDatabase,
    private val getRemoteData: suspend (cursor: String?, postId: String?, prevSize: Int, nextSize: Int) -> PostsResponse,
) : RemoteMediator<Int, CommentRoomModel>() {
    /**
     * Cursors live only in memory between loads; null means there is no page in that direction,
     * including before any refresh has run.
     */
    private var prevKey: String? = null
    private var nextKey: String? = null

    private var firstLoad = true

    private val replyCommentDao = database.replyCommentDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, CommentRoomModel>
    ): MediatorResult {
        return try {
            // For example, APPEND with nextKey "k" requests cursor "k" with 0 items before and 20
            // after.
            val (loadKey, prevSize, nextSize) = when (loadType) {
                LoadType.REFRESH -> Triple(null, 20, 20)
                LoadType.PREPEND -> {
                    val key =
                        prevKey ?: return MediatorResult.Success(endOfPaginationReached = true)
                    Triple(key, 20, 0)
                }

                LoadType.APPEND -> {
                    val key =
                        nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
                    Triple(key, 0, 20)
                }
            }

            val postId = if (firstLoad) _offsetPostId else null
            // The flag is cleared before the request, so the offset post id is never resent, even
            // if this first request fails.
            if (postId != null) {
                firstLoad = false
            }

            val response = getRemoteData(loadKey, postId, prevSize, nextSize)

            // A refresh replaces both cursors, while the other load types leave the opposite
            // cursor unchanged.
            when (loadType) {
                LoadType.REFRESH -> {
                    prevKey = response.pagination?.prev
                    nextKey = response.pagination?.next
                }

                LoadType.PREPEND -> prevKey = response.pagination?.prev
                LoadType.APPEND -> nextKey = response.pagination?.next
            }

            // The delete and insert share one transaction, so readers never see an empty table
            // between them.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    replyCommentDao.deleteAllReplyComment()
                }
                val commentEntities = response.toCommentEntities()
                replyCommentDao.insertComments(commentEntities.map { it.toCommentRoomModel() })
            }

            val endOfPaginationReached = when (loadType) {
                // A refresh ends pagination only when neither direction has more pages.
                LoadType.REFRESH -> prevKey == null && nextKey == null
                LoadType.PREPEND -> prevKey == null
                LoadType.APPEND -> nextKey == null
            }
            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: IOException) {
            NeloHttpLogger.log("ReplyCommentRemoteMediator exception: ${e.message}")
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            NeloHttpLogger.log("ReplyCommentRemoteMediator exception: ${e.message}")
            MediatorResult.Error(e)
        }
    }
}
