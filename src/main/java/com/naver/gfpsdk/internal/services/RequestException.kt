/*
 * Runtime exception that carries only an HTTP status code, with no message.
 */
package com.naver.gfpsdk.internal.services

internal class RequestException(val statusCode: Int) : RuntimeException()
