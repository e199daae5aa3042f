package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource
import com.naver.webtoon.comment.data.utils.createApiException
import com.naver.webtoon.comment.domain.exception.NetworkConnectionException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

internal class CommentActionRepositoryImpl(
        private val postRemoteDataSource: PostRemoteDataSource,
    ) : CommentActionRepository {

        // Removes the pinned post, refreshes the comment, and reports any failure as a logged Result.
        @Suppress("TooGenericExceptionCaught", "SwallowedException","UseRequire","InstanceOfCheckForException")
        override suspend fun unPickComment(
            serviceTicketId: String,
            pageId: String,
            postId: String,
        ): Result<Unit> {
            val result = try {
                postRemoteDataSource.deletePinPost(
                    serviceTicketId = serviceTicketId,
                    pageId = pageId,
                    postId = postId,
                )
                // Runs only after the pin deletion succeeds; a failure here goes through the same
                // catch branches as the deletion.
                updateComment(serviceTicketId, postId)
                Result.success(Unit)
            } catch (e: HttpException) {
                Result.failure(e.createApiException())
            } catch (e: UnknownHostException) {
                // UnknownHostException is an IOException, so this branch must stay above the
                // IOException one or it is never reached.
                Result.failure(NetworkConnectionException("NetworkConnectionException $e", e))
            } catch (e: CancellationException) {
                Result.failure(e)
            } catch (e: IOException) {
                Result.failure(e)
            } catch (e: UnknownException) {
                // Comes before the generic Exception branch so an existing UnknownException is
                // returned as is.
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(UnknownException("Unknown $e", e))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Every failure is logged before returning; success returns without logging.
            result.exceptionOrNull()?.let { throwable ->
                NeloHttpLogger.dispatchLog("api call exception: ${throwable.message}")
                return Result.failure(throwable)
            }
            return result
        }


    }
