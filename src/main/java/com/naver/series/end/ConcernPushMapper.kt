/*
 * Pairs a response's concern and push fields, with concern first.
 */
package com.naver.series.end

import com.naver.series.end.model.EndContentsResponse

object ConcernPushMapper {
    fun toConcernPushPair(response: EndContentsResponse) =
        response.concern to response.push
}
