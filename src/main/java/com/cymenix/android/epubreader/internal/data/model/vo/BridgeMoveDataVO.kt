/*
 * Serializable value object carrying a position string, bookmark data, a float progress and
 * nullable page and last-chapter or last-page flags.
 */
package com.cymenix.android.epubreader.internal.data.model.vo

import kotlinx.serialization.Serializable

/**
 * With default Json settings, nullable fields without defaults are still required keys when
 * decoding.
 */
@Serializable
data class BridgeMoveDataVO(
    val cfi: String,
    val bookmarkCfis: List<String>,
    val bookmarks: List<List<CfiInfo>>,
    val nbooksUri: String?,
    val progress: Float,
    val page: Int?,
    val totalPages: Int?,
    val isLastChapter: Boolean?,
    val isLastPage: Boolean?,
) {
    /**
     * Entry type used in each inner list of bookmarks; type may be null.
     */
    @Serializable
    data class CfiInfo(
        val cfi: String,
        val type: String?,
    )
}
