package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource
import com.naver.webtoon.comment.data.local.model.toCommentRoomModel
import com.naver.webtoon.comment.data.mapper.toCommentEntity
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource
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
    private val postRemoteDataSource: PostRemoteDataSource,
    private val commentDao: CommentLocalDataSource,
) : CommentActionRepository {
    // Deletes the post, reads it back, removes or updates the stored comment,
    // logs failures and refreshes the comment count on success.
    override suspend fun deleteComment(
        serviceTicketId: String,
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?,
        postId: String,
        isReplyComment: Boolean
    ): Result<Unit> =
        runCatching<Unit> {
            // Network and unexpected errors are turned into domain exceptions
            try {
                // If deletion throws, the local store is left untouched and the count is not
                // refreshed.
                postRemoteDataSource.deletePost(
                    serviceTicketId = serviceTicketId,
                    postId = postId
                )

                // The post is read back after deletion; its parent and reply count decide how the
                // stored copy changes.
                val entity = postRemoteDataSource.getPost(
                    serviceTicketId = serviceTicketId,
                    postId = postId
                ).result.toCommentEntity()

                val parentId = entity.parentId
                if (parentId != null) {
                    deleteReplyComment(serviceTicketId, postId, parentId)
                } else if (entity.repliesCount.count == 0L) {
                    commentDao.deleteComment(postId = postId)
                } else if (entity.repliesCount.count != 0L) {
                    // A top-level comment with replies is kept and overwritten with the state just
                    // read back.
                    commentDao.upsertComment(comment = entity.toCommentRoomModel())
                }
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                // This must precede the IOException catch, since UnknownHostException is a
                // subclass of it.
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                // Cancellation passes through as-is instead of being wrapped by the generic
                // Exception catch.
                throw e
            } catch (e: IOException) {
                throw e
            } catch (e: UnknownException) {
                // Already a domain exception, so it is not wrapped again.
                throw e
            } catch (e: Exception) {
                throw UnknownException("Unknown $e", e)
            }
        }.onFailure { e ->
            NeloHttpLogger.log("api call exception: ${e.message}")
        }.onSuccess {
            refreshCommentCount(
                serviceTicketId = serviceTicketId,
                pageId = pageId,
                pageGroupId = pageGroupId,
                categoryId = categoryId
            )
        }.mapFailure { it }

}
