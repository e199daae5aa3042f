package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource
import com.naver.webtoon.comment.data.mapper.toUmonReportInfo
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource
import com.naver.webtoon.comment.data.utils.createApiException
import com.naver.webtoon.comment.domain.entity.UmonReportInfo
import com.naver.webtoon.comment.domain.exception.NetworkConnectionException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.domain.utils.mapFailure
import com.naver.webtoon.comment.manager.CommentNetworkManager
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class CommentActionRepositoryImpl(
  private val postRemoteDataSource: PostRemoteDataSource,
  private val commentDao: CommentLocalDataSource,
  private val replyCommentDao: CommentLocalDataSource,
) : CommentActionRepository {

  override suspend fun dislike(
    serviceTicketId: String,
    isOn: Boolean,
    pageId: String,
    postId: String,
  ): Result<Unit> {
    val result = runCatching {
      // Translate low-level failures into domain exceptions
      try {
        reaction(serviceTicketId, isOn, "post_like", pageId, postId, "dislike")
      } catch (e: HttpException) {
        throw createApiException(e)
      } catch (e: UnknownHostException) {
        // UnknownHostException is a subclass of IOException, so it has to be caught before the
        // IOException branch, or it would never become a NetworkConnectionException.
        throw NetworkConnectionException("NetworkConnectionException $e", e)
      } catch (e: CancellationException) {
        // Cancellation is rethrown unchanged so the catch-all below does not wrap it as
        // UnknownException. The runCatching around it still turns it into a failed Result.
        throw e
      } catch (e: IOException) {
        throw e
      } catch (e: UnknownException) {
        throw e
      } catch (e: Exception) {
        throw UnknownException("Unknown $e", e)
      }
    }.onFailure {
      NeloHttpLogger.log("api call exception: ${it.message}")
    }
    // Local caches change only after the remote call succeeds. Both the comment and the reply
    // store get the same flag, whichever list holds this postId.
    result.onSuccess {
      commentDao.updateDislike(postId, isOn)
      replyCommentDao.updateDislike(postId, isOn)
    }
    return result.mapFailure { it }
  }

  override suspend fun getUmonReportInfo(
    serviceTicketId: String,
    postId: String,
  ): Result<UmonReportInfo> {
    return runCatching {
      // Translate low-level failures into domain exceptions
      try {
        postRemoteDataSource.getUmonReportInfo(serviceTicketId, postId)
          .result
          .toUmonReportInfo()
          .run {
            // Prefix the content id with the current service type
            copy(
              contentId =
                "${CommentNetworkManager.getInstance().serviceType}@$contentId"
            )
          }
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
    }.onFailure {
      NeloHttpLogger.log("api call exception: ${it.message}")
    }
  }
}
