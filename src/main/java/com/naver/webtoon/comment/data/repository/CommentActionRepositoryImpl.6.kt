package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource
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

class CommentActionRepositoryImpl(
    private val commentDao: CommentLocalDataSource,
    private val replyCommentDao: CommentLocalDataSource,
) : CommentActionRepository {
    override suspend fun like(
        serviceTicketId: String,
        isOn: Boolean,
        pageId: String,
        postId: String,
        creatorCuid: String?,
        creatorProfileImageUrl: String?,
    ): Result<Unit> {
        val result = runCatching {
            try {
                reaction(
                    serviceTicketId = serviceTicketId,
                    isOn = isOn,
                    reactionId = "post_like",
                    pageId = pageId,
                    postId = postId,
                    emotionId = "like",
                )
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                // UnknownHostException is an IOException, so this catch must stay above the
                // IOException one or it would pass through unwrapped.
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                // Cancellation is rethrown as is so the generic Exception catch never wraps it in
                // UnknownException.
                throw e
            } catch (e: IOException) {
                throw e
            } catch (e: UnknownException) {
                throw e
            } catch (e: Exception) {
                // UnknownException is rethrown above, so it is never wrapped twice here.
                throw UnknownException("Unknown $e", e)
            }
        }

        result.onFailure { error ->
            NeloHttpLogger.logError("api call exception: ${error.message}")
        }.onSuccess {
            // Local state changes only after the remote call succeeds, and both stores get the
            // same flag for postId.
            commentDao.updateLike(postId, isOn)
            replyCommentDao.updateLike(postId, isOn)
            // With a null creatorCuid, only the like flag changes.
            if (isOn && creatorCuid != null) {
                commentDao.addCreatorLikeReaction(postId, creatorCuid, creatorProfileImageUrl)
            } else if (!isOn && creatorCuid != null) {
                commentDao.removeCreatorLikeReaction(postId, creatorCuid)
            }
        }

        return result.mapFailure { error -> error }
    }
}
