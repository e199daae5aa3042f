package com.naver.series.end

import com.naver.series.end.model.EndContentsResponse

object ServiceStateFilter : Function1<EndContentsResponse, Boolean> {
    override fun invoke(p1: EndContentsResponse): Boolean {
        // Case-sensitive: any state other than exactly "Y", including "y", passes.
        return p1.contents.serviceStateType != "Y"
    }
}
