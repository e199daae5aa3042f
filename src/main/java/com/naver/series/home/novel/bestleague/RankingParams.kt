/*
 * Bundles the row click handler with lazily read settings, which the ranking adapter uses to bind
 * thumbnails and build event codes.
 */
package com.naver.series.home.novel.bestleague

import android.view.View
import android.widget.ImageView
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.core.ui.thumbnail.setThumbnail

internal class RankingParams(
    val onClickItem: (View, Int, Any?, Any?) -> Unit,
    private val getAgreeAdultAppointed: () -> Boolean,
    getRankingClickCode: () -> String?
) {
    /**
     * Uses the upper-cased first character of the click code, or 'R' when the code is null; for
     * example, "daily" gives 'D'.
     */
    val rankingClickCode: () -> Char = {
        getRankingClickCode.invoke()?.get(0)?.uppercaseChar() ?: 'R'
    }

    /**
     * Reads the adult-agreement flag on every bind, so rows bound after a change use the new
     * value.
     */
    val thumbnailBinder: (imageView: ImageView, thumbnailUrl: String?, isCrop: Boolean) -> Unit = { imageView, thumbnailUrl, isCrop ->
        imageView.setThumbnail(thumbnailUrl, ThumbnailType.SMALL, isCrop, getAgreeAdultAppointed())
    }
}
