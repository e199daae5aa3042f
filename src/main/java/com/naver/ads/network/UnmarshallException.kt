package com.naver.ads.network

/**
 * The response body could not be parsed.
 */
class UnmarshallException(cause: Throwable) : Exception("Failed to unmarshall the response.", cause)
