/*
 * Immutable state for the comic viewer's bottom toolbar. It groups page progress, continue-viewing
 * mode and comment info as nested data classes, and their defaults describe an empty toolbar.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.series.domain.model.viewer.ComicViewerType

data class BottomToolbarUiState(
    val viewerType: ComicViewerType? = null,
    val viewerTypeFixed: Boolean = false,
    val progress: Progress = Progress(),
    val continueViewingMode: ContinueViewingMode = ContinueViewingMode(),
    val comment: Comment = Comment(),
    val existPreviousVolume: Boolean = false,
    val existNextVolume: Boolean = false,
    val viewerDirection: String? = null
) {

    data class Progress(
        val totalPage: Int = 0,
        val currentPage: Int = 0
    )

    data class ContinueViewingMode(
        val status: Status = Status.OFF
    ) {
        enum class Status {
            ON, OFF
        }
    }

    data class Comment(
        val count: Long = 0,
        val contentNumber: Int? = null,
        val volumeNumber: Int? = null,
        val title: String = ""
    ) {
        /**
         * Declared in the class body, so it is left out of equals, hashCode and toString. It is
         * true only when both numbers are non-null: contentNumber 3 with volumeNumber null gives
         * false.
         */
        val hasBothNumbers = (contentNumber != null && volumeNumber != null)
    }
}
