package com.naver.ads.internal

import android.net.Uri
import com.naver.ads.network.DefaultCaller
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties

/**
 * Plain HTTP calls made by the SDK itself (log reports).
 */
internal object NetworkClient {

    val httpClient = Client()

    class Client {
        /**
         * A POST of a JSON body to the url.
         */
        fun post(url: String, body: String): DefaultCaller = DefaultCaller.create(
            HttpRequestProperties.Builder()
                .uri(Uri.parse(url))
                .method(HttpMethod.POST)
                .headers(HttpHeaders().addHeader("Content-Type", "application/json"))
                .body(body)
                .build()
        )
    }
}
