/*
 * Receives either the response or the exception produced for an HTTP request.
 */
package com.naver.ads.network.raw

interface HttpCallback {
    
    fun onResponse(request: HttpRequest, response: HttpResponse)
    fun onError(request: HttpRequest, exception: Exception)
}
