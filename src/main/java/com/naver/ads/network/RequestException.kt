package com.naver.ads.network

/**
 * The server answered with a status code outside 200..399.
 */
class RequestException(val statusCode: Int) : Exception("Request failed with status code $statusCode.")
