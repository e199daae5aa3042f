package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource
import com.naver.webtoon.comment.data.remote.restriction.RestrictionRemoteDataSource
import com.naver.webtoon.comment.data.utils.createApiException
import com.naver.webtoon.comment.domain.exception.NetworkConnectionException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class CommentActionRepositoryImpl(
    private val restrictionRemoteDataSource: RestrictionRemoteDataSource,
    private val commentDao: CommentLocalDataSource,
    private val replyCommentDao: CommentLocalDataSource,
) : CommentActionRepository {

    override suspend fun unblockUserByCreator(
        serviceTicketId: String,
        pageGroupId: String,
        cuid: String,
        postId: String,
    ): Result<Unit> {
        val result: Result<Unit> = try {
            // The server restriction is removed first, and local rows are updated only after it
            // returns, so a failed call leaves both local tables untouched.
            restrictionRemoteDataSource.deleteBlockWritePost(serviceTicketId, pageGroupId, cuid)
            commentDao.updateBlockCommentByCreator(cuid, false)
            replyCommentDao.updateBlockCommentByCreator(cuid, false)
            Result.success(Unit)
        } catch (exception: HttpException) {
            Result.failure(createApiException(exception))
        } catch (exception: UnknownHostException) {
            // UnknownHostException extends IOException, so this catch must stay above the
            // IOException one to map to NetworkConnectionException.
            Result.failure(NetworkConnectionException("NetworkConnectionException $exception", exception))
        } catch (exception: CancellationException) {
            // Cancellation is returned unchanged instead of being wrapped by the final catch.
            Result.failure(exception)
        } catch (exception: IOException) {
            Result.failure(exception)
        } catch (exception: UnknownException) {
            // An UnknownException passes through as is, so it is never wrapped twice.
            Result.failure(exception)
        } catch (exception: Exception) {
            Result.failure(UnknownException("Unknown $exception", exception))
        }

        // Failures are logged before being handed back to the caller
        result.exceptionOrNull()?.let { throwable ->
            NeloHttpLogger.dispatchLog("api call exception: ${throwable.message}")
        }

        return result
    }

}
