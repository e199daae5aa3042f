/*
 * Data-binding adapter that labels a recently read item's button with a next-volume or continue
 * prompt.
 */
package com.naver.series.recommend

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.naver.series.R
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.recommend.viewholder.RecentReadUiState

@BindingAdapter("nextContentsButtonText")
fun setRecentReadItemTitle(textView: TextView, recentItem: RecentReadUiState.Contents?) {
    // A null item yields an empty string, clearing any previous label.
    textView.text = recentItem?.let {
        val context = textView.context
        // Falls back to the episode unit name when the item has none.
        val volumeUnitName = recentItem.volumeUnitName ?: context.getString(R.string.volume_unit_name_episode)
        // Only NEXT_VOLUME shows the unit-name prompt; every other landing type shows the continue
        // text.
        when (recentItem.landingVolumeInfo.landingType) {
            LastReadLandingType.NEXT_VOLUME -> {
                context.getString(R.string.last_read_next, volumeUnitName)
            }
            else -> {
                context.getString(R.string.last_read_contiune)
            }
        }
    } ?: ""
}
