/*
 * Unwraps a comment API response. After the generic check, the body must report success and carry
 * a non-null result. Otherwise a CommentApiException holding the request URL is logged and thrown.
 */
@file:JvmName("CommentResponseKt")

package com.naver.series.comment.model

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.repository.remote.CommentApiException
import retrofit2.Response
import timber.log.Timber

fun <T : Any> Response<CommentResponse<T>>.getCommentApiResultOrThrow(): CommentResponse<T> {
  val apiResult = getApiResultOrThrow()
  return apiResult
    .takeIf { it.success && it.result != null }
    ?: run {
      val commentApiException = CommentApiException(apiResult, raw().request.url.toString())
      Timber.e(commentApiException)
      throw commentApiException
    }
}
