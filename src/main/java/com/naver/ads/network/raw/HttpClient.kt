package com.naver.ads.network.raw

import com.naver.ads.internal.HttpRequestDispatcher

/**
 * Runs HTTP requests on the SDK's request queues.
 */
internal object HttpClient {

    /**
     * Blocks until the response arrives; a timeout of 0 waits without limit.
     */
    @JvmStatic
    @JvmOverloads
    fun execute(request: HttpRequest, timeoutMillis: Long = 0L): HttpResponse {
        return HttpRequestDispatcher.executeSync(request, timeoutMillis)
    }
}
