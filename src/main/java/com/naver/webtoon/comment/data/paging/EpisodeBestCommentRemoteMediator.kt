/*
 * Feeds Paging 3 a Room-cached list of best comments for one page and category. On REFRESH it asks
 * the server for the first page. On APPEND it looks up the stored key row of the last loaded item
 * and requests the key saved there. PREPEND ends at once. Each response writes comment rows and
 * paging-key rows in one transaction, and a refresh first clears that page and category's key
 * rows. Failures and a comment-off setting come back as MediatorResult.Error, not thrown.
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
import com.naver.webtoon.comment.data.local.model.BestCommentRoomModel
import com.naver.webtoon.comment.data.local.model.toCommentRoomModel
import com.naver.webtoon.comment.data.mapper.toCommentEntities
import com.naver.webtoon.comment.data.remote.post.response.PagePostsResponse
import com.naver.webtoon.comment.data.remote.user.error.UserErrorType
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.exception.GetCommentListException
import com.naver.webtoon.comment.domain.exception.UserException
import com.naver.webtoon.comment.nelo.NeloHttpLogger

import java.io.IOException

import retrofit2.HttpException

/**
 * 댓글 리스트를 가져오는 역할
 * 1. 서버에서 API 호출하여 댓글 페이지 1개를 가져옵니다. -> getRemoteData
 * 2. 가져온 데이터 (PagePostsResponse)를 Room 데이터베이스에 캐시로 저장합니다.
 */
@OptIn(ExperimentalPagingApi::class)
class EpisodeBestCommentRemoteMediator(
    val pageId: String,
    val categoryId: String?,
    private val database: CommentRoomDatabase,
    private val getRemoteData: suspend (key: String?, prevSize: Int, nextSize: Int, loadType: LoadType) -> PagePostsResponse,
) : RemoteMediator<Int, BestCommentRoomModel>() {
    /**
     * Both DAOs come from the same database, so the writes inside withTransaction below commit or
     * roll back together.
     */
    val commentDao: CommentLocalDataSource = database.commentDao()
    val commentPagingDao: BestCommentPagingLocalDataSource = database.bestCommentPagingDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, BestCommentRoomModel>,
    ): MediatorResult {
        try {
            val loadKey: String?
            val nextPageNo: Long
            val prevPageSize: Int
            // The request size is fixed at 20, and every branch passes 0 as the previous size.
            val nextPageSize = 20

            when (loadType) {
                LoadType.REFRESH -> {
                    loadKey = null
                    // A refresh numbers its rows page 0, and each append adds one to the stored
                    // pageNo; for example, a last item on page 2 makes the new rows page 3.
                    nextPageNo = 0L
                    prevPageSize = 0
                }
                LoadType.PREPEND -> {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    val remoteKey = getRemoteKeyForLastItem(state)
                    // If no key row is found, this reports success without ending pagination; a
                    // row whose next is null ends pagination.
                    val nextKey = remoteKey?.next ?: return MediatorResult.Success(endOfPaginationReached = remoteKey != null)
                    loadKey = nextKey
                    nextPageNo = remoteKey.pageNo + 1L
                    prevPageSize = 0
                }
            }

            val response = getRemoteData(loadKey, prevPageSize, nextPageSize, loadType)

            // The check returns before any database write, so rows cached by an earlier load stay
            // in place.
            if (checkCommentWritingLocked(response.page.setting.post)) {
                return MediatorResult.Error(GetCommentListException.CommentOffException())
            }

            // Next Key가 현재 요청한 로드 키와 같으면 더 이상 페이지가 없는 것으로 간주
            val nextPageKey = response.pagination?.next?.takeIf { it != loadKey }
            // A missing tops list becomes empty, so only posts are stored.
            val tops = response.tops?.toCommentEntities(response.interactedPageOwners) ?: emptyList()
            val posts = response.posts.toCommentEntities(response.interactedPageOwners)

            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    // A null categoryId maps to the empty string here, in the inserted rows and in
                    // the lookup, so null and "" share the same rows.
                    commentPagingDao.deletePageIdPaging(pageId, categoryId.orEmpty())
                }
                commentDao.insertComments(tops.map(CommentEntity::toCommentRoomModel))
                commentDao.insertComments(posts.map(CommentEntity::toCommentRoomModel))

                // Tops get paging rows only on refresh, while appends add posts only; tops are
                // still upserted into the comment table on every load.
                val entriesToInsert = if (loadType == LoadType.REFRESH) {
                    tops + posts
                } else {
                    posts
                }
                commentPagingDao.insertCommentsPaging(
                    entriesToInsert.map {
                        // Every row of one page carries the same next key and pageNo, so the last
                        // item of any page yields that page's continuation key.
                        BestCommentRemoteKeysRoomModel(
                            postId = it.commentId,
                            pageGroupId = it.pageGroupId,
                            pageId = it.pageId,
                            categoryId = categoryId.orEmpty(),
                            prev = null,
                            next = nextPageKey,
                            pageNo = nextPageNo,
                            pinType = it.state.pinType,
                        )
                    },
                )
            }

            // Pagination ends when the page had no posts, or when the server gave no next key or
            // repeated the requested key.
            val endOfPaginationReached = posts.isEmpty() ||
                    (loadType != LoadType.REFRESH && loadType != LoadType.APPEND) ||
                    nextPageKey == null

            return MediatorResult.Success(
                endOfPaginationReached = endOfPaginationReached,
            )
        } catch (e: IOException) {
            NeloHttpLogger.log("EpisodeBestCommentRemoteMediator exception: ${e.message}")
            // An IOException whose message contains the terms-not-agreed code is turned into
            // UserException.NotAgreeTermsException; any other IOException is passed on as is.
            return if (e.message?.contains(UserErrorType.NOT_AGREE_TERMS.code) == true) {
                MediatorResult.Error(UserException.NotAgreeTermsException())
            } else {
                MediatorResult.Error(e)
            }
        } catch (e: HttpException) {
            NeloHttpLogger.log("EpisodeBestCommentRemoteMediator exception: ${e.message}")
            return MediatorResult.Error(e)
        } catch (e: NullPointerException) {
            NeloHttpLogger.log("EpisodeBestCommentRemoteMediator exception: ${e.message}")
            return MediatorResult.Error(e)
        }
    }

    /**
     * Only the exact, case-sensitive value "OFF" counts as locked.
     */
    private fun checkCommentWritingLocked(post: String): Boolean = post == "OFF"

    /**
     * 리스트 마지막 아이템을 가져와서 페이징 다음값을 가져오기 위한 remoteKey를 조회
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, BestCommentRoomModel>): BestCommentRemoteKeysRoomModel? =
        state.pages
            .filter { it.data.isNotEmpty() }
            .lastOrNull()
            ?.data
            ?.lastOrNull()
            ?.let { bestCommentRoomModel ->
                commentPagingDao.getRemoteKeysRoomModelByPageId(
                    postId = bestCommentRoomModel.comment.id,
                    pageId = pageId,
                    categoryId = categoryId.orEmpty(),
                )
            }
}
