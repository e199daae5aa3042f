package com.naver.webtoon.comment.data.repository

import com.google.gson.Gson
import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase
import com.naver.webtoon.comment.data.local.database.ReplyCommentRoomDatabase
import com.naver.webtoon.comment.data.local.model.toCommentRoomModel
import com.naver.webtoon.comment.data.mapper.toCommentEntity
import com.naver.webtoon.comment.data.network.di.CommentGson
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource
import com.naver.webtoon.comment.data.remote.post.response.PostResponse
import com.naver.webtoon.comment.data.remote.reaction.ReactionRemoteDataSource
import com.naver.webtoon.comment.data.remote.restriction.RestrictionRemoteDataSource
import com.naver.webtoon.comment.data.utils.createApiException
import com.naver.webtoon.comment.domain.entity.CommentDeleteType
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.exception.NetworkConnectionException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.domain.repository.EpisodeCommentRepository
import com.naver.webtoon.comment.domain.repository.ReplyCommentRepository
import com.naver.webtoon.comment.domain.repository.WorksAllCommentRepository
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import retrofit2.HttpException

internal class CommentActionRepositoryImpl @Inject constructor(
    private val postRemoteDataSource: PostRemoteDataSource,
    private val reactionRemoteDataSource: ReactionRemoteDataSource,
    private val commentRoomDatabase: CommentRoomDatabase,
    private val replyCommentRoomDatabase: ReplyCommentRoomDatabase,
    private val restrictionRemoteDataSource: RestrictionRemoteDataSource,
    private val episodeCommentRepository: EpisodeCommentRepository,
    private val worksAllCommentRepository: WorksAllCommentRepository,
    private val replyCommentRepository: ReplyCommentRepository,
    @CommentGson private val gson: Gson,
) : CommentActionRepository {

    private val commentDao = commentRoomDatabase.commentDao()
    private val replyCommentDao = replyCommentRoomDatabase.replyCommentDao()

    /**
     * Refetches the parent from the server after a reply is deleted, so the local parent reflects
     * the server's reply count and delete state.
     */
    private suspend fun deleteReplyComment(serviceTicketId: String, postId: String, parentId: String) {
        val updatedPost = postRemoteDataSource
            .getPost(serviceTicketId, parentId)
            .result
            .let<PostResponse, CommentEntity> { it.toCommentEntity() }
        // A parent deleted by its author is dropped once no replies remain; otherwise it is refreshed
        if (updatedPost.state.deleteType == CommentDeleteType.BY_MYSELF && updatedPost.repliesCount.count == 0L) {
            commentDao.deleteComment(updatedPost.commentId)
        } else {
            commentDao.upsertComment(updatedPost.toCommentRoomModel())
        }
        // The deleted reply is removed locally only after the parent row has been updated.
        replyCommentDao.deleteComment(postId)
        // Runs last, after both local tables have been changed.
        replyCommentRepository.setCommentCountAfterDelete(parentId)
    }

    private suspend fun reaction(
        serviceTicketId: String,
        isOn: Boolean,
        reactionId: String,
        pageId: String,
        postId: String,
        emotionId: String,
    ) {
        // The same arguments go to both calls. Only isOn decides between adding and removing the
        // reaction.
        if (isOn) {
            reactionRemoteDataSource.putReaction(
                serviceTicketId,
                reactionId,
                pageId,
                postId,
                emotionId,
            )
        } else {
            reactionRemoteDataSource.deleteReaction(
                serviceTicketId,
                reactionId,
                pageId,
                postId,
                emotionId,
            )
        }
    }

    /**
     * pageId takes precedence over pageGroupId. If both are null, nothing is refreshed.
     */
    private suspend fun refreshCommentCount(
        serviceTicketId: String,
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?,
    ) {
        if (pageId != null) {
            episodeCommentRepository.refreshCommentCount(serviceTicketId, pageId, categoryId)
        } else {
            if (pageGroupId != null) {
                worksAllCommentRepository.refreshCommentCount(serviceTicketId, pageGroupId)
            }
        }
    }

    /**
     * Failures come back as a failed Result instead of being thrown, and are logged. Only a
     * successful fetch is upserted into the local comment table.
     */
    private suspend fun updateComment(serviceTicketId: String, postId: String): Result<CommentEntity> {
        return runCatching<CommentEntity> {
            // Map transport errors to domain exceptions
            try {
                postRemoteDataSource.getPost(serviceTicketId, postId)
                    .result
                    .toCommentEntity()
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                throw e
            } catch (e: UnknownException) {
                throw e
            } catch (e: Exception) {
                throw UnknownException("Unknown $e", e)
            }
        }.onFailure { throwable ->
            NeloHttpLogger.logError("api call exception: ${throwable.message}")
        }.onSuccess { entity ->
            commentDao.upsertComment(entity.toCommentRoomModel())
        }
    }
}
