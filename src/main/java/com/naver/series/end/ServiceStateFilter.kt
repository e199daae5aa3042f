/*
 * Returns true when the contents' serviceStateType differs from "Y", and false when it equals it.
 */
package com.naver.series.end

import com.naver.series.end.model.EndContentsResponse

object ServiceStateFilter : Function1<EndContentsResponse, Boolean> {
    override fun invoke(response: EndContentsResponse): Boolean {
        return response.contents.serviceStateType != "Y"
    }
}
