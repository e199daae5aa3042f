package com.naver.webtoon.comment.data.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.naver.webtoon.comment.data.remote.base.ApiErrorResponse
import com.naver.webtoon.comment.data.remote.base.ApiException
import com.naver.webtoon.comment.data.remote.base.NetworkErrorCodeType
import com.naver.webtoon.comment.domain.exception.NetworkConnectionException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal fun createApiException(e: HttpException): Throwable {
    try {
        // A missing response or error body yields UnknownException rather than ApiException.
        val errorBodyJson = e.response()?.errorBody()?.string()
            ?: return UnknownException(
                cause = e,
                message = "errorBody is null $e",
            )

        // Malformed JSON throws JsonSyntaxException, which is caught below and turned into
        // UnknownException.
        val errorResponse = Gson().fromJson(errorBodyJson, ApiErrorResponse::class.java)
        val errorCode = errorResponse.error?.code
            ?: return UnknownException(
                cause = e,
                message = "errorCode is null $e",
            )

        val result = errorResponse.result

        // Codes that NetworkErrorCodeType does not recognise stay UnknownException. Only known
        // codes become ApiException carrying the code and result.
        return when (NetworkErrorCodeType.of(code = errorCode)) {
            NetworkErrorCodeType.UNKNOWN -> UnknownException(
                cause = e,
                message = "ErrorCode is unknown $e",
            )

            else -> ApiException(
                code = errorCode,
                result = result,
                message = "errorCode: $errorCode, errorBody: $errorBodyJson",
                cause = e,
            )
        }
    } catch (jsonSyntaxException: JsonSyntaxException) {
        return UnknownException(
            cause = jsonSyntaxException,
            message = "JsonSyntaxException $jsonSyntaxException",
        )
    }
}

/**
 * API 호출 중 발생한 예외를 도메인 예외로 변환한다.
 */
internal suspend inline fun <T> parseApiException(
    apiCall: suspend () -> T
): T {
    return try {
        apiCall.invoke()
    } catch (e: HttpException) {
        throw createApiException(e)
    } catch (e: UnknownHostException) {
        // UnknownHostException extends IOException, so this handler must stay before the
        // IOException one.
        throw NetworkConnectionException(
            cause = e,
            message = "NetworkConnectionException $e",
        )
    } catch (e: CancellationException) {
        // Cancellation and other I/O failures are rethrown as they are, not wrapped as
        // UnknownException.
        throw e
    } catch (e: IOException) {
        throw e
    } catch (e: UnknownException) {
        throw e
    } catch (e: Exception) {
        throw UnknownException(
            cause = e,
            message = "Unknown $e",
        )
    }
}

/**
 * localData가 valid한 상태인 경우
 * forceRemote가 true이면, API 호출의 결과를 반환한다. forceRemote의 default 값은 localData == null 타입을 사용한다.
 * forceRemote가 false면, 로컬의 데이터를 반환한다.
 *
 * valid한 데이터가 있는 경우
 * request를 호출하지 않고, localData를 반환한다.
 *
 * valid한 데이터가 없는 경우
 * request 요청의 결과를 반환하고, 실패한 경우 로깅한다.
 */
internal suspend inline fun <T> safeCall(
    localData: T? = null,
    forceRemote: (T) -> Boolean = { it == null },

    request: suspend () -> T,
): Result<T> {
    // A non-null localData is returned without a request unless forceRemote returns true. With the
    // default forceRemote, a non-null localData is always returned.
    return if (localData != null && !forceRemote(localData)) {
        runCatching { localData }
    } else {
        // Failures other than cancellation, already converted by parseApiException, are logged and
        // returned as a failed Result instead of being thrown.
        runCatching { parseApiException(request) }.onFailure { e ->
            if (e is CancellationException) throw e
            NeloHttpLogger.log("api call exception: ${e.message}")
        }
    }
}
