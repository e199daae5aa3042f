/*
 * Serves two paged comment lists for one page group, all comments and best comments, plus that
 * group's comment count. For each list, a remote mediator writes API pages into the shared Room
 * database, and the matching DAO's paging source reads them back as CommentEntity. Every request
 * made here also writes the group's active post count into CommentCountCache. getCommentCount
 * exposes that cache as a flow, so it changes after any paging load or refreshCommentCount call
 * that reaches the cache.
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
import com.naver.webtoon.comment.data.local.model.toCommentEntity
import com.naver.webtoon.comment.data.paging.WorksAllBestCommentRemoteMediator
import com.naver.webtoon.comment.data.paging.WorksAllCommentRemoteMediator
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource
import com.naver.webtoon.comment.data.remote.post.response.PostsResponse
import com.naver.webtoon.comment.data.utils.createApiException
import com.naver.webtoon.comment.data.utils.pagingMap
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.exception.NetworkConnectionException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.domain.repository.WorksAllCommentRepository
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class WorksAllCommentRepositoryImpl @Inject constructor(
    private val postRemoteDataSource: PostRemoteDataSource,
    private val commentRoomDatabase: CommentRoomDatabase,
    private val dataStateProvider: DataStateProvider,
    private val commentCountCache: CommentCountCache,
) : WorksAllCommentRepository {

    /**
     * Both DAOs come from the same database the mediators receive, so rows a mediator stores are
     * the rows these DAOs' paging sources read.
     */
    private val commentPagingDao = commentRoomDatabase.commentPagingDao()
    private val bestCommentPagingDao = commentRoomDatabase.bestCommentPagingDao()

    /**
     * Fetches one best-comment page after cursor, or the first page when cursor is null. It always
     * asks for 20 items, whatever size the pager requests.
     */
    private suspend fun requestBestComment(
        serviceTicketId: String,
        pageGroupId: String,
        cursor: String? = null,
    ): PostsResponse {
        val response = postRemoteDataSource.getPageGroupPostSearch(
            serviceTicketId = serviceTicketId,
            pageGroupId = pageGroupId,
            cursor = cursor, // 커서 방식 index
            nextSize = 20, // 페이지네이션 한 페이지 당 사용자가 가져오려는 기본 갯수
            pinRepresentation = "DISTINCT"
        )

        // apply returns the response result itself, so the count is cached before the mediator
        // gets the page.
        return response.result.apply {
            commentCountCache.set(pageGroupId, this.activePostCount)
        }
    }

    override fun getAllBestCommentsPaging(
        serviceTicketId: String,
        pageGroupId: String
    ): Flow<PagingData<CommentEntity>> {
        // Loads start at 39 items and continue in steps of 20. The mediator's getRemoteData
        // ignores its last three arguments, so every best-comment request still asks for 20.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 39
            ),
            remoteMediator = WorksAllBestCommentRemoteMediator(
                pageGroupId = pageGroupId,
                database = commentRoomDatabase,
                episodeNameState = { dataStateProvider.episodeNameState },
                getRemoteData = { encodedCursor, _, _, _ ->
                    requestBestComment(serviceTicketId, pageGroupId, encodedCursor)
                },
            ),
            pagingSourceFactory = { bestCommentPagingDao.getPageGroupIdPagingSource(pageGroupId) },
        ).flow
            .map { pagingData ->
                pagingData.map { commentModel -> commentModel.toCommentEntity() }
            }
    }

    override fun getAllCommentPagingSource(
        serviceTicketId: String,
        pageGroupId: String,
    ): Flow<PagingData<CommentEntity>> {
        // Unlike the best-comment pager, this one forwards the mediator's limit and offset to the
        // API as nextSize and prevSize, with the mediator's key as the cursor.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 39
            ),
            remoteMediator = WorksAllCommentRemoteMediator(
                pageGroupId = pageGroupId,
                database = commentRoomDatabase,
                getRemoteData = { requestNextPagingKey, offset, limit ->
                    postRemoteDataSource.getPageGroupPosts(
                        serviceTicketId = serviceTicketId,
                        pageGroupId = pageGroupId,
                        nextSize = limit,
                        prevSize = offset,
                        cursor = requestNextPagingKey,
                    ).result.apply {
                        // This response carries its count under activityCount, while the
                        // best-comment search response has activePostCount at the top level.
                        commentCountCache.set(pageGroupId, this.activityCount.activePostCount)
                        postFeeds.map { it.post.pageExtension }
                    }
                },
                episodeNameState = { dataStateProvider.episodeNameState },
            ),
            pagingSourceFactory = { commentPagingDao.getPageGroupIdPagingSource(pageGroupId) },
        ).flow.pagingMap { model -> model.toCommentEntity() }
    }

    /**
     * Reads only the cache, so it makes no request; call refreshCommentCount or load a page to
     * update the value.
     */
    override fun getCommentCount(pageGroupId: String): Flow<Long?> {
        return commentCountCache.flow(pageGroupId)
    }

    override suspend fun refreshCommentCount(
        serviceTicketId: String,
        pageGroupId: String
    ): Result<Unit> {
        // Every failure other than cancellation, mapped or not, ends up as a Result.failure, and
        // onFailure logs it once before it is returned; cancellation is rethrown.
        return runCatching {
            // The inner try maps failures before runCatching captures them. HttpException becomes
            // the exception built by createApiException, and any other unexpected Exception
            // becomes UnknownException.
            try {
                val response = postRemoteDataSource.getPageGroupActivityCount(
                    serviceTicketId = serviceTicketId,
                    pageGroupIds = pageGroupId
                )
                response.result.apply {
                    // Only the first entry of postFeedCountList is read. An empty list or a
                    // missing count stores null for this group.
                    commentCountCache.set(pageGroupId, postFeedCountList.getOrNull(0)?.postFeedCount?.activePostCount)
                }
                // Ending in Unit makes runCatching produce Result<Unit>.
                Unit
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                // Other IOExceptions and existing UnknownExceptions pass through unchanged, so
                // they are not wrapped a second time by the final clause.
                throw e
            } catch (e: UnknownException) {
                throw e
            } catch (e: Exception) {
                throw UnknownException("Unknown $e", e)
            }
        }.onFailure { exception ->
            if (exception is CancellationException) throw exception
            // Only the exception message is logged, not the exception itself.
            NeloHttpLogger.dispatchErrorNetworkLog("api call exception: ${exception.message}")
        }
    }
}
