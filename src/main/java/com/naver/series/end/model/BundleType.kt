/*
 * Two bundle kinds, each holding the Android string resource ID of its display label.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.nhn.android.nbooks.R

@Keep
enum class BundleType(val stringId: Int) {
    BARGAIN(R.string.bundle_contents_end_info_bundle_type_bargain),
    ALL_VOLUME_BOUND(R.string.bundle_contents_end_info_bundle_type_all_volume_bound),
}
