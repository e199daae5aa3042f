/*
 * Returns the contents field of an end-contents response unchanged.
 */
package com.naver.series.end

import com.naver.series.end.model.EndContentsResponse

object ContentsMapper {
    fun toContents(it: EndContentsResponse) = it.contents
}
