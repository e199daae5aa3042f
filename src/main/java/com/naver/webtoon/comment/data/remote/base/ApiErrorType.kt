/*
 * Describes a server error type by its code and messages; the companion lookup finds the enum
 * constant whose code equals an ApiException's code.
 */
package com.naver.webtoon.comment.data.remote.base

interface ApiErrorType {
    val code: String
    val typeMessage: String
    val description: String

    fun of(code: String): ApiErrorType?

    companion object {
        // The match is on exact string equality, and the result is null when no constant matches.
        inline fun <reified T> of(apiException: ApiException): T? where T : Enum<T>, T : ApiErrorType {
            return enumValues<T>().find { errorType ->
                errorType.code == apiException.code
            }
        }
    }
}
