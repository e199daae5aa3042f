package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource
import com.naver.webtoon.comment.data.remote.restriction.RestrictionRemoteDataSource
import com.naver.webtoon.comment.data.remote.restriction.requestbody.BlockWritePostRequestBody
import com.naver.webtoon.comment.data.utils.createApiException
import com.naver.webtoon.comment.domain.exception.NetworkConnectionException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class CommentActionRepositoryImpl(
    private val restrictionRemoteDataSource: RestrictionRemoteDataSource,
    private val commentDao: CommentLocalDataSource,
    private val replyCommentDao: CommentLocalDataSource,
) : CommentActionRepository {

    /**
     * Blocks cuid on the server, then flags that user's comments and replies locally. Any failure
     * becomes a failed Result and is logged.
     */
    override suspend fun blockUserByCreator(
        serviceTicketId: String,
        pageGroupId: String,
        cuid: String,
        postId: String,
    ): Result<Unit> = runCatching {
        // Failures are mapped to domain exceptions before being wrapped in the Result
        try {
            restrictionRemoteDataSource.postBlockWritePost(
                serviceTicketId,
                pageGroupId,
                cuid,
                BlockWritePostRequestBody(postId),
            )
            // Runs only after the remote block succeeds, so the local flags are never set for a
            // block the server rejected.
            commentDao.updateBlockCommentByCreator(cuid, true)
            replyCommentDao.updateBlockCommentByCreator(cuid, true)
        } catch (e: HttpException) {
            throw createApiException(e)
        } catch (e: UnknownHostException) {
            // Must come before the IOException catch, because UnknownHostException is an
            // IOException and would otherwise pass through unmapped.
            throw NetworkConnectionException("NetworkConnectionException $e", e)
        } catch (e: CancellationException) {
            // Cancellation and other I/O errors pass through as they are rather than becoming
            // UnknownException.
            throw e
        } catch (e: IOException) {
            throw e
        } catch (e: UnknownException) {
            // Rethrown as-is so it is not wrapped in a second UnknownException.
            throw e
        } catch (e: Exception) {
            throw UnknownException("Unknown $e", e)
        }
    }.onFailure { e ->
        NeloHttpLogger.log("api call exception: ${e.message}")
    }
}
