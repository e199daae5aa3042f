package com.naver.series.feature.freebox.uistate

import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.ContentsProperties

/**
 * Every ContentsProperties member delegates to contents, so only the two description pairs differ
 * from the wrapped Contents.
 */
data class FreeBoxContentsUiState(
    val contents: Contents,
    val contentsDescription: String?,
    val contentsDescriptionContentDescription: String?,
    val manualContentsDescription: String?,
    val manualContentsDescriptionContentDescription: String?
) : ContentsProperties {
    override fun isAppointedRestriction() = contents.isAppointedRestriction()

    override val contentsNumber
        get() = contents.contentsNumber

    override val contentsTitle
        get() = contents.contentsTitle

    override val contentsName
        get() = contents.contentsName

    override val contentsItems
        get() = contents.contentsItems
}
