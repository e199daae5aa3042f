/*
 * Pairs a payload of type R with a numeric code and message.
 */
package com.naver.series.repository.remote.model

data class Envelope<R>(
        var result: R,
        var code: Int = 0,
        val message: String
)
