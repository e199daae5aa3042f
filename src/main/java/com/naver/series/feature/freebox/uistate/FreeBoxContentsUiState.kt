/*
 * Wraps one contents item together with prepared description texts and their accessibility
 * strings, and reads the remaining fields from the wrapped contents through getters.
 */
package com.naver.series.feature.freebox.uistate

import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.ContentsProperties

data class FreeBoxContentsUiState(
    val contents: Contents,
    val contentsDescription: String?,
    val contentsDescriptionContentDescription: String?,
    val manualContentsDescription: String?,
    val manualContentsDescriptionContentDescription: String?
) : ContentsProperties {
    /**
     * Delegates to the wrapped contents, so this state satisfies ContentsProperties.
     */
    override val isAppointedRestriction
        get() = contents.isAppointedRestriction

    val contentsNumber
        get() = contents.contentsNo

    /** The author name shown beside the genre. */
    val contentsTitle
        get() = contents.displayAuthorName

    /** The genre name; null when the contents has none. */
    val contentsName
        get() = contents.genreName

    /**
     * Read from the wrapped contents on every access rather than stored.
     */
    val contentsItems
        get() = contents.integrationLogList
}
