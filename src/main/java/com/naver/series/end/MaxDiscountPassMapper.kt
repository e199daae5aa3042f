/*
 * Returns the response's maximum discount pass count, which may be null.
 */
package com.naver.series.end

import com.naver.series.end.model.EndContentsResponse

object MaxDiscountPassMapper: Function1<EndContentsResponse, Int?> {
    override fun invoke(response: EndContentsResponse): Int? {
        return response.maxDiscountPassCount
    }
}
