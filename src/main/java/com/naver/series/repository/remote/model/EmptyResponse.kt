/*
 * A response body holding only a message that may be null.
 */
package com.naver.series.repository.remote.model

data class EmptyResponse(val message: String? = null)
