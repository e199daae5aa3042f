/*
 * Sort choices for the mini-novel collection, each carrying the string resource used as its menu
 * label.
 */
package com.naver.series.home.collection.uistate

import androidx.annotation.StringRes

import com.naver.series.R
import com.naver.series.home.common.SortingMenu

enum class ContentsCollectionSortingOption(@StringRes override val labelResId: Int) : SortingMenu {
    NEW(R.string.sort_new_arrival), POPULARITY(R.string.sort_popularity)
}
