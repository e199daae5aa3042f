/*
 * Runs one HTTP call per instance. It turns a Request's deferred properties into an HttpRequest,
 * sends it, and parses the body into a typed response. The deferred chain is built at
 * construction. execute runs it synchronously on a worker thread, and enqueue runs the same path
 * in the background and reports to a callback. Both go through internalExecute, which allows one
 * execution only and moves state from IDLE to RUNNING to FINISHED. Subclasses supply parseBody.
 */
package com.naver.ads.network

import androidx.annotation.WorkerThread
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredExecutors
import com.naver.ads.deferred.Deferrer
import com.naver.ads.deferred.RuntimeExecutionException
import com.naver.ads.network.raw.HttpClient
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpResponse
import com.naver.ads.util.ExceptionUtils
import com.naver.ads.util.Validate
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException

abstract class BaseCaller<TResponse>(
    requestFactory: Request.Factory,
    private val cancellationToken: CancellationToken?,
    private val tags: Map<Any, Any> = emptyMap()
) : Caller<TResponse> {

    @JvmField
    protected val request: Request =
        requestFactory.create(cancellationToken)

    override val deferred = request.deferred
        .continueWith({
            buildRequest(
                Validate.checkNotNull(it.result, "HttpRequestProperties is null.") as HttpRequestProperties
            )
        }, DeferredExecutors.IMMEDIATE_EXECUTOR)

    open var state: CallerState = CallerState.IDLE
        protected set

    private val executed = AtomicBoolean(false)

    @WorkerThread
    @Throws(JSONException::class)
    abstract fun parseBody(body: String): TResponse

    open fun execute(): Response<TResponse> = internalExecute()

    open fun enqueue(callback: Caller.Callback<TResponse>) {
        Deferrer.callInBackground {
            // The callback's onPreRequest runs on the background thread just before the request is
            // sent.
            internalExecute(onPreRequest = { rawRequest -> callback.onPreRequest(rawRequest) })
        }.addCompleteCallback {
            deliverResult(callback, it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliverResult(callback: Caller.Callback<TResponse>, deferred: Deferred<Response<TResponse>>) {
        try {
            // An exception from reading the result or from onResponse itself goes to onFailure
            // after ExceptionUtils.unwrapException with RuntimeExecutionException.
            callback.onResponse(this, Validate.checkNotNull(deferred.result) as Response<TResponse>)
        } catch (e: Exception) {
            callback.onFailure(this, ExceptionUtils.unwrapException(e, RuntimeExecutionException::class.java))
        }
    }

    @WorkerThread
    @Throws(JSONException::class)
    private fun unmarshallResponse(rawResponse: HttpResponse): Response<TResponse> {
        // Rejects a null parse result, which runCatching in internalExecute turns into an
        // UnmarshallException.
        val parsedBody = Validate.checkNotNull(
            parseBody(rawResponse.getBodyAsString()),
            "Failed to unmarshall response body."
        )
        return Response(parsedBody, rawResponse)
    }

    @WorkerThread
    private fun internalExecute(
        onPreRequest: (rawRequest: HttpRequest) -> Unit = {}
    ): Response<TResponse> {
        // Throws if called on the UI thread, so execute must be called from a worker.
        Validate.checkNotRunOnUiThread()

        // compareAndSet means exactly one of two racing calls passes. Any later call throws, even
        // after a failed run.
        Validate.checkState(executed.compareAndSet(false, true), "Caller is already executed.")

        state = CallerState.RUNNING

        // Blocks until the request deferred is done.
        val requestEntity = Validate.checkNotNull(Deferrer.await(deferred), "HttpRequest is null.") as HttpRequest
        onPreRequest(requestEntity)

        val rawResponse = HttpClient.execute(requestEntity)
        // Set before the status check, so a failed status still ends FINISHED. If
        // HttpClient.execute or the await throws, state stays RUNNING.
        state = CallerState.FINISHED

        if (!rawResponse.isSuccessful) {
            // A non-successful response throws RequestException with its status code and is never
            // parsed.
            throw RequestException(rawResponse.statusCode)
        }

        // Any failure while parsing the body is reported as an UnmarshallException.
        return runCatching {
            unmarshallResponse(rawResponse)
        }.getOrElse {
            throw UnmarshallException(it)
        }
    }

    /**
     * Attaches the constructor's tags and token to the request.
     */
    private fun buildRequest(requestProperties: HttpRequestProperties): HttpRequest {
        return HttpRequest(
            properties = requestProperties,
            tags = tags,
            cancellationToken = cancellationToken
        )
    }
}
