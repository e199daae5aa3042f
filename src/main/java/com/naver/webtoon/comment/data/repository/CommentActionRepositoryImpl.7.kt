package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource
import com.naver.webtoon.comment.data.remote.post.requestbody.PinPostRequestBody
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
) : CommentActionRepository {

    override suspend fun pickComment(
        serviceTicketId: String,
        pageId: String,
        postId: String,
    ): Result<Unit> {
        // Every thrown failure, rethrown ones included, is logged and returned as a failed Result.
        return runCatching {
            // Converts transport failures into the domain's exception types
            try {
                postRemoteDataSource.postPinPost(
                    serviceTicketId = serviceTicketId,
                    pageId = pageId,
                    requestBody = PinPostRequestBody(listOf(postId))
                )
                // Runs only after the pin request returns without throwing.
                updateComment(serviceTicketId, postId)
                Unit
            } catch (e: HttpException) {
                throw createApiException(e)
            } catch (e: UnknownHostException) {
                // Must stay above the IOException catch: UnknownHostException is an IOException
                // and would otherwise be rethrown unconverted.
                throw NetworkConnectionException("NetworkConnectionException $e", e)
            } catch (e: CancellationException) {
                // Rethrown as is so cancellation never becomes UnknownException.
                throw e
            } catch (e: IOException) {
                throw e
            } catch (e: UnknownException) {
                // Caught before Exception so an existing UnknownException is not wrapped a second
                // time.
                throw e
            } catch (e: Exception) {
                throw UnknownException("Unknown $e", e)
            }
        }.onFailure { e ->
            NeloHttpLogger.log("api call exception: ${e.message}")
        }.mapFailure { it }
    }
}
