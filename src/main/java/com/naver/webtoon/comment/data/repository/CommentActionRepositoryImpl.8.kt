package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.mapper.toCommentEntity
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource
import com.naver.webtoon.comment.data.remote.post.requestbody.PostRequestBody
import com.naver.webtoon.comment.data.utils.createApiException
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.exception.NetworkConnectionException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.domain.utils.mapFailure
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class CommentActionRepositoryImpl(
    private val postRemoteDataSource: PostRemoteDataSource,
) : CommentActionRepository {
    override suspend fun postComment(
        serviceTicketId: String,
        pageId: String?,
        pageGroupId: String?,
        content: String,
        parentId: String?,
        categoryId: String?,
        toonThumbnailUrl: String?,
        skipCleanBotWarn: Boolean,
    ): Result<CommentEntity> = runCatching {
        // Translate transport errors into the domain's exception types
        try {
            // If pageId and pageGroupId are both null, the !! throws here, and the generic catch
            // below wraps that as UnknownException.
            postRemoteDataSource.postPost(
                serviceTicketId,
                PostRequestBody(
                    pageId ?: pageGroupId!!,
                    parentId,
                    PostRequestBody.Settings("ON", "ON", "OFF", "OFF"),
                    content = content,
                    skipCleanBotWarn = skipCleanBotWarn,
                    categoryIds = categoryId?.let { listOf(it) },
                    toonThumbnailUrl = toonThumbnailUrl,
                ),
            ).result
        } catch (e: HttpException) {
            throw createApiException(e)
        } catch (e: UnknownHostException) {
            // This catch must stay above the IOException catch, because UnknownHostException is an
            // IOException and would otherwise escape unconverted.
            throw NetworkConnectionException("NetworkConnectionException $e", e)
        } catch (e: CancellationException) {
            // Rethrown unchanged so cancellation is never wrapped as UnknownException.
            throw e
        } catch (e: IOException) {
            throw e
        } catch (e: UnknownException) {
            // Passed through so the generic catch does not wrap it a second time.
            throw e
        } catch (e: Exception) {
            throw UnknownException("Unknown $e", e)
        }
    }.onFailure {
        // Logs the exception before mapException runs, so the message is the unmapped one.
        NeloHttpLogger.log("api call exception: ${it.message}")
    }.onSuccess {
        // The count refresh runs only after a successful post.
        refreshCommentCount(serviceTicketId, pageId, pageGroupId, categoryId)
    }.mapFailure {
        mapException(it)
    }.map {
        it.post.toCommentEntity()
    }
}
