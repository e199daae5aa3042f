/*
 * Wraps one recently opened contents entry for a list, recording the screen it appears on and its
 * position, and derives from them an update flag, the thumbnail to show and an event model.
 */
package com.naver.series.recommend.viewholder

import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.extension.toFormattedString
import com.naver.series.home.model.StateBadge
import com.naver.series.repository.model.RecentOpenContents

data class RecentContentsItem(val from: From, val position: Int, val contents: RecentOpenContents) {
    enum class From {
        HOME_AS_IS,
        HOME_NORMAL,
        HOME_PANEL,
        HOME_CARD,
        LOCKER
    }

    /**
     * True only when the contents state badge is UP.
     */
    val updated: Boolean = contents.state == StateBadge.UP
    val thumbnailUrl: String?

    init {
        // HOME_AS_IS always uses the regular thumbnail; others prefer the square one when present
        val squareThumbnailUrl = contents.squareThumbnailUrl
        thumbnailUrl = if (from == From.HOME_AS_IS || squareThumbnailUrl.isNullOrBlank()) {
            contents.thumbnailUrl
        } else {
            contents.squareThumbnailUrl
        }
    }

    /**
     * Last field is the one-based position passed through toFormattedString(2), a comma, then the
     * contents number, so position 0 yields the formatted 1.
     */
    val ndsEventModel: NdsEventModel = NdsEventModel(
            "feed",
            "recent",
            null,
            "" + (position + 1).toFormattedString(2) + "," + contents.contentsNo
    )
}
