/*
 * Lists the HTTP verbs a request can use; HttpRequestProperties defaults to GET.
 */
package com.naver.ads.network.raw

enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
    HEAD
}
