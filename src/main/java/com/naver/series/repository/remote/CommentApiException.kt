/*
 * Wraps a failed comment response as an exception whose message includes the request URL, code and
 * message.
 */
package com.naver.series.repository.remote

import com.naver.series.data.model.comment.CommentResponse

class CommentApiException(val response: CommentResponse<out Any>, requestUrl: String): Exception(
    "requestUrl = $requestUrl\n, code = ${response.code}\n"
            + ", message = ${response.message}") {

    /**
     * Gives only the server's message, without the URL or code.
     */
    val errorMessage: String?
        get() = response.message
}
