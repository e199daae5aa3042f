/*
 * Wraps a Contents with optional preference and recent-read values. It derives its id, number and
 * title from the wrapped contents and forwards the appointed restriction flag.
 */
package com.naver.series.domain.model.freebox

import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.ContentsProperties

data class FreeBoxContents(
    val contents: Contents,
    val expectedPreferences: Int?,
    val recentReadState: Boolean?
): ContentsProperties {
    /**
     * contentsId and contentsNo both widen the same contents.contentsNo to Long, so they always
     * hold the same value.
     */
    val contentsId: Long get() = contents.contentsNo.toLong()
    val contentsTitle: String get() = contents.title
    val contentsNo: Long get() = contents.contentsNo.toLong()

    override val isAppointedRestriction: Boolean
        get() = contents.isAppointedRestriction
}
