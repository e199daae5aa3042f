package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource
import com.naver.webtoon.comment.data.remote.restriction.RestrictionRemoteDataSource
import com.naver.webtoon.comment.data.utils.createApiException
import com.naver.webtoon.comment.domain.exception.NetworkConnectionException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.domain.utils.mapFailure
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal class CommentActionRepositoryImpl(
    private val restrictionRemoteDataSource: RestrictionRemoteDataSource,
    private val commentDao: CommentLocalDataSource,
    private val replyCommentDao: CommentLocalDataSource,
) : CommentActionRepository {

    override suspend fun blockPost(
        serviceTicketId: String,
        cuid: String,
    ): Result<Unit> = executeApiCall({
        // Local block flags are set only after the remote call returns; if it throws, neither
        // table changes. If the first table update fails, the second is skipped.
        restrictionRemoteDataSource.postBlindPost(serviceTicketId, cuid)
        commentDao.updateBlockStatus(cuid, true)
        replyCommentDao.updateBlockStatus(cuid, true)
    }, { it })

    /**
     * 공통 API 호출 로직
     * @param failureMapper 실패 결과에 적용
     */
    private suspend inline fun <T> executeApiCall(
        apiCall: suspend () -> T,
        noinline failureMapper: (Throwable) -> Throwable,
    ): Result<T> {
        // Every failure is logged, then passed through failureMapper.
        return runCatching {
            try {
                apiCall.invoke()
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                // UnknownHostException is a subclass of IOException, so this catch must stay above
                // the IOException catch or it would be rethrown unwrapped.
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                // Rethrown as is so the catch-all below does not wrap it as UnknownException.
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
            NeloHttpLogger.dispatchLog("api call exception: ${exception.message}")
        }.mapFailure(failureMapper)
    }
}
