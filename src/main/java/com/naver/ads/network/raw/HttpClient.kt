@file:JvmName("HttpClient")

package com.naver.ads.network.raw

import com.naver.ads.internal.HttpRequestDispatcher

/**
 * Blocks until the dispatcher returns. The default 0L timeout is passed to it unchanged.
 */
internal fun HttpRequest.execute(timeoutMillis: Long = 0L): HttpResponse {
    return HttpRequestDispatcher.executeSync(this, timeoutMillis)
}
