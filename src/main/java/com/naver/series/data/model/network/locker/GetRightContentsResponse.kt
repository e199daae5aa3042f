/*
 * Kotlinx-serializable model of a paged sync response, holding update markers, a hasNext flag, and
 * nullable lists of contents to sync and Int values to remove.
 */
package com.naver.series.data.model.network.locker

import kotlinx.serialization.Serializable

@Serializable
data class GetRightContentsResponse(
    val lastUpdate: Long,
    val lastUpdateSequence: Long,
    val hasNext: Boolean,
    val syncList: List<ContentsSync>?,
    val removeList: List<Int>?
) {
    /**
     * No field has a default, so decoding fails if any field is missing.
     */
    @Serializable
    data class ContentsSync(
        val contentsNo: Int,
        val serviceType: String,
        val title: String,
        val genreNo: Int,
        val thumbnail: String,
        val displayAuthorName: String,
        val lastPaymentDate: Long,
        val serial: Boolean,
        val buy: Boolean,
        val hide: Boolean,
    )
}
