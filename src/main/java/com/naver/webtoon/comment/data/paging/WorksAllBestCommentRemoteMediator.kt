/*
 * Loads best comments for one page group from a remote source into Room, where a Paging source
 * over CommentRoomModel reads them. A refresh clears the group's paging key rows and stores the
 * top comments ahead of the first page of posts. An append resumes from the cursor saved on the
 * key row of the last loaded item, and a prepend stops at once. Each load writes its comments and
 * one key row per listed comment inside a single Room transaction. IOException, HttpException and
 * NullPointerException are logged and returned as MediatorResult.Error.
 */
package com.naver.webtoon.comment.data.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase
import com.naver.webtoon.comment.data.local.datasource.BestCommentPagingLocalDataSource
import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource
import com.naver.webtoon.comment.data.local.model.BestCommentRemoteKeysRoomModel
import com.naver.webtoon.comment.data.local.model.CommentRoomModel
import com.naver.webtoon.comment.data.local.model.toCommentRoomModel
import com.naver.webtoon.comment.data.mapper.toCommentEntities
import com.naver.webtoon.comment.data.remote.post.response.PostsResponse
import com.naver.webtoon.comment.data.remote.user.error.UserErrorType
import com.naver.webtoon.comment.data.utils.toEpisodeNameIdsList
import com.naver.webtoon.comment.domain.exception.UserException
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import com.naver.webtoon.comment.state.EpisodeNameState
import java.io.IOException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
internal class WorksAllBestCommentRemoteMediator(
    private val pageGroupId: String,
    private val database: CommentRoomDatabase,
    private val episodeNameState: () -> EpisodeNameState?,
    private val getRemoteData: suspend (loadKey: String?, prevSize: Int, nextSize: Int, loadType: LoadType) -> PostsResponse
) : RemoteMediator<Int, CommentRoomModel>() {

    private val commentDao: CommentLocalDataSource = database.commentDao()
    private val commentPagingDao: BestCommentPagingLocalDataSource = database.bestCommentPagingDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, CommentRoomModel>,
    ): MediatorResult {
        try {
            val pagingInfo = when (loadType) {
                // A refresh starts with no cursor, asks for 20 items after it and numbers its page
                // 0.
                LoadType.REFRESH -> PagingInfo(loadKey = null, prevSize = 0, nextSize = 20, pageNo = 0L)

                LoadType.PREPEND -> return MediatorResult.Success(true)

                LoadType.APPEND -> {
                    // With no non-empty page loaded, or no key row for the last item, this reports
                    // success without ending pagination, so a later append can try again.
                    val lastKey = getRemoteKeyForLastItem(state)
                        ?: return MediatorResult.Success(false)

                    // A null cursor on the key row means the previous response gave no further
                    // page, so pagination ends here.
                    val nextPageId = lastKey.next ?: return MediatorResult.Success(true)

                    PagingInfo(
                        loadKey = nextPageId,
                        prevSize = 0,
                        nextSize = 20,
                        pageNo = lastKey.pageNo + 1L,
                    )
                }
            }

            val response = getRemoteData(pagingInfo.loadKey, pagingInfo.prevSize, pagingInfo.nextSize, loadType)
            // A next cursor equal to the key just sent is treated as null, so a server that
            // repeats the cursor ends paging instead of fetching the same page forever.
            val nextCursor = response.pagination?.next?.takeIf { it != pagingInfo.loadKey }

            val bestCommentEpisodeNames = response.tops?.toEpisodeNameIdsList().orEmpty()
            val episodeIds = response.posts.toEpisodeNameIdsList()
            val bestCommentEpisodeNameMap =
                episodeNameState()?.getEpisodeNames?.invoke(bestCommentEpisodeNames)
                    .orEmpty()
            val episodeNameMap = episodeNameState()?.getEpisodeNames?.invoke(episodeIds).orEmpty()
            val headerComment = response.tops?.let {
                it.toCommentEntities(
                    response.interactedPageOwners,
                    bestCommentEpisodeNameMap
                )
            }.orEmpty()
            val commentList = response.posts.toCommentEntities(
                response.interactedPageOwners,
                episodeNameMap
            )
            // Top comments lead the list only on refresh; append pages hold just the posts.
            val combinedBestCommentList = when (loadType) {
                LoadType.REFRESH -> headerComment + commentList
                else -> commentList
            }

            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    // Only a refresh drops this group's old key rows, inside the same transaction
                    // as the new inserts.
                    commentPagingDao.deletePageGroupIdPaging(pageGroupId)
                }

                commentDao.insertComments(ArrayList(headerComment.map { it.toCommentRoomModel() }))
                commentDao.insertComments(ArrayList(commentList.map { it.toCommentRoomModel() }))

                // Every key row from one load shares the same next cursor and page number, so
                // whichever item ends up last can resume the append. categoryId is written as the
                // same empty string that getRemoteKeyForLastItem queries with.
                commentPagingDao.insertCommentsPaging(
                    combinedBestCommentList.map { commentEntity ->
                        BestCommentRemoteKeysRoomModel(
                            postId = commentEntity.commentId,
                            pageGroupId = commentEntity.pageGroupId,
                            pageId = commentEntity.pageId,
                            categoryId = "",
                            prev = null,
                            next = nextCursor,
                            pageNo = pagingInfo.pageNo,
                            pinType = commentEntity.state.pinType
                        )
                    }.let(::ArrayList)
                )
            }

            // Example: a refresh with 20 posts and cursor "c" gives false; an empty combined list,
            // or a null cursor, gives true.
            val endOfPaginationReached = combinedBestCommentList.isEmpty() ||
                when (loadType) {
                    LoadType.REFRESH, LoadType.APPEND -> nextCursor == null
                    else -> true
                }

            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (ex: IOException) {
            NeloHttpLogger.log("WorksAllBestCommentRemoteMediator exception: ${ex.message}")
            // An IOException whose message contains the terms-not-agreed error code is turned into
            // a NotAgreeTermsException, so callers can tell it apart from other I/O failures.
            return if (ex.message?.contains(UserErrorType.NOT_AGREE_TERMS.code) == true) {
                MediatorResult.Error(UserException.NotAgreeTermsException())
            } else {
                MediatorResult.Error(ex)
            }
        } catch (ex: HttpException) {
            NeloHttpLogger.log("WorksAllBestCommentRemoteMediator exception: ${ex.message}")
            return MediatorResult.Error(ex)
        } catch (ex: NullPointerException) {
            NeloHttpLogger.log("WorksAllBestCommentRemoteMediator exception: ${ex.message}")
            return MediatorResult.Error(ex)
        }
    }

    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, CommentRoomModel>): BestCommentRemoteKeysRoomModel? {
        // Empty pages are skipped, so the key comes from the last item actually shown.
        val lastItem = state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()

        return lastItem?.let {
            // The key row is found by the item's id, this page group and the empty category used
            // when the rows were inserted.
            commentPagingDao.getRemoteKeysRoomModelByPageGroupId(
                it.id,
                pageGroupId,
                ""
            )
        }
    }
}
