/*
 * Exception whose message is the non-null string given at construction.
 */
package com.naver.series.core.exception

open class APIException(message: String) : Exception() {
    override val message: String = message
}
