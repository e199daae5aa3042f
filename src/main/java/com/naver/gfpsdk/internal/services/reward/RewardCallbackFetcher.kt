/*
 * Sends a reward callback as one HTTP call and turns the reply into a RewardCallbackResponse.
 * fetch builds a fresh request from the factory, takes its HttpRequestProperties, runs them
 * through HttpClient on the calling thread and passes the raw reply to parseResponse.
 * parseResponse throws on a non-200 status and returns null when the body is not the expected
 * JSON.
 */
package com.naver.gfpsdk.internal.services.reward

import androidx.annotation.WorkerThread
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.network.RequestException
import com.naver.ads.network.UnmarshallException
import com.naver.ads.network.raw.HttpClient
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpResponse
import com.naver.ads.util.Validate

object RewardCallbackFetcher {
    @JvmStatic
    @WorkerThread
    fun fetch(
        requestFactory: RewardCallbackRequest.Factory,
        timeoutMillis: Long?,
        cancellationToken: CancellationToken?,
    ): RewardCallbackResponse? {
        val requestProperties = Validate.checkNotNull(
            requestFactory.create(cancellationToken).deferred.result,
            "HttpRequestProperties is null."
        )
        val httpRequest = HttpRequest(requestProperties, cancellationToken = cancellationToken)
        // A null timeoutMillis falls back to 1000 ms.
        val httpResponse = HttpClient.execute(
            httpRequest, timeoutMillis ?: 1000L
        )

        return parseResponse(httpResponse)
    }

    fun parseResponse(rawResponse: HttpResponse): RewardCallbackResponse? {
        // Any other status fails here with the status code before the body is read, including
        // other 2xx codes such as 204.
        if (rawResponse.statusCode != 200) {
            throw RequestException(rawResponse.statusCode)
        }

        // parse never throws, because it returns null on bad input, so this catch only wraps a
        // throw from rawResponse.getBodyAsString().
        return try {
            RewardCallbackResponse.parse(rawResponse.getBodyAsString())
        } catch (e: Throwable) {
            throw UnmarshallException(e)
        }
    }
}
