/*
 * Bridge sort choices implementing SortingMenu, each pairing a label string resource with a
 * click-name string.
 */
package com.naver.series.feature.bridge

import androidx.annotation.StringRes
import com.naver.series.data.model.common.SortingMenu

enum class BridgeSortingOption(
    @StringRes override val labelResId: Int,
    val ndsClickName: String
) : SortingMenu {
    NEW(R.string.sort_new_arrival, "aliNew"),
    POPULARITY(R.string.sort_popularity, "aliView"),
}
