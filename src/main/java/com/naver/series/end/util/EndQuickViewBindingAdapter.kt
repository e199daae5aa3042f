/*
 * Data-binding adapter that picks the quick-view button label for a TextView. Bundle items check
 * purchase state and then landing type. Other items check landing type, and an item that is not
 * next-volume or last-read falls back to a first-volume label.
 */
package com.naver.series.end.util

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.naver.series.R
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.end.model.QuickViewItem

import timber.log.Timber

@BindingAdapter("quickViewItem", "hasFirstVolume")
fun setQuickViewTitle(view: TextView, quickViewItem: QuickViewItem?, hasFirstVolume: Boolean?) {
    // A null item or unit name falls back to the episode unit name, which fills the label
    // templates below.
    val volumeUnitName = quickViewItem?.volumeUnitName ?: view.context.getString(R.string.volume_unit_name_episode)
    view.text = if (quickViewItem?.bundleInfo != null) {
        val bundleInfo = quickViewItem.bundleInfo
        // An unpurchased bundle gets the none-purchase label whatever its landing type.
        if (!bundleInfo.purchased) {
            view.context.getString(R.string.bundle_contents_end_info_quick_view_none_purchase)
        } else if (quickViewItem.landingType == LastReadLandingType.LAST_READ) {
            view.context.getString(R.string.bundle_contents_end_info_quick_view_continue)
        } else if (quickViewItem.landingType == LastReadLandingType.NEXT_VOLUME) {
            view.context.getString(R.string.last_read_next, volumeUnitName)
        } else if (hasFirstVolume == true) {
            view.context.getString(R.string.last_read_first_vol, volumeUnitName)
        } else {
            // A purchased bundle with no matching landing type and no first volume is logged as an
            // error and shows empty text.
            Timber.tag("EndQuickView").e("bundle quickView text case else")
            ""
        }
    } else {
        // A null item also reaches the else branch, where it shows the first-volume label.
        // hasFirstVolume is used only in the bundle branch.
        when (quickViewItem?.landingType) {
            LastReadLandingType.NEXT_VOLUME -> view.context.getString(R.string.last_read_next, volumeUnitName)
            LastReadLandingType.LAST_READ -> view.context.getString(R.string.last_read_contiune)
            else -> {
                if (quickViewItem?.landingVolumeInfo?.free == true) {
                    view.context.getString(R.string.last_read_first_free_vol, volumeUnitName)
                        ?: view.context.getString(R.string.last_read_first_vol, volumeUnitName)
                } else {
                    view.context.getString(R.string.last_read_first_vol, volumeUnitName)
                }
            }
        }
    }
}
