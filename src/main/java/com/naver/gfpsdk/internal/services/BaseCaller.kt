/*
 * Runs one HTTP call built from a Request and turns its body into a typed Response, either
 * asynchronously through enqueue or blocking through execute. The request's properties deferred is
 * mapped into an HttpRequest carrying the tags and cancellation token. Both entry points run that
 * request as an HttpWorkNode on the IO work queue. The executed flag lets each caller run once, so
 * a second enqueue or execute throws. Subclasses supply only unmarshalResponseBody, which
 * convertToResponse wraps together with the raw response.
 */
package com.naver.gfpsdk.internal.services

import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.naver.gfpsdk.internal.CancellationToken
import com.naver.gfpsdk.internal.WorkQueue
import com.naver.gfpsdk.internal.deferred.CompleteCallback
import com.naver.gfpsdk.internal.deferred.Continuation
import com.naver.gfpsdk.internal.deferred.Deferred
import com.naver.gfpsdk.internal.deferred.DeferredExecutors
import com.naver.gfpsdk.internal.deferred.Deferrer
import com.naver.gfpsdk.internal.network.HttpCallback
import com.naver.gfpsdk.internal.network.HttpRequest
import com.naver.gfpsdk.internal.network.HttpRequestProperties
import com.naver.gfpsdk.internal.network.HttpResponse
import com.naver.gfpsdk.internal.network.HttpWorkNode
import com.naver.ads.util.Validate
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException

@Keep
abstract class BaseCaller<TBody>(
    requestFactory: Request.Factory,
    @get:VisibleForTesting
    internal val cancellationToken: CancellationToken?,
    private val tags: Map<Any, Any>,
) : Caller<TBody> {

    @VisibleForTesting
    internal val workQueue = WorkQueue.IO_WORK_QUEUE
    @VisibleForTesting
    internal val executed = AtomicBoolean(false)

    @CallerState
    internal var callerState = 0
    /**
     * Created once per caller and bound to the same cancellation token that is later passed into
     * HttpRequest.
     */
    protected val request: Request = requestFactory.create(cancellationToken)

    override val rawRequest: Deferred<HttpRequest> = request.rawRequestProperties.continueWith(
        object : Continuation<HttpRequestProperties, HttpRequest> {
            // Runs on the immediate executor as soon as the properties deferred completes; a null
            // result makes checkNotNull throw inside the continuation instead of producing an
            // HttpRequest.
            override fun then(it: Deferred<HttpRequestProperties>): HttpRequest? {
                val properties = Validate.checkNotNull(it.result, "HttpRequestProperties is null.")
                return HttpRequest(properties, tags, cancellationToken)
            }
        },
        DeferredExecutors.IMMEDIATE_EXECUTOR,
    )

    override val isCancellationRequested: Boolean
        get() = cancellationToken?.isCancellationRequested == true

    override val isExecuted: Boolean
        get() = executed.get()

    init {
        // With a cancellation token the caller starts in state 2; without one it keeps 0 until
        // enqueue or execute runs.
        if (cancellationToken != null && callerState != 3) {
            callerState = 2
        }
    }

    override fun enqueue(callback: Caller.Callback<TBody>) {
        // getAndSet checks and marks in one atomic step, so of two racing calls only one proceeds
        // and the other throws.
        if (executed.getAndSet(true)) {
            throw IllegalStateException("Already executed.")
        }
        // State moves to 1 only if cancellation has not already been requested; otherwise it keeps
        // its earlier value.
        if (cancellationToken == null || !cancellationToken.isCancellationRequested) {
            callerState = 1
        }
        rawRequest.addCompleteCallback(
            object : CompleteCallback<HttpRequest> {
                override fun onComplete(it: Deferred<HttpRequest>) {
                    // Each branch ends in a single callback call: a non-null request goes through
                    // onPreRequest and the work queue, while a null result, cancellation or other
                    // failure goes straight to onFailure.
                    if (it.isSuccessful) {
                        val result = it.result
                        if (result != null) {
                            callback.onPreRequest(result)
                            workQueue.enqueue(
                                HttpWorkNode(
                                    workQueue,
                                    result,
                                    object : HttpCallback {
                                        override fun onFailure(request: HttpRequest, exception: Exception) {
                                            callerState = 3
                                            callback.onFailure(this@BaseCaller, exception)
                                        }

                                        override fun onResponse(request: HttpRequest, response: HttpResponse) {
                                            callerState = 3
                                            // A non-success status is reported as RequestException
                                            // carrying the status code, and the body is not
                                            // parsed.
                                            if (!response.isSuccessful) {
                                                val requestException =
                                                    RequestException(response.statusCode)
                                                callback.onFailure(this@BaseCaller, requestException)
                                            } else {
                                                var unmarshallException: UnmarshallException?
                                                var body: Response<TBody>?
                                                try {
                                                    body = convertToResponse(response)
                                                    unmarshallException = null
                                                } catch (e: Exception) {
                                                    unmarshallException = UnmarshallException(e)
                                                    body = null
                                                }
                                                if (unmarshallException != null) {
                                                    callback.onFailure(this@BaseCaller, unmarshallException)
                                                } else if (body != null) {
                                                    callback.onResponse(this@BaseCaller, body)
                                                } else {
                                                    callback.onFailure(
                                                        this@BaseCaller,
                                                        UnmarshallException(NullPointerException("Response is null.")),
                                                    )
                                                }
                                            }
                                        }
                                    },
                                ),
                            )
                        } else {
                            callback.onFailure(this@BaseCaller, NullPointerException("HttpRequest is null."))
                        }
                    } else if (it.isCanceled) {
                        callerState = 3
                        callback.onFailure(this@BaseCaller, CancellationException("Cancelled this caller."))
                    } else {
                        callerState = 3
                        // A failed deferred that carries no exception still reports a failure,
                        // using a generic IllegalStateException.
                        callback.onFailure(this@BaseCaller, it.exception ?: IllegalStateException("Unknown Exception."))
                    }
                }
            },
            DeferredExecutors.IMMEDIATE_EXECUTOR,
        )
    }

    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    @WorkerThread
    override fun execute(): Response<TBody> {
        // The method blocks twice, first on the request deferred and then on the work node, so it
        // must not run on the main thread.
        Validate.checkNotMainThread()
        if (executed.getAndSet(true)) {
            throw IllegalStateException("Already executed.")
        }
        if (cancellationToken != null) {
            // Same rule as enqueue: state becomes 1 unless cancellation was already requested when
            // execution starts.
            val cancellationService = if (!cancellationToken.isCancellationRequested) {
                cancellationToken
            } else {
                null
            }
            if (cancellationService != null) {
                callerState = 1
            }
        } else {
            callerState = 1
        }
        val request = Validate.checkNotNull(Deferrer.await(rawRequest), "HttpRequest is null.")
        val httpWorkNode: WorkQueue.BaseWorkNode<HttpResponse> = HttpWorkNode(workQueue, request)
        workQueue.enqueue(httpWorkNode)
        // get() waits for the queued node; unlike enqueue, the response status is not checked
        // before conversion.
        val response = httpWorkNode.get()
        callerState = 3
        return convertToResponse(response)
    }

    @VisibleForTesting
    @Throws(NullPointerException::class, JSONException::class)
    internal fun convertToResponse(rawResponse: HttpResponse): Response<TBody> {
        // getBodyAsString feeds the subclass parser; a null result makes checkNotNull throw, so
        // callers never receive a Response with a null body.
        val responseBody = unmarshalResponseBody(rawResponse.getBodyAsString())
        val body = Validate.checkNotNull(responseBody, "Failed to unmarshall response body.")
        return Response(body, rawResponse)
    }

    /**
     * Parses the raw body text; returning null marks the body as unusable, and a JSONException may
     * propagate to the caller.
     */
    @VisibleForTesting
    @Throws(JSONException::class)
    abstract fun unmarshalResponseBody(body: String): TBody?
}
